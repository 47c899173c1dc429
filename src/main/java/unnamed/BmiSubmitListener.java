/*
 * Checks the dashboard dialog's height and weight fields in order, stopping at the first problem,
 * and if both pass builds a BMISubmissionRequest from SessionData and the trimmed texts and
 * enqueues it through activity.apiService. The progress dialog opens before sending and is closed
 * on every failure handled here: no network, or an exception while building or enqueuing the call.
 */
package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.beans.BMISubmissionRequest;
import com.ap.sims.R;

/**
 * Submit of the dashboard's height and weight dialog: both values must be given and above 0, then
 * they are sent as a "BMI Submission"; UpdateCallback handles the answer.
 */
public class BmiSubmitListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public BmiSubmitListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isValid = true;
        // Only the first failing check shows an error.
        if (activity.heightEditText.getText().toString().trim().equalsIgnoreCase("")) {
            activity.heightEditText.setError("Please enter your height");
            isValid = false;
        } else if (Double.parseDouble(activity.heightEditText.getText().toString().trim()) == 0) {
            activity.heightEditText.setError("Height should be greater than 0");
            isValid = false;
        } else if (activity.weightEditText.getText().toString().trim().equalsIgnoreCase("")) {
            activity.weightEditText.setError("Please enter your weight");
            isValid = false;
        } else if (Double.parseDouble(activity.weightEditText.getText().toString().trim()) == 0) {
            activity.weightEditText.setError("Weight should be greater than 0");
            isValid = false;
        }
        if (isValid) {
            try {
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.show();

                BMISubmissionRequest bmiSubmissionRequest = new BMISubmissionRequest();
                bmiSubmissionRequest.setUserId(SessionData.userId);
                bmiSubmissionRequest.setModule("BMI Submission");
                bmiSubmissionRequest.setVersion(SessionData.appVersion);
                bmiSubmissionRequest.setSchoolId(SessionData.udiseCode);
                bmiSubmissionRequest.setSessionId(SessionData.sessionId);
                // The values are sent as the trimmed strings that were typed, not as the parsed
                // numbers.
                bmiSubmissionRequest.setPetHeight(activity.heightEditText.getText().toString().trim());
                bmiSubmissionRequest.setPetWeight(activity.weightEditText.getText().toString().trim());

                // Without a connection no request is made, and the progress dialog is closed here.
                if (AppUtils.isNetworkConnected(activity)) {
                    try {
                        activity.apiService.submitBmi(bmiSubmissionRequest).enqueue(new UpdateCallback(activity));
                    } catch (Exception exception) {
                        activity.progressDialog.dismiss();
                        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submission Failed due to exception", false);
                    }
                } else {
                    activity.progressDialog.dismiss();
                    AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Please connect to internet to submit the data", false);
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submission failed due to Exception", false);
            }
        }
    }
}
