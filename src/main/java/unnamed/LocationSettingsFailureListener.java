package unnamed;

import android.content.IntentSender;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The device location settings do not satisfy the request. When the user can fix them, the system
 * dialog that turns location on is shown; the photo area is then tapped again. Otherwise a message
 * says so.
 */
public class LocationSettingsFailureListener implements OnFailureListener {
    public final TeachingMethodsActivity activity;

    public LocationSettingsFailureListener(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.progressDialog.dismiss();
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 51);
                return;
            } catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        }
        AppUtils.showOkDialog("Please turn on the device location and try again", activity);
    }
}
