package unnamed;

import android.content.IntentSender;

import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Update check when the login screen resumes: an immediate update that was started and is still in
 * progress is brought back to the front (request code 123), so it can't be left half done.
 */
public class ResumeUpdateListener implements OnCompleteListener<AppUpdateInfo> {
    public final LoginActivity activity;

    public ResumeUpdateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        if (!task.isSuccessful()) {
            return;
        }
        AppUpdateInfo appUpdateInfo = task.getResult();
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                activity.dependencyProvider.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
