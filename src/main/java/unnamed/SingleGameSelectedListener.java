package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;
import com.ap.sas.schoolactivities.beans.CompetitionNamesList;

/**
 * The child spinner (singleGameSpinner) of SportsCompetitionsParticipationActivity. Position 0 is
 * "Select One", so position n is pendingItems entry n-1, whose id is the entry's selectedStudentId.
 */
public class SingleGameSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SportsCompetitionsParticipationActivity activity;

    public SingleGameSelectedListener(SportsCompetitionsParticipationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            activity.selectedStudentId = ((CompetitionNamesList) activity.pendingItems.get(position - 1)).getId();
        } else {
            activity.selectedStudentId = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.selectedStudentId = "";
    }
}
