/*
 * Handles the server's answer to a sign-out request sent from the dashboard. The
 * DashboardActivity's progress dialog is closed on failure and, first of all, on every response.
 * The SubmissionResponse body is then matched on its code in the same order as at login: success
 * opens the login screen, and every other case shows a dialog. Nothing stored on the device is
 * cleared here; only the screen changes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the dashboard's sign-out. "200" returns to the login screen (CLEAR_TOP, as
 * the offline sign-out does), "202" update dialog, "205" back to login through the dialog, else the
 * server's message.
 */
public class LogoutCallback implements Callback {
    public final DashboardActivity activity;

    public LogoutCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Logout Failed due to server error. Please try again.", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed before the body is looked at, so every branch below starts with the dialog
        // closed.
        activity.progressDialog.dismiss();
        // Null for a non-2xx HTTP status, which leads to the final Ok dialog.
        SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
        if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // With CLEAR_TOP, if a login screen is already in the task, every activity above it,
            // the dashboard among them, is finished and that login screen comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage());
        } else if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(submissionResponse.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (submissionResponse != null && submissionResponse.getResponseMessage() != null) {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage(), false);
        } else {
            // Unlike the login callback, the fallback here is a plain Ok dialog rather than
            // showDialogWithExit.
            AppUtils.showOkDialog("Logout Failed. Please try again.", activity);
        }
    }
}
