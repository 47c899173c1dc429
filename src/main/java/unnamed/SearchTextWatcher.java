package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;

import java.util.ArrayList;

/**
 * Search field of SchoolGamesModuleActivity's selection dialog: refills displayItems, the list the
 * adapter shows, with the rows whose name (ignoring case) or id contains the text; empty text shows
 * every row again. The listeners read displayItems by the tapped position, so they see the same rows.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SchoolGamesModuleActivity activity;

    public SearchTextWatcher(SchoolGamesModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.itemAdapter == null) {
            return;
        }
        String text = s.toString().toLowerCase();
        activity.displayItems.clear();
        for (ArrayList<String> row : activity.itemAdapter.allItems) {
            if (row.get(0).toLowerCase().contains(text) || row.get(1).contains(s.toString())) {
                activity.displayItems.add(row);
            }
        }
        activity.itemAdapter.notifyDataSetChanged();
    }
}
