package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;

/**
 * The section spinner of LessonPreparationActivity: a chosen section (position 0 is the "Select
 * One" placeholder) is stored for the lesson plan request.
 */
public class SectionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LessonPreparationActivity activity;

    public SectionSelectedListener(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            activity.sectionId = activity.sectionList.get(position - 1).getSectionId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
