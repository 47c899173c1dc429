/*
 * Drives a chain of dependent spinners on MandalSelectionActivity, with one listener instance per
 * spinner. A selection first resets every lower level's selected value and options. It then
 * records this level's value and feeds the next level, for games and for team or individual
 * through a network request whose ApiCallback (type 0 or 1) receives the reply. Levels 0, 2 and 4
 * read their option list at the spinner position itself, so those lists must hold the placeholder
 * at index 0. Levels 1 and 3 read data lists that have no placeholder, so they use position minus
 * one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.MandalSelectionActivity;
import com.ap.sas.schoolactivities.beans.AgeCategoryData;
import com.ap.sas.schoolactivities.beans.AgeCategoryDataRequest;
import com.ap.sas.schoolactivities.beans.TeamOrPlayerData;
import com.ap.sas.schoolactivities.beans.TeamPlayerNamesRequest;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The five spinners of MandalSelectionActivity, told apart by type: 0 game, 1 age category, 2 team
 * or individual, 3 team or player name, 4 position. Position 0 of each is "Select One". Each choice
 * clears the ones below it and fills the next spinner: the game fetches its age categories, the
 * age category offers "Team"/"Individual", that choice fetches the names (ApiCallback), and a name
 * offers the positions.
 */
public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The screen whose selection fields, lists and spinners all five instances share.
     */
    public final MandalSelectionActivity activity;
    /**
     * The level this instance listens to; any value outside 0 to 3 falls into the default branch,
     * which handles positions.
     */
    public final int type;

    public SpinnerItemSelectedListener(MandalSelectionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every spinner below this one starts over.
        if (type < 1) {
            // Only the game spinner resets the age level. ageOptions and ageCategories are cleared
            // together because case 1 reads ageCategories by spinner position.
            activity.selectedAge = "";
            activity.ageOptions.clear();
            activity.ageCategories.clear();
            SpinnerUtils.setOptions(activity, activity.ageSpinner, activity.ageOptions);
        }
        if (type < 2) {
            activity.selectedTeamOrIndividual = "";
            // A fresh empty list is set instead of clearing teamOrIndividualOptions, because case
            // 1 shows that same list again and nothing here refills it.
            SpinnerUtils.setOptions(activity, activity.teamOrIndividualSpinner, new ArrayList());
        }
        if (type < 3) {
            activity.selectedName = "";
            activity.nameOptions.clear();
            activity.teamsOrPlayers.clear();
            SpinnerUtils.setOptions(activity, activity.namesSpinner, activity.nameOptions);
        }
        if (type < 4) {
            activity.selectedPosition = "";
            activity.positionOptions.clear();
            SpinnerUtils.setOptions(activity, activity.positionSpinner, activity.positionOptions);
        }
        switch (type) {
            case 0:
                // For example, picking entry 2 stores gameOptions entry 2 and requests that game's
                // age categories; position 0 leaves selectedGame empty and sends nothing.
                activity.selectedGame = position != 0 ? (String) activity.gameOptions.get(position) : "";
                if (position != 0) {
                    AgeCategoryDataRequest request = new AgeCategoryDataRequest();
                    request.setUsername(SessionData.userId);
                    request.setSessionId(SessionData.sessionId);
                    request.setVersion(SessionData.appVersion);
                    request.setModule("GET AGE CATEGORIES");
                    request.setSchoolId(SessionData.udiseCode);
                    request.setGameId(activity.selectedGame);
                    // Without a network connection, no request is sent and the age spinner stays
                    // empty after the reset above.
                    if (AppUtils.isNetworkConnected(activity)) {
                        activity.progressDialog.show();
                        // The progress dialog is shown just before the call, and ApiCallback type
                        // 0 receives the age-category reply.
                        activity.apiService.getAgeCategories(request).enqueue(new ApiCallback(0, activity));
                    } else {
                        AppUtils.showOkDialog("Please connect to internet to get the data", activity);
                    }
                }
                break;
            case 1:
                // ageCategories has no placeholder, so spinner position 3 maps to ageCategories
                // entry 2.
                activity.selectedAge = position != 0 ? ((AgeCategoryData) activity.ageCategories.get(position - 1)).getAgeCategoryId() : "";
                if (position != 0) {
                    // Team or Individual is offered only once an age is chosen; going back to
                    // position 0 leaves that spinner empty from the reset.
                    SpinnerUtils.setOptions(activity, activity.teamOrIndividualSpinner, activity.teamOrIndividualOptions);
                }
                break;
            case 2:
                activity.selectedTeamOrIndividual = position != 0 ? (String) activity.teamOrIndividualOptions.get(position) : "";
                if (position != 0) {
                    TeamPlayerNamesRequest request = new TeamPlayerNamesRequest();
                    request.setUsername(SessionData.userId);
                    request.setSessionId(SessionData.sessionId);
                    request.setVersion(SessionData.appVersion);
                    request.setModule("GET TEAM OR PLAYER NAMES");
                    request.setSchoolId(SessionData.udiseCode);
                    request.setGameId(activity.selectedGame);
                    // The request carries the game, age category and team-or-individual choices
                    // stored by the three levels above.
                    request.setAgeCategoryId(activity.selectedAge);
                    request.setTeamOrPlayer(activity.selectedTeamOrIndividual);
                    if (AppUtils.isNetworkConnected(activity)) {
                        activity.progressDialog.show();
                        // ApiCallback type 1 receives the names reply.
                        activity.apiService.getTeamPlayerNames(request).enqueue(new ApiCallback(1, activity));
                    } else {
                        AppUtils.showOkDialog("Please connect to internet to get the data", activity);
                    }
                }
                break;
            case 3:
                // teamsOrPlayers holds no placeholder, hence position - 1.
                activity.selectedName = position != 0 ? ((TeamOrPlayerData) activity.teamsOrPlayers.get(position - 1)).getTeamOrPlayerId() : "";
                if (position != 0) {
                    // positionOptions was cleared by the reset above, so addAll does not pile up
                    // entries from earlier choices.
                    activity.positionOptions.addAll(Arrays.asList(activity.getResources().getStringArray(R.array.pet_mandal_positions)));
                    SpinnerUtils.setOptions(activity, activity.positionSpinner, activity.positionOptions);
                }
                break;
            default:
                // Reached for type 4; the position list is read at the spinner position itself, as
                // for the game and team-or-individual levels.
                activity.selectedPosition = position != 0 ? (String) activity.positionOptions.get(position) : "";
                break;
        }
    }

    /**
     * Nothing is reset here; values are cleared only when a new selection is made.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
