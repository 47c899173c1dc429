/*
 * Retrofit callback for a PTM submission: both paths first dismiss the activity's progress dialog,
 * then report the outcome in a dialog. Response code "200" shows a success dialog with exit, "202"
 * a finish dialog with the server message, and "205" a non-cancelable alert whose Ok button goes
 * to ApprovalDialogClickListener; codes are compared case-insensitively.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.hmmodules.PTMActivity;
import com.ap.sas.schoolactivities.beans.PTMSubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PtmSubmitCallback implements Callback
{

    public final PTMActivity activity;

    public PtmSubmitCallback(PTMActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        // Network or conversion failure; no body exists here, so a fixed retry message is shown.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
    }
    @Override
    public void onResponse(Call call, Response response) {

        activity.progressDialog.dismiss();
        // Retrofit gives a null body for non-2xx HTTP responses, so those fall through to the
        // generic failure message below.
        PTMSubmissionResponse ptmSubmissionResponse =
                (PTMSubmissionResponse) response.body();

        if (ptmSubmissionResponse != null &&
                ptmSubmissionResponse.getResponseCode() != null &&
                ptmSubmissionResponse.getResponseCode().equalsIgnoreCase("200"))
        {
            AppUtils.showDialogWithExit(activity,
                    activity.getString(R.string.app_name),
                    "Submitted Successfully",
                    true);

        }

        else if (ptmSubmissionResponse != null &&
                ptmSubmissionResponse.getResponseCode() != null &&
                ptmSubmissionResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity,
                    activity.getString(R.string.app_name),
                    ptmSubmissionResponse.getResponseMessage());
        }
        else if (ptmSubmissionResponse != null &&
                ptmSubmissionResponse.getResponseCode() != null &&
                ptmSubmissionResponse.getResponseCode().equalsIgnoreCase("205")) {


            // The Ok listener receives this callback, and through it the activity field.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(ptmSubmissionResponse.getResponseMessage())
                    .setPositiveButton("Ok",
                            new ApprovalDialogClickListener(this))
                    .show();

        }
        else if (ptmSubmissionResponse != null &&
                ptmSubmissionResponse.getResponseMessage() != null) {
            AppUtils.showOkDialog(ptmSubmissionResponse.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Submission failed, please try again",
                    activity);
        }
    }
}
