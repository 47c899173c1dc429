/*
 * Handles the server's answer to a baseline form: the progress dialog closes first, and the code
 * in the SubmissionResponse body picks the outcome. Code 202 shows the finish dialog, 205 a
 * non-cancelable dialog whose Ok goes to DialogOkListener, and any other answer shows the server's
 * message or a fixed failure text, which is also the text used when the call fails outright.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a baseline form submission. On success the form is closed and the students are
 * loaded again, so the student shows as submitted.
 */
public class BaselineSubmitCallback implements Callback {
    public final BaselineAssessmentActivity activity;

    public BaselineSubmitCallback(BaselineAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        SubmissionResponse res = (SubmissionResponse) response.body();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            // The submit button and the adapter are cleared first, so the submitted form is no
            // longer on screen while the students load again.
            activity.submitButton.setVisibility(View.GONE);
            activity.assessmentRecyclerView.setAdapter(null);
            AppUtils.showOkDialog("Submitted Successfully", activity);
            // Called after the dialog is shown, so the reload runs behind the success message.
            BaselineAssessmentActivity.loadStudents(activity);
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogOkListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            AppUtils.showOkDialog(res.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
        }
    }
}
