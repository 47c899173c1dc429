package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * Loads the user's classes off the UI thread, then fills the class spinner of
 * SchoolGamesModuleActivity with "Select Class" followed by one entry per class.
 */
public class InitialDataLoader extends ActivityTask {
    public final SchoolGamesModuleActivity screen;

    public InitialDataLoader(Activity activity, SchoolGamesModuleActivity screen) {
        super(activity);
        this.screen = screen;
    }

    @Override
    public void doInBackground() {
        screen.classList = (ArrayList<ClassData>) screen.db.getClassDetailsDao().getClasses(SessionData.userId);
    }

    @Override
    public void onPostExecute() {
        screen.schoolList.clear();
        // The placeholder sits at position 0, so spinner position n maps to classList entry n-1.
        screen.schoolList.add("Select Class");
        if (screen.classList != null) {
            for (int i = 0; i < screen.classList.size(); i++) {
                screen.schoolList.add(screen.classList.get(i).getClassName());
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(screen, R.layout.spinner_item, screen.schoolList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        screen.classSpinner.setAdapter(arrayAdapter);
        screen.progressDialog.dismiss();
    }
}
