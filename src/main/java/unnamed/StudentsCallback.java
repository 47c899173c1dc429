/*
 * Handles the reply to a student-list request on the baseline assessment screen. A 200 reply
 * replaces assessmentItems, which StudentsClickListener checks and lists, and resets the chosen
 * student, the form list and the submit button. A 202 reply shows the finish dialog, and a 205
 * reply shows an Ok dialog whose listener gets this callback. A failure or any other code puts the
 * section spinner back and clears the form list.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.GetChildrenDataRes;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the students of the chosen class and section into assessmentItems; the student picker
 * lists them.
 */
public class StudentsCallback implements Callback {
    public final BaselineAssessmentActivity activity;

    public StudentsCallback(BaselineAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
        // Setting the section back to its first entry makes the user choose a section again before
        // retrying.
        activity.sectionSpinner.setSelection(0);
        activity.assessmentRecyclerView.setAdapter(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        GetChildrenDataRes res = (GetChildrenDataRes) response.body();
        // Codes are compared as text, ignoring case. A null body or null code fails every test
        // below and ends in the last branch.
        if (res != null && res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("200")) {
            // Clearing first means a 200 reply without a list leaves the picker empty instead of
            // showing the previous section's students.
            activity.assessmentItems.clear();
            if (res.getStudents_list() != null) {
                activity.assessmentItems.addAll(res.getStudents_list());
            }
            if (activity.assessmentItems.isEmpty()) {
                AppUtils.showOkDialog("No students available", activity);
            }
            // A new student list makes any earlier pick stale, so the name label, the submit
            // button and the form list are reset.
            activity.studentNameText.setText(activity.getString(R.string.select_student));
            activity.submitButton.setVisibility(View.GONE);
            activity.assessmentRecyclerView.setAdapter(null);
        } else if (res != null && res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getRESPONSE_MESSAGE());
        } else if (res != null && res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("205")) {
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(res.getRESPONSE_MESSAGE())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else {
            // The server's message is used when present; the fixed text covers a null body or a
            // null message.
            if (res != null && res.getRESPONSE_MESSAGE() != null) {
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), res.getRESPONSE_MESSAGE(), false);
            } else {
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
            }
            activity.sectionSpinner.setSelection(0);
            activity.assessmentRecyclerView.setAdapter(null);
        }
    }
}
