/*
 * Finishes the dashboard's height and weight submission. Both paths first close the progress
 * dialog. The reply's response code then picks the branch, checked in the order 200, 202, 205. Any
 * other reply falls back to the server's message, or to a fixed failure text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the height and weight sent from the dashboard's dialog. On "200" the values
 * are stored as the session's ("bmi_status" "Y") and the dialog closes; "202" update dialog, "205"
 * back to login, else the server's message.
 */
public class UpdateCallback implements Callback {
    public final DashboardActivity activity;

    public UpdateCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submission Failed, please try again", false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
        if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
            // On success the trimmed field texts go both to the SIMS_AP preferences and to the
            // static SessionData fields, so the stored copy and the running session agree; the
            // texts are read when the reply arrives, not when it was sent.
            SharedPreferences preferences = activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("bmi_status", "Y");
            editor.putString("pet_height", activity.heightEditText.getText().toString().trim());
            editor.putString("pet_weight", activity.weightEditText.getText().toString().trim());
            // commit() writes synchronously, so the values are saved before the dialog closes and
            // the message shows.
            editor.commit();

            SessionData.bmiStatus = "Y";
            SessionData.petHeight = activity.heightEditText.getText().toString().trim();
            SessionData.petWeight = activity.weightEditText.getText().toString().trim();

            // This callback closes the height and weight dialog only in this branch.
            activity.bmiAlertDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage(), false);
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
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submission Failed, please try again", false);
        }
    }
}
