/*
 * Handles the pending lesson plan response for LessonApprovalActivity. The response code string
 * picks the outcome. On "200" the plans are flattened into seven-entry rows in the activity's
 * selections, a fresh adapter is attached and the proceed button is shown. "202" ends with a
 * finish dialog and "205" shows a non-cancelable message. Anything else, including a missing body
 * or a network failure, shows the failure dialog and resets the subject spinner to its first
 * entry.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.beans.PendingLPResponse;
import com.ap.sas.schoolactivities.beans.PendingLessonPlans;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonPlanResponseCallback implements Callback {
    public final LessonApprovalActivity activity;

    public LessonPlanResponseCallback(LessonApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed before any branch so the wait dialog closes on every response, including one
        // with no body.
        this.activity.waitDialog.dismiss();
        PendingLPResponse pendingLPResponse = (PendingLPResponse) response.body();
        // Codes compare as strings, ignoring case; a null body or null code is treated as non-200
        // and, failing the 202 and 205 checks, ends in the generic failure path.
        if (pendingLPResponse == null || pendingLPResponse.getResponseCode() == null || !pendingLPResponse.getResponseCode().equalsIgnoreCase("200")) {
            if (pendingLPResponse != null && pendingLPResponse.getResponseCode() != null && pendingLPResponse.getResponseCode().equalsIgnoreCase("202")) {
                LessonApprovalActivity lessonApprovalActivity = this.activity;
                AppUtils.showFinishDialog(lessonApprovalActivity, lessonApprovalActivity.getString(R.string.app_name), pendingLPResponse.getResponseMessage());
            } else if (pendingLPResponse == null || pendingLPResponse.getResponseCode() == null || !pendingLPResponse.getResponseCode().equalsIgnoreCase("205")) {
                this.activity.proceedButton.setVisibility(View.GONE);
                // Without a server message a fixed text is shown instead; either way the spinner
                // returns to position 0.
                if (pendingLPResponse == null || pendingLPResponse.getResponseMessage() == null) {
                    LessonApprovalActivity lessonApprovalActivity = this.activity;
                    AppUtils.showDialogWithExit(lessonApprovalActivity, lessonApprovalActivity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
                    this.activity.subjectSpinner.setSelection(0);
                    return;
                }
                LessonApprovalActivity lessonApprovalActivity = this.activity;
                AppUtils.showDialogWithExit(lessonApprovalActivity, lessonApprovalActivity.getString(R.string.app_name), pendingLPResponse.getResponseMessage(), false);
                this.activity.subjectSpinner.setSelection(0);
            } else {
                // Only a non-null body with code 205 gets here; the dialog cannot be cancelled, so
                // it closes only through Ok, whose handler receives this callback.
                new AlertDialog.Builder(this.activity).setCancelable(false).setTitle(R.string.app_name).setMessage(pendingLPResponse.getResponseMessage()).setPositiveButton("Ok", new DialogOkListener(this)).show();
            }
        } else {
            // Selections are cleared even when the new list is null or empty, so the adapter then
            // gets zero rows while the proceed button is still shown.
            this.activity.pendingPlans = pendingLPResponse.getPendingLessonPlans();
            this.activity.selections.clear();
            if (!(this.activity.pendingPlans == null || this.activity.pendingPlans.size() == 0)) {
                for (int i = 0; i < this.activity.pendingPlans.size(); i++) {
                    // Every row keeps the same order: lesson name, an empty string, three image
                    // URLs, teacher id, teacher remarks; a list of three plans therefore gives
                    // three seven-entry rows.
                    ArrayList subList = new ArrayList<>();
                    subList.add(((PendingLessonPlans) this.activity.pendingPlans.get(i)).getLessonName());
                    subList.add("");
                    subList.add(((PendingLessonPlans) this.activity.pendingPlans.get(i)).getImageOneUrl());
                    subList.add(((PendingLessonPlans) this.activity.pendingPlans.get(i)).getImageTwoUrl());
                    subList.add(((PendingLessonPlans) this.activity.pendingPlans.get(i)).getImageThreeUrl());
                    subList.add(((PendingLessonPlans) this.activity.pendingPlans.get(i)).getTeacherId());
                    subList.add(((PendingLessonPlans) this.activity.pendingPlans.get(i)).getTeacherRemarks());
                    this.activity.selections.add(subList);
                }
            }
            this.activity.lessonRecyclerView.setHasFixedSize(true);
            this.activity.lessonRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            LessonApprovalActivity lessonApprovalActivity = this.activity;
            // A new adapter is built on every successful response, given the activity twice and
            // the shared selections list.
            lessonApprovalActivity.lessonAdapter = new ImageDialogHolder(lessonApprovalActivity, lessonApprovalActivity, lessonApprovalActivity.selections);
            lessonApprovalActivity.lessonRecyclerView.setAdapter(lessonApprovalActivity.lessonAdapter);
            this.activity.proceedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Matches the no-message failure path (dialog closed, fixed text shown, spinner reset),
        // except that the proceed button's visibility is left unchanged.
        this.activity.waitDialog.dismiss();
        LessonApprovalActivity lessonApprovalActivity = this.activity;
        AppUtils.showDialogWithExit(lessonApprovalActivity, lessonApprovalActivity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
        this.activity.subjectSpinner.setSelection(0);
    }
}
