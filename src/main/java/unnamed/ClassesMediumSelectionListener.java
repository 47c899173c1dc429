/*
 * Reacts to spinner selections on the classes selection screen by reading and writing the
 * activity's public fields directly. Position 0 acts as a prompt entry: it re-enables the medium
 * spinner and disables and greys out the class selection view. Any other position picks the
 * classList entry one below it, stores that entry's medium name in selectedMedium and its medium
 * id in selectedClass, then shows the activity's progress dialog and starts an ActivityLoadTask.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.beans.MediumDataColumns;
import com.ap.sims.R;

import java.util.ArrayList;

public class ClassesMediumSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ClassesSelectionActivity activity;

    public ClassesMediumSelectionListener(ClassesSelectionActivity classesSelectionActivity) {
        this.activity = classesSelectionActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The early return keeps a prompt selection from showing the dialog or starting a load.
        if (position == 0) {
            this.activity.mediumSpinner.setEnabled(true);
            this.activity.classSelectionTv.setEnabled(false);
            ClassesSelectionActivity classesSelectionActivity = this.activity;
            classesSelectionActivity.classSelectionTv.setTextColor(classesSelectionActivity.getResources().getColor(R.color.grey1));
            return;
        }
        ClassesSelectionActivity classesSelectionActivity2 = this.activity;
        ArrayList<MediumDataColumns> arrayList = classesSelectionActivity2.classList;
        // When classList is null, the selected fields keep their earlier values, but the dialog
        // and load below still run.
        if (arrayList != null) {
            // Spinner positions are one ahead of classList, so position 3 reads classList.get(2);
            // a position past the list's end throws IndexOutOfBoundsException.
            classesSelectionActivity2.selectedMedium = arrayList.get(position - 1).getMediumName();
            ClassesSelectionActivity classesSelectionActivity3 = this.activity;
            classesSelectionActivity3.selectedClass = classesSelectionActivity3.classList.get(position - 1).getMediumId();
        }
        // The dialog is shown before the task is created; the task receives both this listener and
        // the activity.
        this.activity.progressDialog.show();
        new ActivityLoadTask(this, this.activity).execute();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
