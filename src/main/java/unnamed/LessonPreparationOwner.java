package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;

/**
 * The class spinner of LessonPreparationActivity: a chosen class (position 0 is the "Select One"
 * placeholder) is stored, then SpinnerDataLoader loads its sections and subjects.
 */
public class LessonPreparationOwner implements AdapterView.OnItemSelectedListener {
    public final LessonPreparationActivity activity;

    public LessonPreparationOwner(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // SpinnerDataLoader reads classId for the subjects, so it is set first.
            activity.classId = activity.classList.get(position - 1).getClassId();
            activity.progressDialog.show();
            new SpinnerDataLoader(this, activity, position).execute();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
