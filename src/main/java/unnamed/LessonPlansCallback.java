/*
 * Takes the server's answer for the rejected lesson plans and shows the result on
 * RejectedLessonPlansActivity. On "202" a finishing dialog appears, and "205" gets a dialog the
 * user cannot cancel. Any other answer, or a call that fails, ends in a dialog offering exit.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.RejectedLessonPlansActivity;
import com.ap.sas.schoolactivities.beans.RejectedLessonPlanResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the rejected lesson plans. On "200" the plans fill the activity's list,
 * whose rows open the resubmission screen.
 */
public class LessonPlansCallback implements Callback {
    public final RejectedLessonPlansActivity activity;

    public LessonPlansCallback(RejectedLessonPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The progress dialog closes first, on every path, so it never stays behind a result
        // dialog.
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for an unsuccessful HTTP response, which falls through to the
        // generic message below.
        RejectedLessonPlanResponse resObj = (RejectedLessonPlanResponse) response.body();
        if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("200")) {
            // A missing plan list leaves activity.lessonPlans as it was, so the adapter below
            // shows the earlier list.
            if (resObj.getRejectedLessonPlans() != null) {
                activity.lessonPlans = resObj.getRejectedLessonPlans();
            }
            RejectedPlansHolder adapter = new RejectedPlansHolder(activity, activity.lessonPlans);
            // The activity itself receives the row clicks.
            adapter.listener = activity;
            // A new layout manager is set each time, because a RecyclerView needs one before it
            // can show the adapter.
            activity.lessonPlanRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.lessonPlanRecyclerView.setAdapter(adapter);
        } else if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), resObj.getResponsMessage());
        } else if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("205")) {
            // The session has expired: the dialog cannot be cancelled, and its Ok returns to login.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(resObj.getResponsMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (resObj != null && resObj.getResponsMessage() != null) {
            // Codes other than 200, 202 and 205 show the server's message with an exit option.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), resObj.getResponsMessage(), true);
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Retrofit calls onFailure for network or conversion errors. HTTP error codes arrive in
        // onResponse instead.
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed due to server error, please try again", true);
    }
}
