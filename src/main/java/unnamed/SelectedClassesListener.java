package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;

/**
 * Proceed of the section picker: the ticked sections of the class are saved and the class's
 * subjects are fetched (ActivityLoadTask kind 4, then SubjectsResponseCallback and
 * SaveSubjectsTask). At least one section must be ticked.
 */
public class SelectedClassesListener implements View.OnClickListener {
    public final SelectedClassesActivity activity;

    public SelectedClassesListener(SelectedClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.extraItems = ((ClassListAdapter) activity.yes_no_rv.getAdapter()).checkedRows();
        if (activity.extraItems.isEmpty()) {
            AppUtils.showOkDialog("Please select at least one section", activity);
            return;
        }
        activity.progressDialog.show();
        new ActivityLoadTask(this, activity).execute();
    }
}
