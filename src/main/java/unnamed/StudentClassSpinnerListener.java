/*
 * Resets the game and student views when a class is chosen on the registration screen, then fills
 * the game spinner from the local database through an ActivityTask. The selection state lives on
 * the activity. lastSelectedClass, set here, goes into the game listener's request, and teamList,
 * filled here, is what the game listener's positions index. A game can therefore only be picked
 * after this listener has run for a class.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.StudentRegistration;
import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.GameData;

import java.util.ArrayList;

/**
 * Class spinner of StudentRegistration. Position 0 is "Select Class", so position n is gameList
 * entry n-1 (ClassListLoader keeps the classes there). A class loads the school's games from the
 * local database into teamList and the game spinner ("Select Game" first).
 */
public class StudentClassSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StudentRegistration activity;

    public StudentClassSpinnerListener(StudentRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new class invalidates the game and the students listed for the old one.
        activity.lastSelectedGame = "";
        activity.childList.clear();
        activity.childRecyclerView.setAdapter(null);
        activity.submitButton.setVisibility(View.GONE);
        if (position == 0) {
            activity.lastSelectedClass = "";
            activity.gamesText.setVisibility(View.GONE);
            activity.gameSpinner.setVisibility(View.GONE);
            return;
        }
        // Position 0 returned above, so position n reads gameList entry n-1; position 3 gives
        // index 2. The cast needs that list to hold ClassData.
        activity.lastSelectedClass = ((ClassData) activity.gameList.get(position - 1)).getClassId();
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        final StudentRegistration registration = activity;
        // The query goes in doInBackground, and onPostExecute builds the spinner from the teamList
        // that doInBackground wrote.
        new ActivityTask(registration) {
            @Override
            public void doInBackground() {
                // Games are filtered by the session user and school code, not by the chosen class,
                // so every class gets the same games.
                registration.teamList = (ArrayList) registration.database.GameDao().getGames(SessionData.userId, SessionData.udiseCode);
            }

            @Override
            public void onPostExecute() {
                ArrayList<String> gameNames = new ArrayList<>();
                // The placeholder keeps each spinner position one ahead of its teamList index, the
                // offset StudentGameSpinnerListener subtracts.
                gameNames.add("Select Game");
                for (int i = 0; i < registration.teamList.size(); i++) {
                    gameNames.add(((GameData) registration.teamList.get(i)).getGameName());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(registration, android.R.layout.simple_spinner_item, gameNames);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                registration.gameSpinner.setAdapter(arrayAdapter);
                registration.gamesText.setVisibility(View.VISIBLE);
                registration.gameSpinner.setVisibility(View.VISIBLE);
                // The progress dialog shown above is closed only here, after the game spinner is
                // visible.
                registration.progressDialog.dismiss();
            }
        }.execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only the class is cleared; the game spinner and the student list keep their state.
        activity.lastSelectedClass = "";
    }
}
