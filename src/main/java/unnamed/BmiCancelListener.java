package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.DashboardActivity;

/**
 * Cancel of the dashboard's height and weight dialog: closes it without saving.
 */
public class BmiCancelListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public BmiCancelListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bmiAlertDialog.dismiss();
    }
}
