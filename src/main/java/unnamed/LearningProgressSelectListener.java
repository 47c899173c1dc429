/*
 * Reacts to the learning level spinner. Choosing the placeholder turns off the class and section
 * spinners and hides submit. Any other choice stores the level and loads the classes in the
 * background.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;

/**
 * Learning level spinner: a level other than the placeholder loads the classes into the class
 * spinner through SelectionSaveTask.
 */
public class LearningProgressSelectListener implements AdapterView.OnItemSelectedListener {
    public final BaselineAssessmentActivity host;

    public LearningProgressSelectListener(BaselineAssessmentActivity host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            host.classSpinner.setEnabled(false);
            host.sectionSpinner.setEnabled(false);
            host.submitButton.setVisibility(View.GONE);
            return;
        }
        // The spinner position indexes learningLevelOptions directly, with no minus one.
        host.selectedLearningProgress = (String) host.learningLevelOptions.get(position);
        // The dialog is shown before the task starts, so the user cannot change the selection
        // while it loads.
        host.progressDialog.show();
        new SelectionSaveTask(this, host).execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
