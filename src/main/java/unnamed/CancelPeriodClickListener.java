package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

/**
 * "Cancel" in the period status dialog: closes it and leaves the periods list as it is.
 */
public class CancelPeriodClickListener implements View.OnClickListener {
    public final ClassesActivity activity;

    public CancelPeriodClickListener(ClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.auxiliaryGroupTwo.dismiss();
    }
}
