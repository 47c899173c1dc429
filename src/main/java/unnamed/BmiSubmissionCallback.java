/*
 * Handles the reply to a BMI submission made from a BMIActivity, whose progress dialog both
 * outcomes dismiss first. The response code, compared as a string, picks what follows. Code 200
 * stores bmi_status Y and the trimmed height and weight fields both in the SIMS_AP preferences and
 * in SessionData, then shows the server message. Codes 202 and 205 get their own dialogs, and
 * everything else shows either the server message or a generic failure text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.activities.petmodules.BMIActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BmiSubmissionCallback implements Callback {
    public final BMIActivity activity;

    public BmiSubmissionCallback(BMIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Dismissed before any dialog so the spinner does not stay behind the message.
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submission Failed, please try again", false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
        // A null body or a null code skips every code branch and reaches the later fallbacks.
        if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {

            SharedPreferences preferences = activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("bmi_status", "Y");
            editor.putString("pet_height", activity.heightEt.getText().toString().trim());
            editor.putString("pet_weight", activity.weightEt.getText().toString().trim());
            // commit writes synchronously and returns only once the values are stored, unlike
            // apply.
            editor.commit();

            // Mirrors the saved values in SessionData so in-memory readers see them without
            // rereading preferences.
            SessionData.bmiStatus = "Y";
            SessionData.petHeight = activity.heightEt.getText().toString().trim();
            SessionData.petWeight = activity.weightEt.getText().toString().trim();

            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage(), false);
        } else if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage());
        } else if (submissionResponse != null && submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
            // Code 205 shows a non-cancelable dialog whose Ok button is handled by a
            // DialogClickListener given this callback.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(submissionResponse.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (submissionResponse != null && submissionResponse.getResponseMessage() != null) {
            // Any other code, or a null code, still shows the server's message when one came back.
            // Only a missing body or a missing message falls through to the generic text.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), submissionResponse.getResponseMessage(), false);
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submission Failed, please try again", false);
        }
    }
}
