/*
 * Turns a subject choice into a request for pending lesson plans. The request uses the medium and
 * class already chosen on the approval screen, plus the session's user, school and school type.
 * The listener first drops the previous selections, the list and the proceed button, then records
 * selectedSubjectId and opens waitDialog. That dialog is closed by LessonPlanResponseCallback or
 * by the error branches here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.beans.PendingLPRequest;
import com.ap.sims.R;

/**
 * Subject spinner of the approval screen: a subject requests the pending lesson plans of the
 * chosen medium, class and subject; LessonPlanResponseCallback lists them.
 */
public class SubjectSelectListener implements AdapterView.OnItemSelectedListener {
    public final LessonApprovalActivity activity;

    public SubjectSelectListener(LessonApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Selections made on the previous subject's plans are discarded together with their list.
        activity.selections.clear();
        activity.lessonRecyclerView.setAdapter(null);
        activity.proceedButton.setVisibility(View.GONE);
        if (position == 0) {
            activity.selectedSubjectId = "";
            return;
        }
        // Position 0 is a placeholder, so position n reads shownSubjects entry n-1; position 1
        // gives the first subject.
        activity.selectedSubjectId = activity.shownSubjects.get(position - 1).getSubjectId();
        PendingLPRequest request = new PendingLPRequest();
        request.setUserId(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setVersion(SessionData.appVersion);
        request.setModule("GET PENDING LESSON PLANS");
        request.setSchoolId(SessionData.udiseCode);
        request.setSchoolCategory(SessionData.schoolType);
        request.setMediumId(activity.selectedMediumId);
        request.setClassId(activity.selectedClassId);
        request.setSubjectId(activity.selectedSubjectId);
        // The dialog is shown before the network check, so every early exit below must dismiss it.
        activity.waitDialog.show();
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                activity.apiService.getPendingLessonPlans(request).enqueue(new LessonPlanResponseCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.waitDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed due to exception", false);
            }
        } else {
            activity.waitDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Please connect to internet to get the data", false);
        }
    }

    /**
     * Nothing is reset here, so the last subject id stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
