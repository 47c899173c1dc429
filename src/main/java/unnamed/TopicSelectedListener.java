package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;

/**
 * The topic spinner of LessonPreparationActivity, the last of its cascade. A lesson plan is made
 * per lesson: the screen keeps no topic and sends the topic id empty, so a chosen topic is only
 * shown.
 */
public class TopicSelectedListener implements AdapterView.OnItemSelectedListener {
    public final LessonPreparationActivity activity;

    public TopicSelectedListener(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
