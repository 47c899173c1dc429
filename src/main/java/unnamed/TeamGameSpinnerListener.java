/*
 * Reacts to a choice in the game spinner of the team formation screen. On every selection it first
 * clears the students shown before. The placeholder only resets the game fields. A real game
 * stores its id and team size and asks the server for the students; the activity's teamId decides
 * whether the request is for a new team or for the members of an existing one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.TFRegistrationActivity;
import com.ap.sas.schoolactivities.beans.GameData;
import com.ap.sas.schoolactivities.beans.TFStudentsListRequest;

/**
 * Game spinner of TFRegistrationActivity. Position 0 is "Select One", so position n is gamesList
 * entry n-1. A game sets the team size (its persons allowed) and fetches the students to pick from;
 * for a team being edited the team's members come back flagged "Y" (StudentsListCallback).
 */
public class TeamGameSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TFRegistrationActivity activity;

    public TeamGameSpinnerListener(TFRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This clearing runs before anything else, so after a game change the previous game's
        // students never stay on screen, even if the new fetch fails.
        activity.studentsList.clear();
        activity.childRecyclerView.setAdapter(null);
        activity.selectChildText.setVisibility(View.GONE);
        activity.noChildText.setVisibility(View.GONE);
        // The placeholder clears the game and team size and sends no request.
        if (position == 0) {
            activity.gameId = "";
            activity.requiredTeamSize = "";
            activity.teamSizeText.setText("");
            return;
        }
        // The list is read one place back from the spinner: position 3 reads gamesList.get(2).
        GameData gameData = activity.gamesList.get(position - 1);
        activity.gameId = gameData.getGameId();
        activity.requiredTeamSize = gameData.getPersonsAllowed();
        activity.teamSizeText.setText(MessageBuilder.start("Team size: ").append(activity.requiredTeamSize).toString());

        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        TFStudentsListRequest request = new TFStudentsListRequest();
        request.setUsername(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setVersion(SessionData.appVersion);
        request.setModule("STUDENTS DATA FOR TEAM FORMATION");
        request.setSchoolId(SessionData.udiseCode);
        request.setGameId(activity.gameId);
        // A null teamId is sent as "", meaning no team is being edited.
        request.setTeamId(activity.teamId != null ? activity.teamId : "");
        // The dialog is already showing, so both failure branches dismiss it.
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                activity.apiService.getTeamStudents(request).enqueue(new StudentsListCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AppUtils.showOkDialog("Data Loading Failed due to exception", activity);
            }
        } else {
            activity.progressDialog.dismiss();
            AppUtils.showOkDialog("Please connect to internet to get the data", activity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only gameId is cleared here; the team size text and the student list stay as they were.
        activity.gameId = "";
    }
}
