/*
 * Checks the five selections held by MandalSelectionActivity. When all are filled, it copies them,
 * with the session's user, session id, app version and school id, into a MANDAL SELECTION
 * SUBMISSION request. The request is enqueued through the activity's apiService only if a network
 * is present, and the progress dialog is shown while it runs.
 */
package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.petmodules.MandalSelectionActivity;
import com.ap.sas.schoolactivities.beans.MandalSelectionSubmissionRequest;

/**
 * Submit of MandalSelectionActivity (type 4): every spinner must hold a choice; the selection is
 * sent as a MandalSelectionSubmissionRequest and the answer goes to ApiCallback.
 */
public class ClickListener implements View.OnClickListener {
    public final int type;
    public final MandalSelectionActivity activity;

    public ClickListener(int type, MandalSelectionActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The checks run in this fixed order and stop at the first empty selection, so only one
        // message appears per click. For example, with game and age both empty, only "Please
        // select game" is shown.
        if (activity.selectedGame.equals("")) {
            AppUtils.showOkDialog("Please select game", activity);
        } else if (activity.selectedAge.equals("")) {
            AppUtils.showOkDialog("Please select age category", activity);
        } else if (activity.selectedTeamOrIndividual.equals("")) {
            AppUtils.showOkDialog("Please select team or individual", activity);
        } else if (activity.selectedName.equals("")) {
            AppUtils.showOkDialog("Please select name", activity);
        } else if (activity.selectedPosition.equals("")) {
            AppUtils.showOkDialog("Please select position", activity);
        } else {
            MandalSelectionSubmissionRequest request = new MandalSelectionSubmissionRequest();
            request.setUsername(SessionData.userId);
            request.setSessionId(SessionData.sessionId);
            request.setVersion(SessionData.appVersion);
            request.setModule("MANDAL SELECTION SUBMISSION");
            request.setSchoolId(SessionData.udiseCode);
            request.setGameId(activity.selectedGame);
            request.setAgeCategoryId(activity.selectedAge);
            request.setTeamOrPlayer(activity.selectedTeamOrIndividual);
            // The chosen name's id goes out as teamOrPlayerId, next to the team-or-individual
            // choice that says which kind of id it is.
            request.setTeamOrPlayerId(activity.selectedName);
            request.setPosition(activity.selectedPosition);
            // The request is built before the connectivity check, so without a network nothing is
            // sent and the progress dialog is never shown.
            if (AppUtils.isNetworkConnected(activity)) {
                activity.progressDialog.show();
                try {
                    activity.apiService.submitMandalSelection(request).enqueue(new ApiCallback(2, activity));
                } catch (Exception e) {
                    // Reached only if creating or enqueueing the call throws; the progress dialog
                    // is dismissed here because the call was never queued.
                    e.printStackTrace();
                    activity.progressDialog.dismiss();
                    AppUtils.showOkDialog("Data Submission Failed due to exception", activity);
                }
            } else {
                AppUtils.showOkDialog("Please connect to internet to submit the data", activity);
            }
        }
    }
}
