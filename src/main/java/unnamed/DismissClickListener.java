/*
 * Closes the selected-classes activity's dialog on click. The activity's dialog must already be
 * set, or the dismiss call fails.
 */
package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;

public class DismissClickListener implements View.OnClickListener {
    public final SelectedClassesActivity activity;

    public DismissClickListener(SelectedClassesActivity selectedClassesActivity) {
        this.activity = selectedClassesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
