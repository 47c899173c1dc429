package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

/**
 * "Try for more accuracy" of the accuracy dialogs: the dialog closes and the screen's location flow
 * (permission, settings check, location updates) runs again for a better fix. The type set by each
 * constructor picks the cast applied to target.
 */
public class RetryAccuracyClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public RetryAccuracyClickListener(ApplicationListActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public RetryAccuracyClickListener(TeachingMethodsActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (this.type) {
            case 1:
                ((TeachingMethodsActivity) this.target).requestLocationPermission();
                break;
            default:
                ((ApplicationListActivity) this.target).requestLocationPermission();
                break;
        }
    }
}
