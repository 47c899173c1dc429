/*
 * Turns a game choice into a server request for the students of the chosen class and game, and
 * hands the reply to a StudentsListCallback built for the registration screen. It reads
 * lastSelectedClass, which the class spinner listener sets, and records lastSelectedGame. The
 * progress dialog opened here is closed by the callback, or by this method when the call cannot
 * start.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.StudentRegistration;
import com.ap.sas.schoolactivities.beans.GameData;
import com.ap.sas.schoolactivities.beans.GameRegChildernDataReq;

/**
 * Game spinner of StudentRegistration. Position 0 is "Select Game", so position n is teamList
 * entry n-1. A game fetches the class's students for it (StudentsListCallback), those already
 * registered flagged "Y".
 */
public class StudentGameSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StudentRegistration activity;

    public StudentGameSpinnerListener(StudentRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The old student list and the submit button go before anything else, so a list for the
        // previous game cannot stay on screen with a new selection.
        activity.childList.clear();
        activity.childRecyclerView.setAdapter(null);
        activity.submitButton.setVisibility(View.GONE);
        if (position == 0) {
            activity.lastSelectedGame = "";
            return;
        }
        // Position 2 reads teamList index 1, which the class listener filled with GameData.
        activity.lastSelectedGame = ((GameData) activity.teamList.get(position - 1)).getGameId();
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        GameRegChildernDataReq request = new GameRegChildernDataReq();
        request.setUSER_NAME(SessionData.userId);
        request.setSESSIONID(SessionData.sessionId);
        request.setVERSION(SessionData.appVersion);
        request.setMODULE("STUDENTS DATA FOR GAME REGISTRATION");
        request.setSCHOOL_ID(SessionData.udiseCode);
        // The class id comes from the class spinner's last choice; it is empty if no class is
        // chosen.
        request.setCLASS(activity.lastSelectedClass);
        request.setGameId(activity.lastSelectedGame);
        // Without a connection no request is made, and the dialog is closed at once.
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                activity.apiService.getRegistrationStudents(request).enqueue(new StudentsListCallback(activity));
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
        activity.lastSelectedGame = "";
    }
}
