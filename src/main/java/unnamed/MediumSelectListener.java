/*
 * Rebuilds the approval screen's class choices each time a medium is picked. It clears the
 * activity's shown classes and class labels, refills them with that medium's pending classes,
 * binds a new adapter to the class spinner and calls ClassSelectListener.clearSubjects.
 * shownClasses and classList grow together after the placeholder, so class label i+1 matches
 * shownClasses entry i.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.beans.PendingCountClass;

/**
 * Medium spinner of the approval screen: a medium fills the class spinner with that medium's
 * classes that have pending plans. Index 0 is the "Select One" placeholder.
 */
public class MediumSelectListener implements AdapterView.OnItemSelectedListener {
    public final LessonApprovalActivity activity;

    public MediumSelectListener(LessonApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        activity.shownClasses.clear();
        activity.classList.clear();
        activity.classList.add("Select One");
        if (position == 0) {
            activity.selectedMediumId = "";
        } else {
            // Spinner position p maps to pendingMediums entry p-1 because of the placeholder. For
            // example, position 2 picks the second pending medium.
            activity.selectedMediumId = activity.pendingMediums.get(position - 1).getMediumId();
            for (PendingCountClass pendingClass : activity.pendingClasses) {
                if (activity.selectedMediumId.equals(pendingClass.getMediumId())) {
                    activity.shownClasses.add(pendingClass);
                    // Each label adds the pending count, so a class named "6" with 3 pending plans
                    // reads "6 (3)".
                    activity.classList.add(pendingClass.getClassName() + " (" + pendingClass.getPendingCount() + ")");
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.classList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.classSpinner.setAdapter(adapter);
        // With the placeholder picked, the class spinner holds only "Select One" and is disabled.
        activity.classSpinner.setEnabled(position != 0);
        // This call is made on every selection, including a return to the placeholder.
        ClassSelectListener.clearSubjects(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
