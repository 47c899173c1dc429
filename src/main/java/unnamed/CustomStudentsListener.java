/*
 * Handles a student chosen from the selection list by recording the student's id and name and
 * clearing the later choices. It shows the father, mobile and age fields and hides game, sub
 * category, shoe and dress. It then requests SCHOOL GAMES DATA for the activity's class, section
 * and student. Without a network, or when the call cannot be queued, the progress and selection
 * dialogs are closed here and a message is shown instead.
 */
package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.beans.SchoolGamesGetRequest;
import com.ap.sims.R;

/**
 * A student picked in the selection dialog: the student's details (father's name, mobile number,
 * age categories, games, sub categories, shoe and dress sizes) are fetched for the entry; the
 * response goes to SchoolGamesDataCallback, which also closes the dialog.
 */
public class CustomStudentsListener implements SelectionListAdapter.OnItemSelectedListener {
    public final SchoolGamesModuleActivity activity;

    public CustomStudentsListener(SchoolGamesModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int position, String label, String id) {
        activity.selectedStudentId = id;
        activity.studentNameView.setText(label);
        // A new student invalidates every choice made for the previous one.
        activity.selectedAgeCategoryId = "";
        activity.selectedGameId = "";
        activity.selectedGameSubcatId = "";
        activity.selectedShoeSizeId = "";
        activity.selectedDressSizeId = "";
        // The groups that depend on later choices are hidden, since those choices were just
        // cleared.
        activity.fatherLayout.setVisibility(View.VISIBLE);
        activity.mobileLayout.setVisibility(View.VISIBLE);
        activity.ageLayout.setVisibility(View.VISIBLE);
        activity.gameLayout.setVisibility(View.GONE);
        activity.subcatEventLayout.setVisibility(View.GONE);
        activity.shoeLayout.setVisibility(View.GONE);
        activity.dressLayout.setVisibility(View.GONE);

        activity.progressDialog.setMessage("Please wait...");
        // The progress dialog opens before the connectivity check, so each failure branch below
        // must dismiss it itself.
        activity.progressDialog.show();
        // Uses the class and section ids already held by the activity together with the student id
        // set above.
        SchoolGamesGetRequest request = new SchoolGamesGetRequest(SessionData.userId, "SCHOOL GAMES DATA", SessionData.sessionId, SessionData.appVersion, SessionData.schoolType, SessionData.udiseCode, activity.selectedClassId, activity.selectedSectionId, activity.selectedStudentId);
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                activity.apiService.getSchoolGamesData(request).enqueue(new SchoolGamesDataCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                activity.dialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
            }
        } else {
            activity.progressDialog.dismiss();
            activity.dialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Unable to load data, Please turn on Internet.", false);
        }
    }
}
