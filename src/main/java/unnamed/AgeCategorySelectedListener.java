package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.beans.AgeCat;
import com.ap.sims.R;

/**
 * Age category spinner of SchoolGamesModuleActivity. Position 0 is "Select One", so position n is
 * ageCategoryList entry n-1. The category's name (e.g. "UNDER_14") is the key the event list and
 * the sub categories are matched on.
 */
public class AgeCategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final SchoolGamesDataCallback callback;

    public AgeCategorySelectedListener(SchoolGamesDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SchoolGamesModuleActivity activity = callback.activity;
        // A new age category invalidates the event, its sub category and the sizes.
        activity.selectedGameId = "";
        activity.selectedGameSubcatId = "";
        activity.subcatRequired = false;
        activity.subcatEventLayout.setVisibility(View.GONE);
        activity.shoeLayout.setVisibility(View.GONE);
        activity.dressLayout.setVisibility(View.GONE);
        if (position != 0) {
            AgeCat ageCat = (AgeCat) activity.ageCategoryList.get(position - 1);
            activity.selectedAgeCategoryId = ageCat.getAgeCategoryId();
            activity.ageCategory = ageCat.getAgeCategoryName();
            activity.eventView.setText(activity.getString(R.string.select));
            activity.gameLayout.setVisibility(View.VISIBLE);
        } else {
            activity.selectedAgeCategoryId = "";
            activity.gameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        callback.activity.selectedAgeCategoryId = "";
    }
}
