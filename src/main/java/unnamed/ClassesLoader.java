/*
 * Reads the stored school types from the subject DAO. Once they are loaded, it fills the host's
 * parallel name and id lists and the school type spinner, then dismisses the progress dialog. An
 * empty result shows a dialog asking for a new login.
 */
package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.beans.SchoolTypeDetails;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the school types that the login stored into the school type spinner, behind the progress
 * dialog that onCreate shows.
 */
public class ClassesLoader extends ActivityTask {
    public final ClassesSelectionActivity host;
    public List<SchoolTypeDetails> schoolTypes;

    public ClassesLoader(ClassesSelectionActivity host, Activity activity) {
        super(activity);
        this.host = host;
    }

    public void load() {
        execute();
    }

    @Override
    public void doInBackground() {
        schoolTypes = host.database.getSubjectDao().getSchoolTypes();
    }

    @Override
    public void onPostExecute() {
        // Cleared first, so a second load does not append duplicates to the host's lists.
        host.schoolTypeList.clear();
        host.schoolTypeIdList.clear();
        ArrayList<String> items = new ArrayList<>();
        // Index 0 is the placeholder, so spinner position n maps to schoolTypeIdList entry n-1;
        // for example, position 1 is the first school type.
        items.add("Select One");
        for (SchoolTypeDetails schoolType : schoolTypes) {
            host.schoolTypeIdList.add(schoolType.getSchoolTypeId());
            host.schoolTypeList.add(schoolType.getSchoolType());
            items.add(schoolType.getSchoolType());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(host, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        host.schoolTypeSpinner.setAdapter(adapter);
        host.progressDialog.dismiss();
        if (schoolTypes.isEmpty()) {
            AppUtils.showDialogWithExit(host, host.getString(R.string.app_name), "School types are not available, please login again", true);
        }
    }
}
