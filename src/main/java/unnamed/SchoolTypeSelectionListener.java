/*
 * Every school type choice first disables the class picker and greys it. Position 0 then clears
 * the stored period and school type and disables the medium spinner. Any other position stores the
 * chosen entries and shows the progress dialog. An ActivityTask then reads the stored mediums from
 * the database in doInBackground, and onPostExecute rebuilds the medium spinner and dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.beans.MediumDataColumns;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * School type spinner: a school type loads the mediums that the login stored into the medium
 * spinner (activity.classList holds them) and enables it. Index 0 is the "Select One" placeholder.
 */
public class SchoolTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ClassesSelectionActivity activity;

    public SchoolTypeSelectionListener(ClassesSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any change of school type asks for the medium and the classes again.
        activity.classSelectionTv.setEnabled(false);
        activity.classSelectionTv.setTextColor(activity.getResources().getColor(R.color.grey1));
        if (position == 0) {
            activity.selectedPeriod = "";
            activity.selectedSchoolType = "";
            activity.mediumSpinner.setEnabled(false);
            return;
        }
        // schoolTypeIdList and schoolTypeList run parallel, one behind the spinner. Position 2
        // reads index 1 of both: selectedPeriod takes the id and selectedSchoolType the name.
        activity.selectedPeriod = (String) activity.schoolTypeIdList.get(position - 1);
        activity.selectedSchoolType = (String) activity.schoolTypeList.get(position - 1);
        final ClassesSelectionActivity screen = activity;
        screen.progressDialog.show();
        new ActivityTask(screen) {
            @Override
            public void doInBackground() {
                // classList is replaced by a new list built from the DAO's mediums, not refilled.
                screen.classList = new ArrayList<>(screen.database.getMediumDetailsDao().getMediums());
            }

            @Override
            public void onPostExecute() {
                // mediumList is emptied first, so repeated choices don't add to the earlier
                // mediums. "Select One" goes back at index 0, so medium position n maps to
                // classList index n-1.
                screen.mediumList.clear();
                screen.mediumList.add("Select One");
                for (MediumDataColumns medium : screen.classList) {
                    screen.mediumList.add(medium.getMediumName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(screen, android.R.layout.simple_spinner_item, screen.mediumList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                screen.mediumSpinner.setAdapter(adapter);
                screen.mediumSpinner.setEnabled(true);
                // The progress dialog is dismissed only after the medium spinner has its adapter
                // and is enabled.
                screen.progressDialog.dismiss();
            }
        }.execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
