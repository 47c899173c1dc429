package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;

/**
 * The subject spinner of LessonPreparationActivity: a chosen subject (position 0 is the "Select
 * One" placeholder) is stored, then SpinnerDataLoader loads its lessons.
 */
public class LessonSelectionOwner implements AdapterView.OnItemSelectedListener {
    public final LessonPreparationActivity activity;

    public LessonSelectionOwner(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            activity.subjectId = activity.subjectList.get(position - 1).getSubjectId();
            activity.progressDialog.show();
            new SpinnerDataLoader(this, activity, position).execute();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
