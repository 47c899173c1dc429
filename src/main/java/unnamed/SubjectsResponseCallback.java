/*
 * Handles the reply to the subjects request on the class set-up screen. Only a 200 reply leaves
 * the progress dialog open and passes the list on to SaveSubjectsTask. Every other reply, and any
 * failure, closes the dialog here before a message is shown: 202 through the finish dialog, and
 * 205 through an Ok dialog whose listener receives this callback.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.ServiceResponse;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to GET SUBJECTS for the class being set up: the subjects are saved by SaveSubjectsTask,
 * which opens the subject list of the class.
 */
public class SubjectsResponseCallback implements Callback {
    public final SelectedClassesActivity activity;

    public SubjectsResponseCallback(SelectedClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Loading Failed, please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ServiceResponse res = (ServiceResponse) response.body();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            // SaveSubjectsTask dismisses the progress dialog when it has opened the subject list.
            ArrayList subjects = res.getSubjects() != null ? res.getSubjects() : new ArrayList();
            // The list passed on is never null, because a missing one was replaced just above; the
            // return keeps the dialog handling below from running.
            new SaveSubjectsTask(this, activity, subjects).execute();
            return;
        }
        // Reached by every reply that is not 200, including a null body, which ends in the last
        // fixed message.
        activity.progressDialog.dismiss();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            // Other codes show the server's message when one is present.
            AppUtils.showOkDialog(res.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Loading Failed, please try again", activity);
        }
    }
}
