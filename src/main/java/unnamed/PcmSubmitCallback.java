/*
 * Handles the server's reply to the HM meeting vs PCM submission. Both callbacks first dismiss
 * HM_PCmeeting's progress dialog. onResponse then shows exactly one dialog, testing the body's
 * response code in a fixed order, and onFailure shows a retry message.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the HM meeting vs PCM submission (HM_PCmeeting). Codes are compared as
 * strings, ignoring case: "200" success and exit, "202" update dialog, "205" session expired.
 */
public class PcmSubmitCallback implements Callback
{

    public final HM_PCmeeting activity;

    public PcmSubmitCallback(HM_PCmeeting activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        // onFailure means no usable response arrived, for example on a network error.
        AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
    }
    @Override
    public void onResponse(Call call, Response response) {

        activity.progressDialog.dismiss();
        // A null body, as for an unsuccessful HTTP status, fails every test below and ends at the
        // generic message.
        SubmissionResponse submissionResponse = (SubmissionResponse) response.body();

        if (submissionResponse != null &&
                submissionResponse.getResponseCode() != null &&
                submissionResponse.getResponseCode().equalsIgnoreCase("200"))
        {
            // Code "200" shows the fixed success text through showDialogWithExit, with its flag
            // set to true.
            AppUtils.showDialogWithExit(activity,
                    activity.getString(R.string.app_name),
                    "Submitted Successfully",
                    true);
        }
        else if (submissionResponse != null &&
                submissionResponse.getResponseCode() != null &&
                submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
            // Code "202" passes the server's message to showFinishDialog.
            AppUtils.showFinishDialog(activity,
                    activity.getString(R.string.app_name),
                    submissionResponse.getResponseMessage());
        }
        else if (submissionResponse != null &&
                submissionResponse.getResponseCode() != null &&
                submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
            // Code "205" gets a dialog that cannot be cancelled. Its only way out is Ok, which
            // runs the ApprovalDialogClickListener built around this callback.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(submissionResponse.getResponseMessage())
                    .setPositiveButton("Ok",
                            new ApprovalDialogClickListener(this))
                    .show();
        }
        else if (submissionResponse != null &&
                submissionResponse.getResponseMessage() != null) {
            // Any other code, such as "400", shows the server's message when the body has one.
            AppUtils.showOkDialog(submissionResponse.getResponseMessage(), activity);
        } else {
            // Reached when the body is null, or when it matches no code and has no message.
            AppUtils.showOkDialog("Submission failed, please try again",
                    activity);
        }
    }
}
