package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.ClassData;

/**
 * Class spinner of the baseline screen: a class loads its sections through ActivityLoadTask.
 * Index 0 is the "Select One" placeholder and maps to no class.
 */
public class BaselineClassSelectListener implements AdapterView.OnItemSelectedListener {
    public final BaselineAssessmentActivity activity;

    public BaselineClassSelectListener(BaselineAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any change of class drops the students and the form of the previous choice.
        activity.assessmentItems.clear();
        activity.submitButton.setVisibility(View.GONE);
        activity.assessmentRecyclerView.setAdapter(null);
        if (position == 0) {
            activity.selectedClass = "";
            activity.sectionSpinner.setSelection(0);
            activity.sectionSpinner.setEnabled(false);
            return;
        }
        activity.selectedClass = ((ClassData) activity.classNames.get(position - 1)).getClassId();
        activity.progressDialog.show();
        new ActivityLoadTask(this, activity).execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
