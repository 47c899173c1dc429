/*
 * Validates a screen's input and sends it to the server for one of three screens. onClick picks
 * the routine by kind, a value fixed by the constructor that was used. Each routine follows the
 * same order: it checks the input, shows the progress dialog, builds a request from the
 * SessionData session fields and the screen's choices, and queues it through Retrofit with a
 * callback made for that screen. The static routines read and write fields of the screen passed
 * in, and they can also be called without a listener.
 */
package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.activities.ClassesActivity;
import com.ap.sas.schoolactivities.activities.petmodules.StudentRegistration;
import com.ap.sas.schoolactivities.beans.BACaptureDetails;
import com.ap.sas.schoolactivities.beans.BaselineAssessmentDataSubmitRequest;
import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sas.schoolactivities.beans.StudentIds;
import com.ap.sas.schoolactivities.beans.Students;
import com.ap.sas.schoolactivities.beans.SubmitChildrenRegistrationReq;
import com.ap.sas.schoolactivities.beans.SubmissionRequest;
import com.ap.sas.schoolactivities.beans.TeachingModeSub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One submit listener for several screens. Each constructor fixes kind and target together, and
 * onClick casts target to the class that constructor took: 0 the baseline form, 1 the remarks of a
 * period that was not conducted (ClassesActivity, row pos), 2 the students registered for a game.
 */
public class SubmitClickListener implements View.OnClickListener {
    /**
     * All three fields are final and only the constructors set them, so kind always matches the
     * runtime class of target, and the casts in onClick depend on that.
     */
    public final int kind;
    public final Object target;
    /**
     * Used only by kind 1. The other constructors store -1, and onClick never passes that value
     * on.
     */
    public final int position;

    public SubmitClickListener(BaselineAssessmentActivity activity) {
        this.kind = 0;
        this.target = activity;
        this.position = -1;
    }

    public SubmitClickListener(ClassesActivity activity, int position) {
        this.kind = 1;
        this.target = activity;
        this.position = position;
    }

    public SubmitClickListener(StudentRegistration activity) {
        this.kind = 2;
        this.target = activity;
        this.position = -1;
    }

    @Override
    public void onClick(View view) {
        // These constructors set no kind other than 0 to 2, so the switch has no default branch.
        switch (this.kind) {
            case 0:
                submitBaseline((BaselineAssessmentActivity) this.target);
                return;
            case 1:
                submitNotConducted((ClassesActivity) this.target, this.position);
                return;
            case 2:
                submitRegistration((StudentRegistration) this.target);
                return;
        }
    }

    /**
     * Every visible mandatory input row needs a value; the first empty one is reported. Header rows
     * (TEXT, TEXT_H) take no value. Choice rows send the chosen sub-category id, text boxes the
     * text.
     */
    public static void submitBaseline(BaselineAssessmentActivity activity) {
        // Without an adapter there are no rows to read, so the tap is ignored silently: no dialog
        // opens and nothing is sent.
        if (activity.studentAdapter == null) {
            return;
        }
        ArrayList<BACaptureDetails> captureDetails = new ArrayList<>();
        for (BaselineDetails row : activity.studentAdapter.details) {
            String inputType = row.getInputType();
            if (inputType.equalsIgnoreCase("TEXT") || inputType.equalsIgnoreCase("TEXT_H")) {
                continue;
            }
            boolean textBox = inputType.equalsIgnoreCase("TEXT BOX");
            // Any input type other than TEXT BOX is read as a choice row. For example, a dropdown
            // row sends its selected sub-category id.
            String value = textBox ? row.getValue() : row.getSelectedSubCatId();
            // A value that is only whitespace counts as empty and becomes "". A non-empty value is
            // sent untrimmed. Optional or hidden rows are still sent, with "".
            if (value == null || value.trim().isEmpty()) {
                value = "";
                // Both flags must be "Y", compared without case, so a hidden mandatory row passes
                // with "". The return comes before the progress dialog opens: nothing is sent, and
                // the rows collected so far are dropped.
                if (row.getIsVisible().equalsIgnoreCase("Y") && row.getIsMandatory().equalsIgnoreCase("Y")) {
                    AppUtils.showOkDialog((textBox ? "Please enter " : "Please select ") + row.getCatName(), activity);
                    return;
                }
            }
            BACaptureDetails details = new BACaptureDetails();
            details.setCat_ID(row.getCatId());
            details.setValue(value);
            captureDetails.add(details);
        }
        // This is reached only after every row has passed, so a failed check never leaves a dialog
        // open.
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        BaselineAssessmentDataSubmitRequest request = new BaselineAssessmentDataSubmitRequest();
        request.setUserName(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setVersion(SessionData.appVersion);
        request.setModule("BASELINE ASSESSMENT SUBMISSION");
        request.setSchool_category(SessionData.schoolType);
        request.setSchool_Id(SessionData.udiseCode);
        request.setLearning_Progress(activity.selectedLearningProgress);
        request.setClassName(activity.selectedClass);
        request.setSection_Id(activity.selectedSection);
        request.setChild_id(activity.studentId);
        request.setCaptureDetails(captureDetails);
        // The dialog is already showing at this point, so every branch that does not queue the
        // call dismisses it. On the queued path it stays open for the callback.
        if (AppUtils.isNetworkConnected(activity)) {
            // enqueue is asynchronous. This catch covers only exceptions thrown while the call is
            // built or queued; network errors reach the callback's onFailure.
            try {
                activity.apiService.submitBaselineAssessment(request).enqueue(new BaselineSubmitCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AppUtils.showOkDialog("Data Submission Failed due to exception", activity);
            }
        } else {
            activity.progressDialog.dismiss();
            AppUtils.showOkDialog("Please connect to internet to submit the data", activity);
        }
    }

    /**
     * Sends the period at row pos as not conducted, with the typed remarks.
     */
    public static void submitNotConducted(ClassesActivity context, int pos) {
        // The text is trimmed, so remarks of only spaces count as empty. The error appears on the
        // field, and the remarks dialog stays open.
        String remarks = context.inputEditText.getText().toString().trim();
        if (remarks.isEmpty()) {
            context.inputEditText.setError("Please enter remarks");
            return;
        }
        // The remarks dialog closes only once the remarks are valid.
        context.auxiliaryGroupTwo.dismiss();
        // The server date is day/month/four-digit year, as the teaching methods submission sends.
        String todayDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        context.progressDialog.setMessage("Please wait...");
        context.progressDialog.show();
        SubmissionRequest submissionRequest = new SubmissionRequest();
        submissionRequest.setUserName(SessionData.userId);
        submissionRequest.setSessionId(SessionData.sessionId);
        submissionRequest.setModule("SUBMISSION");
        submissionRequest.setVersion(SessionData.appVersion);
        submissionRequest.setMediumId(SessionData.mediumId);
        submissionRequest.setClassId(SessionData.classId);
        // The section is sent as null, while the subject, lesson, concept and image below are sent
        // as empty strings.
        submissionRequest.setSectionId(null);
        // pos must be a valid index into rows; it is the position given to the constructor. The
        // period id is the first element of that row.
        submissionRequest.setPeriodId(context.rows.get(pos).get(0));
        submissionRequest.setSubjectId("");
        submissionRequest.setLessonId("");
        submissionRequest.setConceptId("");
        submissionRequest.setImage("");
        submissionRequest.setDate(todayDate);
        submissionRequest.setSchoolId(SessionData.udiseCode);
        // "N" marks the period as not conducted, so the teaching modes go as an empty list.
        submissionRequest.setIsCoducted("N");
        submissionRequest.setRemarks(remarks);
        submissionRequest.setTeachingModes(new ArrayList<TeachingModeSub>());
        if (AppUtils.isNetworkConnected(context)) {
            try {
                context.repository.submitTeachingMethods(submissionRequest).enqueue(new SubmissionCallback(context));
            } catch (Exception e) {
                e.printStackTrace();
                context.progressDialog.dismiss();
                AppUtils.showOkDialog("Data Submission Failed due to exception", context);
            }
        } else {
            context.progressDialog.dismiss();
            AppUtils.showOkDialog("Please connect to internet", context);
        }
    }

    /**
     * Class and game must be chosen and at least one student ticked (flag "Y"); the ticked students
     * are sent for the chosen class and game.
     */
    public static void submitRegistration(StudentRegistration activity) {
        // Index 0 of each spinner counts as no choice, and the first missing choice is the one
        // reported.
        if (activity.classSpinner.getSelectedItemPosition() == 0) {
            AppUtils.showOkDialog("Please select class", activity);
            return;
        }
        if (activity.gameSpinner.getSelectedItemPosition() == 0) {
            AppUtils.showOkDialog("Please select game", activity);
            return;
        }
        // The list is rebuilt on every tap, so submitting again after a failure does not add the
        // same ids twice.
        activity.selectedChildList.clear();
        // Each element of childList is cast to Students. "Y".equalsIgnoreCase is false for a null
        // flag, so that student counts as not ticked.
        for (Object child : activity.childList) {
            Students student = (Students) child;
            if ("Y".equalsIgnoreCase(student.getFlag())) {
                StudentIds studentIds = new StudentIds();
                studentIds.setStudentId(student.getStudentId());
                activity.selectedChildList.add(studentIds);
            }
        }
        if (activity.selectedChildList.isEmpty()) {
            AppUtils.showOkDialog("Please select atleast one student", activity);
            return;
        }
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        // The class and game sent come from lastSelectedClass and lastSelectedGame, not from the
        // spinner positions checked above.
        SubmitChildrenRegistrationReq request = new SubmitChildrenRegistrationReq(SessionData.userId, "STUDENTS GAME REGISTRATION",
                SessionData.appVersion, SessionData.sessionId, SessionData.udiseCode, activity.lastSelectedClass,
                activity.lastSelectedGame, activity.selectedChildList);
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                activity.apiService.submitChildrenRegistration(request).enqueue(new SubmitCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AppUtils.showOkDialog("Data Submission Failed due to exception", activity);
            }
        } else {
            activity.progressDialog.dismiss();
            AppUtils.showOkDialog("Please connect to internet to submit the data", activity);
        }
    }
}
