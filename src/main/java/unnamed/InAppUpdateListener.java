package unnamed;

import android.content.IntentSender;

import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Answer of the Play Store update check on the login screen: when a newer version is available and
 * may be installed at once, the immediate update flow starts; its result comes back to
 * LoginActivity.onActivityResult with request code 123.
 */
public class InAppUpdateListener implements OnCompleteListener<AppUpdateInfo> {
    public final LoginActivity activity;

    public InAppUpdateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        if (!task.isSuccessful()) {
            return;
        }
        AppUpdateInfo appUpdateInfo = task.getResult();
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.dependencyProvider.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
