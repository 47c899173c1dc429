/*
 * Rebuilds the subject spinner from activity.pendingSubjects, which must already be loaded,
 * keeping the subjects that match the medium chosen earlier and the class just chosen. Every
 * choice, the placeholder included, first runs clearSubjects, so the plans and ticks of an earlier
 * class are never left on screen. clearSubjects is static and also serves other selections of the
 * screen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.beans.PendingCountSubject;

/**
 * Class spinner of the approval screen: a class fills the subject spinner with that class's
 * subjects that have pending plans. Index 0 is the "Select One" placeholder.
 */
public class ClassSelectListener implements AdapterView.OnItemSelectedListener {
    public final LessonApprovalActivity activity;

    public ClassSelectListener(LessonApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Runs for the placeholder too, so going back to "Select One" also disables the subject
        // spinner.
        clearSubjects(activity);
        if (position == 0) {
            activity.selectedClassId = "";
            return;
        }
        // Offset by one for the placeholder: spinner position 3 reads shownClasses index 2.
        activity.selectedClassId = activity.shownClasses.get(position - 1).getClassId();
        for (PendingCountSubject subject : activity.pendingSubjects) {
            // selectedMediumId must not be null here, since equals is called on it; a subject with
            // null ids never matches.
            if (activity.selectedMediumId.equals(subject.getMediumId()) && activity.selectedClassId.equals(subject.getClassId())) {
                activity.shownSubjects.add(subject);
                // The label carries the pending count, for example "Maths (4)". shownSubjects and
                // subjectList grow in step after the placeholder, so subject position p maps to
                // shownSubjects index p - 1.
                activity.subjectList.add(subject.getSubjectName() + " (" + subject.getPendingCount() + ")");
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.subjectList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.subjectSpinner.setAdapter(adapter);
        // Enabled even when no subject matched, which leaves only the placeholder to pick.
        activity.subjectSpinner.setEnabled(true);
    }

    /**
     * Leaves only the placeholder in the subject spinner and drops the plans shown for the former
     * choice.
     */
    public static void clearSubjects(LessonApprovalActivity activity) {
        activity.shownSubjects.clear();
        activity.subjectList.clear();
        // The placeholder sits at index 0, which is the offset the subject positions rely on.
        activity.subjectList.add("Select One");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.subjectList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.subjectSpinner.setAdapter(adapter);
        // Stays disabled until a class is chosen.
        activity.subjectSpinner.setEnabled(false);
        activity.selectedSubjectId = "";
        // Drops the ticked and loaded plans, detaches the plan list and hides proceed, so nothing
        // from the former choice can be submitted.
        activity.selections.clear();
        activity.pendingPlans.clear();
        activity.lessonRecyclerView.setAdapter(null);
        activity.proceedButton.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
