/*
 * Every selection, the placeholder included, first empties assessmentItems, hides submit, detaches
 * the list's adapter and resets the student label to "select", so no rows of the previous section
 * remain. A real section then stores its id and calls loadStudents.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sims.R;

/**
 * Section spinner of the baseline screen: a section loads the students of the chosen class and
 * section. Index 0 is the "Select One" placeholder.
 */
public class SectionSelectListener implements AdapterView.OnItemSelectedListener {
    public final BaselineAssessmentActivity activity;

    public SectionSelectListener(BaselineAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        activity.assessmentItems.clear();
        activity.submitButton.setVisibility(View.GONE);
        activity.assessmentRecyclerView.setAdapter(null);
        activity.studentNameText.setText(activity.getString(R.string.select));
        // Position 0 leaves selectedSection empty and loads no students.
        if (position == 0) {
            activity.selectedSection = "";
            return;
        }
        // sectionNames is one behind the spinner: position 1 reads index 0. The section's id is
        // kept, not its name.
        activity.selectedSection = ((SectionData) activity.sectionNames.get(position - 1)).getSectionId();
        BaselineAssessmentActivity.loadStudents(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
