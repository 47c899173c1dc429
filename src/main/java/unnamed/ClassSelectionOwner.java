package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;

/**
 * Proceed of the class dialog: at least one class must be ticked; the choice is saved by
 * SelectionSaveTask (mode 1), which then opens SelectedClassesActivity.
 */
public class ClassSelectionOwner implements View.OnClickListener {
    public final ClassesSelectionActivity host;

    public ClassSelectionOwner(ClassesSelectionActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.classListAdapter == null || host.classListAdapter.selectedClasses.isEmpty()) {
            AppUtils.showOkDialog("Please select at least one class", host);
            return;
        }
        host.progressDialog.show();
        new SelectionSaveTask(this, host).execute();
    }
}
