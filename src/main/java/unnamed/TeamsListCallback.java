/*
 * Handles the result of a teams-list request for TeamsFormationActivity. Both outcomes first
 * dismiss the activity's progress dialog. The callback then either fills the activity's team list
 * and binds it to the recycler view, or shows a dialog chosen by the response code.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.petmodules.TeamsFormationActivity;
import com.ap.sas.schoolactivities.beans.TFTeamsListResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsListCallback implements Callback {
    public final TeamsFormationActivity activity;

    public TeamsListCallback(TeamsFormationActivity teamsFormationActivity) {
        this.activity = teamsFormationActivity;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        TeamsFormationActivity activity = this.activity;
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.activity.progressDialog.dismiss();
        TFTeamsListResponse teamsResponse = (TFTeamsListResponse) response.body();
        // Only a response code equal to 200, ignoring case, counts as success. A null body or null
        // code falls through to the generic failure message.
        if (teamsResponse == null || teamsResponse.getResponseCode() == null || !teamsResponse.getResponseCode().equalsIgnoreCase("200")) {
            // Code 202 ends with a finish dialog, and 205 with a non-cancelable alert whose Ok
            // button DialogClickListener handles. Any other code shows the server's message, or
            // the generic text when there is none.
            if (teamsResponse != null && teamsResponse.getResponseCode() != null && teamsResponse.getResponseCode().equalsIgnoreCase("202")) {
                TeamsFormationActivity activity = this.activity;
                AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), teamsResponse.getResponseMessage());
            } else if (teamsResponse != null && teamsResponse.getResponseCode() != null && teamsResponse.getResponseCode().equalsIgnoreCase("205")) {
                new AlertDialog.Builder(this.activity).setCancelable(false).setTitle(R.string.app_name).setMessage(teamsResponse.getResponseMessage()).setPositiveButton("Ok", new DialogClickListener(this)).show();
            } else if (teamsResponse == null || teamsResponse.getResponseMessage() == null) {
                TeamsFormationActivity activity = this.activity;
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", true);
            } else {
                TeamsFormationActivity activity = this.activity;
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), teamsResponse.getResponseMessage(), true);
            }
        } else {
            if (teamsResponse.getTeamsList() != null) {
                // Teams are appended, so entries already in teamsList are kept. A null list leaves
                // teamsList unchanged, but the adapter is still rebuilt.
                this.activity.teamsList.addAll(teamsResponse.getTeamsList());
            }
            this.activity.teamsRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
            TeamsFormationActivity activity = this.activity;
            // The adapter is created after the list is filled and is set only after the layout
            // manager.
            activity.teamsAdapter = new TeamListHolder(activity, activity.teamsList, activity.apiService);
            TeamsFormationActivity target = this.activity;
            target.teamsRecyclerView.setAdapter(target.teamsAdapter);
        }
    }
}
