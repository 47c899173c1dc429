package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;

/**
 * The medium spinner of LessonPreparationActivity: a chosen medium (position 0 is the "Select One"
 * placeholder) loads that medium's classes into the class spinner through ActivityLoadTask; the
 * spinners below it wait for the new class.
 */
public class LessonMediumSelectListener implements AdapterView.OnItemSelectedListener {
    public final LessonPreparationActivity activity;

    public LessonMediumSelectListener(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.mediumId = "";
            activity.classSpinner.setEnabled(false);
            activity.sectionSpinner.setEnabled(false);
            activity.subjectSpinner.setEnabled(false);
            activity.lessonSpinner.setEnabled(false);
            activity.topicSpinner.setEnabled(false);
            return;
        }
        activity.mediumId = activity.mediumList.get(position - 1).getMediumId();
        activity.progressDialog.show();
        new ActivityLoadTask(this, activity).execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
