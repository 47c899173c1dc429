package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;
import com.ap.sas.schoolactivities.beans.CompetitionNamesList;

/**
 * The team spinner (groupGameSpinner) of SportsCompetitionsParticipationActivity. Position 0 is
 * "Select One", so position n is pendingItems entry n-1, whose id is the entry's selectedGroupId.
 */
public class GroupGameSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SportsCompetitionsParticipationActivity activity;

    public GroupGameSelectedListener(SportsCompetitionsParticipationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            activity.selectedGroupId = ((CompetitionNamesList) activity.pendingItems.get(position - 1)).getId();
        } else {
            activity.selectedGroupId = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.selectedGroupId = "";
    }
}
