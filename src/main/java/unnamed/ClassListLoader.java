/*
 * Loads the classes saved for SessionData.userId and shows them in StudentRegistration's class
 * spinner. doInBackground points registration.gameList at the DAO result. onPostExecute rebuilds
 * schoolClassList from that list and sets a new spinner adapter, so it relies on doInBackground
 * having run first.
 */
package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.StudentRegistration;
import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sims.R;

import java.util.ArrayList;

public class ClassListLoader extends ActivityTask {
    public final StudentRegistration registration;

    public ClassListLoader(StudentRegistration registration, Activity activity) {
        super(activity);
        this.registration = registration;
    }

    @Override
    public void doInBackground() {
        // clear empties the old list object before the field is pointed at the new result, so any
        // other holder of that old list sees it empty.
        this.registration.gameList.clear();
        StudentRegistration studentRegistration = this.registration;
        studentRegistration.gameList = (ArrayList) studentRegistration.database.getClassDetailsDao().getClasses(SessionData.userId);
    }

    @Override
    public void onPostExecute() {
        this.registration.schoolClassList.clear();
        // Position 0 is the placeholder, so spinner position n shows gameList item n-1. A null
        // result shows an exit dialog and leaves only the placeholder, and progressDialog is
        // dismissed in both cases.
        this.registration.schoolClassList.add("Select Class");
        StudentRegistration studentRegistration = this.registration;
        if (studentRegistration.gameList != null) {
            for (int i = 0; i < this.registration.gameList.size(); i++) {
                this.registration.schoolClassList.add(((ClassData) this.registration.gameList.get(i)).getClassName());
            }
        } else {
            AppUtils.showDialogWithExit(studentRegistration, studentRegistration.getResources().getString(R.string.app_name), this.registration.getString(R.string.hm_not_submitted), true);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.registration, android.R.layout.simple_spinner_item, this.registration.schoolClassList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.registration.classSpinner.setAdapter(arrayAdapter);
        this.registration.progressDialog.dismiss();
    }
}
