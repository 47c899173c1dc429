package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.RejectedPlansSubmit;
import com.ap.sas.schoolactivities.beans.LessonPlanSubmitResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the resubmission of a rejected lesson plan. On "200" the Ok of the success
 * dialog returns to the rejected lesson plans list (DialogClickListener).
 */
public class RejectedPlanResubmitCallback implements Callback {
    public final RejectedPlansSubmit activity;

    public RejectedPlanResubmitCallback(RejectedPlansSubmit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for an unsuccessful HTTP response, which falls through to the
        // generic message below.
        LessonPlanSubmitResponse resObj = (LessonPlanSubmitResponse) response.body();
        if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("200")) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Lesson plan resubmitted successfully")
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), resObj.getResponseMessage());
        } else if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("205")) {
            // The session has expired: the dialog cannot be cancelled, and its Ok returns to login.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(resObj.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        } else if (resObj != null && resObj.getResponseMessage() != null) {
            AppUtils.showOkDialog(resObj.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed due to server error, please try again", activity);
    }
}
