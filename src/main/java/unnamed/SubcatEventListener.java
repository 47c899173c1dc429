package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;

/**
 * A sub category picked in the selection dialog: it becomes the event sub category of the entry.
 */
public class SubcatEventListener implements SelectionListAdapter.OnItemSelectedListener {
    public final SchoolGamesModuleActivity activity;

    public SubcatEventListener(SchoolGamesModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int position, String label, String id) {
        activity.selectedGameSubcatId = id;
        activity.eventSubcatView.setText(label);
        activity.dialog.dismiss();
    }
}
