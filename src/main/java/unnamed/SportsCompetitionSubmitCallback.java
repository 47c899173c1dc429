/*
 * Handles the reply to the sports competition submission, which the activity sends with its
 * progress dialog shown; both outcomes close that dialog first. A body's responseCode is matched
 * case-insensitively against 200, 202 and 205 in that order. Anything else falls back to the
 * server's message, or to a generic failure text when there is none.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the sports competition submission. A stored entry closes the screen once
 * its message is acknowledged; "205" returns to login through DialogClickListener.
 */
public class SportsCompetitionSubmitCallback implements Callback {
    /**
     * The screen whose progress dialog this callback closes and over which its dialogs appear.
     */
    public final SportsCompetitionsParticipationActivity activity;

    public SportsCompetitionSubmitCallback(SportsCompetitionsParticipationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure at the network or conversion level; the user can simply submit again.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed due to server error, please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for a non-2xx HTTP status, and that case ends in the final
        // else.
        SubmissionResponse res = (SubmissionResponse) response.body();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), res.getResponseMessage(), true);
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            // The dialog is not cancelable, so OK with DialogClickListener(this) is the only way
            // out.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            // Covers other codes, and a missing code, whenever the body still carries a message.
            AppUtils.showOkDialog(res.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
        }
    }
}
