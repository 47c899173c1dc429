/*
 * Handles picking a game from the selection list on the school games screen. It stores the chosen
 * game id and shows its text, then decides whether a sub-category choice is needed. It rebuilds
 * the shoe and dress size spinners and closes the dialog. All state lives on the activity, which
 * this listener reads and writes directly.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sims.R;

public class SubCategorySelectionListener implements SelectionListAdapter.OnItemSelectedListener {

    public SubCategorySelectionListener(SchoolGamesModuleActivity schoolGamesModuleActivity) {
        activity = schoolGamesModuleActivity;
    }

    public final SchoolGamesModuleActivity activity;

    @Override
    public void onItemSelected(View view, int position, String label, String gameId) {
        activity.selectedGameId = gameId;
        // The shown text is the first entry of the displayItems row at position.
        activity.eventView.setText(activity.displayItems.get(position).get(0));
        // Reset first so an earlier game's result does not carry over. It becomes true only when
        // some sub-category row matches both the game id and the activity's age category, ignoring
        // case.
        activity.subcatRequired = false;

        for (int k = 0; k < activity.eventSubcatList.size(); k++) {
            if (activity.selectedGameId.equalsIgnoreCase(activity.eventSubcatList.get(k).getGameId())) {
                if (activity.ageCategory.equalsIgnoreCase(activity.eventSubcatList.get(k).getAgeCategory())) {
                    activity.subcatRequired = true;
                    break;
                }
            }
        }

        // When a sub-category is required, its field returns to the Select One prompt and any
        // earlier sub-category id is cleared.
        if (activity.subcatRequired) {
            activity.subcatEventLayout.setVisibility(View.VISIBLE);
            activity.eventSubcatView.setText("Select One");
            activity.selectedGameSubcatId = "";
        } else {
            activity.subcatEventLayout.setVisibility(View.GONE);
        }

        //------Shoe Size Selection------------------------------------------------------------------------------------------------------------

        activity.shoeLayout.setVisibility(View.VISIBLE);
        activity.dressLayout.setVisibility(View.VISIBLE);

        // Rebuilt on each selection with the prompt at index 0, so spinner position i greater than
        // 0 is shoeSizeList entry i - 1.
        activity.pendingList.clear();
        activity.pendingList.add("Select One");

        if (activity.shoeSizeList != null) {
            activity.shoeSpinner.setEnabled(true);
            for (int i1 = 0; i1 < activity.shoeSizeList.size(); i1++) {
                activity.pendingList.add(activity.shoeSizeList.get(i1).getShoeSize());
            }
        } else {
            // With no shoe sizes, the shoe spinner is disabled and shows only the prompt. This is
            // the only branch that enables the dress spinner.
            activity.shoeSpinner.setEnabled(false);
            activity.dressSpinner.setEnabled(true);
        }

        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, activity.pendingList);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.shoeSpinner.setAdapter(sizeAdapter);

        //------Dress Size Selection------------------------------------------------------------------------------------------------------------

        activity.selectedItems.clear();
        // The dress list has the same prompt-first layout, and holds only the prompt when
        // dressSizeList is null.
        activity.selectedItems.add("Select One");

        if (activity.dressSizeList != null) {
            for (int i2 = 0; i2 < activity.dressSizeList.size(); i2++) {
                activity.selectedItems.add(activity.dressSizeList.get(i2).getDressSize());
            }
        }

        ArrayAdapter<String> dressSizeAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, activity.selectedItems);
        dressSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.dressSpinner.setAdapter(dressSizeAdapter);
        // The dialog closes only after both adapters are set.
        activity.dialog.dismiss();
    }
}
