/*
 * Handles the server's answer to an application approval or rejection: every path closes the
 * activity's progress dialog, then reads the SubmissionResponse body and picks one dialog by its
 * response code. Code 200 shows the server message with an Ok that returns to the list, 202 shows
 * the finish dialog, 205 shows a session dialog, and any other answer shows either the server's
 * message or a fixed retry text.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the approve or reject submission of ApplicationListActivity. On success the
 * Ok button goes back to the pending applications (DialogClickListener).
 */
public class ApplicationSubmitCallback implements Callback {
    public final ApplicationListActivity activity;

    public ApplicationSubmitCallback(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed first so that it closes for every outcome below.
        activity.progressDialog.dismiss();
        // The callback is raw, so the body must be cast; Retrofit gives a null body for
        // unsuccessful HTTP statuses, and that case falls through to the fixed failure message.
        SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
        // Codes are strings compared case-insensitively, and each of the three code tests checks
        // the body and the code for null before comparing.
        if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(submissionResponse.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this)).show();
        } else if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage());
        } else if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
            // Not cancelable, so the session can only end through ApprovalDialogClickListener.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(submissionResponse.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this)).show();
        } else if (submissionResponse != null && submissionResponse.getResponseMessage() != null) {
            AppUtils.showOkDialog(submissionResponse.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Reached when no response arrived at all, so the message names a server error instead of
        // showing a server-supplied text.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed due to server error, please try again", activity);
    }
}
