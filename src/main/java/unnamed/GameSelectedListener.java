/*
 * Reacts to a game choice by clearing the team and child picks and showing or hiding the parts of
 * the form that match the game's type. It then requests that game's competition names from the
 * server under the current session.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;
import com.ap.sas.schoolactivities.beans.GameData;
import com.ap.sas.schoolactivities.beans.GameNameRequest;
import com.ap.sims.R;

/**
 * Game spinner of SportsCompetitionsParticipationActivity. Position 0 is "Select One", so position n
 * is gamesList entry n-1. A game shows the rest of the form (the team spinner for a "GROUP" game,
 * the child spinner for "ATHLETICS") and fetches its competition names; CompetitionNamesCallback
 * fills the spinner of the game's type.
 */
public class GameSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SportsCompetitionsParticipationActivity activity;

    public GameSelectedListener(SportsCompetitionsParticipationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Cleared and disabled first so that a team or child picked for the previous game can't be
        // submitted with the new one; this also runs for position 0.
        activity.selectedGroupId = "";
        activity.selectedStudentId = "";
        activity.groupGameSpinner.setEnabled(false);
        activity.singleGameSpinner.setEnabled(false);
        if (position == 0) {
            activity.selectedGameId = "";
            activity.selectedGameType = "";
            activity.commonLayout.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
            // Returning here skips the network call, so choosing "Select One" sends no request.
            return;
        }
        // For example, position 3 reads gamesList entry 2.
        GameData gameData = (GameData) activity.gamesList.get(position - 1);
        activity.selectedGameId = gameData.getGameId();
        activity.selectedGameType = gameData.getGameType();
        activity.commonLayout.setVisibility(View.VISIBLE);
        activity.submitButton.setVisibility(View.VISIBLE);
        // Types are compared without case. A type matched by neither check hides both layouts,
        // while the common part and the submit button stay visible.
        activity.groupGameLayout.setVisibility(activity.selectedGameType.equalsIgnoreCase("GROUP") ? View.VISIBLE : View.GONE);
        activity.athleteLayout.setVisibility(activity.selectedGameType.equalsIgnoreCase("ATHLETICS") ? View.VISIBLE : View.GONE);

        // The progress dialog stays up while the request runs; in this method it is dismissed only
        // on the two failure paths below.
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        GameNameRequest request = new GameNameRequest();
        request.setUserName(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setVersion(SessionData.appVersion);
        request.setModule("GET COMPETITION NAMES");
        request.setSchoolId(SessionData.udiseCode);
        request.setGameId(activity.selectedGameId);
        // With no connection the request is never sent, and the user gets an error dialog instead.
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                activity.apiService.getCompetitionNames(request).enqueue(new CompetitionNamesCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data loading failed, please try again", true);
            }
        } else {
            activity.progressDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Please connect to internet to get the data", true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only the game id is cleared; the game type and the team and child picks keep their
        // values.
        activity.selectedGameId = "";
    }
}
