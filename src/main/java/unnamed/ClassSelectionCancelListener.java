package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;

/**
 * Cancel of the class dialog: closes it and keeps the ticks.
 */
public class ClassSelectionCancelListener implements View.OnClickListener {
    public final ClassesSelectionActivity activity;

    public ClassSelectionCancelListener(ClassesSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.classSelectionDialog.dismiss();
    }
}
