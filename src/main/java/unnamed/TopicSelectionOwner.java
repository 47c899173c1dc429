package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;

/**
 * The lesson spinner of LessonPreparationActivity: a chosen lesson (position 0 is the "Select One"
 * placeholder) is stored, then SpinnerDataLoader loads its topics.
 */
public class TopicSelectionOwner implements AdapterView.OnItemSelectedListener {
    public final LessonPreparationActivity activity;

    public TopicSelectionOwner(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            activity.lessonId = activity.lessonList.get(position - 1).getLessonId();
            activity.progressDialog.show();
            new SpinnerDataLoader(this, activity, position).execute();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
