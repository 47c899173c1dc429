package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

public class ApplicationListDialogClickListener implements DialogInterface.OnClickListener {
    public final ApplicationListActivity activity;

    public ApplicationListDialogClickListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // "Try for more accuracy" in photo mode: location updates were stopped at the last fix,
        // so the location flow runs again.
        dialog.dismiss();
        activity.requestLocationPermission();
    }
}
