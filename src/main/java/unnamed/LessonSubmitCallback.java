/*
 * Handles the server's answer to submitting a lesson approval. On "200" a success dialog appears
 * that the user cannot cancel. On "202" a finishing dialog appears, and "205" gets its own Ok
 * handler. Other answers and failed calls show a plain message and leave the screen open, so the
 * user can submit again.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.hmmodules.LpaQuestionActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the lesson approval submission. Success goes back to LessonApprovalActivity through
 * DialogClickListener (type 15).
 */
public class LessonSubmitCallback implements Callback {
    public final LpaQuestionActivity activity;

    public LessonSubmitCallback(LpaQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The progress dialog closes on every path before any message is shown.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        SubmissionResponse res = (SubmissionResponse) response.body();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage("Submitted Successfully")
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            // Code "205" uses DialogOkListener, not the DialogClickListener used on success, so
            // the two Ok buttons are handled apart.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogOkListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            // The server's message is shown in a plain Ok dialog, and the screen stays open.
            AppUtils.showOkDialog(res.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
        }
    }
}
