/*
 * Handles the server's reply to a team submission on TFRegistrationActivity. It always dismisses
 * the progress dialog first, then branches on the response code, compared as a string without
 * case. On "200" and "205" it shows a dialog that cannot be cancelled, each with its own Ok
 * listener. The other outcomes use AppUtils dialogs.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.petmodules.TFRegistrationActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the team formation. On "200" the Ok of the message returns to the teams list
 * (DialogClickListener), which fetches the teams again.
 */
public class TeamSubmitCallback implements Callback {
    public final TFRegistrationActivity activity;

    public TeamSubmitCallback(TFRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Team formation Failed due to server error, please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        SubmissionResponse res = (SubmissionResponse) response.body();
        // setCancelable(false) means only Ok closes this dialog, so its listener always runs.
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            // "202" goes through showFinishDialog, while the other failures use a plain Ok dialog.
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            // The Ok of this dialog goes to ApprovalDialogClickListener, not to the
            // DialogClickListener that "200" uses.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            // Other codes show the server's message when there is one.
            AppUtils.showOkDialog(res.getResponseMessage(), activity);
        } else {
            // This is reached when the body is null, including an unsuccessful HTTP reply, or when
            // the message is null.
            AppUtils.showOkDialog("Team formation Failed, please try again", activity);
        }
    }
}
