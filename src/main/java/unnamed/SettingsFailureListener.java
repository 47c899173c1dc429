package unnamed;

import android.content.IntentSender;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The device's location settings don't satisfy the request: the progress dialog closes and, where
 * Play services can fix the settings, its dialog asks the user to turn location on. The user then
 * taps again.
 */
public class SettingsFailureListener implements OnFailureListener {
    public final ApplicationListActivity activity;

    public SettingsFailureListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.progressDialog.dismiss();
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 100);
            } catch (IntentSender.SendIntentException sendException) {
                sendException.printStackTrace();
            }
        } else {
            AppUtils.showOkDialog("Please turn on location in the device settings", activity);
        }
    }
}
