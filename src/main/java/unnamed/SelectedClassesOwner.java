package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;

/**
 * Proceed of the teacher picker: the ticked teachers of the subject go into subjectList and are
 * saved by SelectionSaveTask (mode 2). At least one teacher must be ticked.
 */
public class SelectedClassesOwner implements View.OnClickListener {
    public final SelectedClassesActivity host;

    public SelectedClassesOwner(SelectedClassesActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.subjectList = ((ClassListAdapter) host.yes_no_rv.getAdapter()).checkedRows();
        if (host.subjectList.isEmpty()) {
            AppUtils.showOkDialog("Please select at least one teacher", host);
            return;
        }
        host.progressDialog.show();
        new SelectionSaveTask(this, host).execute();
    }
}
