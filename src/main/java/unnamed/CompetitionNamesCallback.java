/*
 * Handles the Retrofit reply for competition names and fills the matching game spinner on the
 * activity. On response code "200" it stores the returned list in the activity's pendingItems,
 * builds an adapter headed by a "Select One" placeholder, and attaches it to the group or
 * athletics spinner according to selectedGameType. Codes "202" and "205" and every other outcome
 * show dialogs instead. Both the response path and the failure path dismiss the activity's
 * progressDialog, so that dialog must be set before the call is enqueued.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;
import com.ap.sas.schoolactivities.beans.CompetitionNamesList;
import com.ap.sas.schoolactivities.beans.GameNameResponse;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompetitionNamesCallback implements Callback<GameNameResponse> {
    public final SportsCompetitionsParticipationActivity mContext;
    public CompetitionNamesCallback(SportsCompetitionsParticipationActivity mContext){
        this.mContext=mContext;
    }

    @Override public void onResponse(Call<GameNameResponse> call, Response<GameNameResponse> response) {
        GameNameResponse res = response.body();
        if(res!=null && res.getResponseCode()!=null && (res.getResponseCode().equalsIgnoreCase("200"))){
            mContext.pendingItems =res.getCompetitionNameList();

            List<String> competitionsList = new ArrayList<String>();
            // The placeholder sits at index 0, so entry k of pendingItems appears at spinner
            // position k+1. For example, position 2 maps to pendingItems.get(1).
            competitionsList.add("Select One");

            if(mContext.pendingItems!=null) {
                for (int k = 0; k < mContext.pendingItems.size(); k++)
                    competitionsList.add(((CompetitionNamesList) mContext.pendingItems.get(k)).getName());
            }

            ArrayAdapter<String> gamesAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_spinner_item, competitionsList);
            gamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Only GROUP or ATHLETICS, in any letter case, enable a spinner; any other type leaves
            // both spinners untouched. selectedGameType must not be null here.
            if(mContext.selectedGameType.equalsIgnoreCase("GROUP")) {
                mContext.groupGameSpinner.setAdapter(gamesAdapter);
                mContext.groupGameSpinner.setEnabled(true);
            }
            else if(mContext.selectedGameType.equalsIgnoreCase("ATHLETICS")) {
                mContext.singleGameSpinner.setAdapter(gamesAdapter);
                mContext.singleGameSpinner.setEnabled(true);
            }
        }
        else if (res!=null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")){
            // Code 202 shows the server's message in a finish dialog instead of loading the list.
            AppUtils.showFinishDialog(mContext,mContext.getString(R.string.app_name),res.getResponseMessage());
        }else if(res!=null && res.getResponseCode()!= null && res.getResponseCode().equalsIgnoreCase("205")){
            // Code 205 shows a dialog that cannot be dismissed by tapping outside it. Its Ok
            // handler is given this callback.
            new AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        }else {
            // When there is no body or no message, a fixed text is shown instead of the server's
            // message.
            if (res!=null && res.getResponseMessage() != null)
                AppUtils.showDialogWithExit(mContext, mContext.getString(R.string.app_name), res.getResponseMessage(),true);
            else
                AppUtils.showDialogWithExit(mContext, mContext.getString(R.string.app_name), "Data loading failed, please try again",true);
        }
        // The dialog is dismissed after whichever branch ran, including the error dialogs.
        mContext.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<GameNameResponse> call, Throwable t) {
        // A transport failure dismisses the dialog first, then shows the exit dialog.
        mContext.progressDialog.dismiss();
        AppUtils.showDialogWithExit(mContext,mContext.getString(R.string.app_name),"Data loading failed due to server error",true);
    }
}
