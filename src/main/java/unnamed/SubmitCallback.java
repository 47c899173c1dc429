/*
 * Turns the result of a submission or a team deletion into the matching screen update. The reply's
 * code and message are read from whichever of three response beans arrived, and then handled in
 * three groups. On success, the data-entry task hands off to ActivityLoadTask with its dialog
 * still open. Team deletions restart the teams screen or show messages on the holder's context.
 * Every other screen gets showDialogWithExit, which closes the screen on success. progressDialog()
 * finds the dialog to close from type and owner.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.ap.sas.schoolactivities.activities.petmodules.MassDrillActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.activities.petmodules.StudentRegistration;
import com.ap.sas.schoolactivities.activities.petmodules.TeamsFormationActivity;
import com.ap.sas.schoolactivities.beans.DeleteTeamResponse;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sas.schoolactivities.beans.SubmitChildrenRegistrationRes;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of several submissions. Each constructor fixes type and owner together: type 0
 * mass drill, 1 school games, 2 student registration (owner is the activity), 3 the head master's
 * data entry (owner is the task's activity, task the ClassSubmitTask), 4 a team deletion (owner is
 * the TeamListHolder).
 */
public class SubmitCallback implements Callback {
    // selects the branch of onResponse; set by the constructor used
    public final int type;
    /**
     * Declared as Object because a TeamListHolder is not an Activity; every use casts according to
     * type.
     */
    public final Object owner;
    /**
     * Set only by the type 3 constructor and null for all others.
     */
    public final ClassSubmitTask task;

    public SubmitCallback(MassDrillActivity activity) {
        this.type = 0;
        this.owner = activity;
        this.task = null;
    }

    public SubmitCallback(SchoolGamesModuleActivity activity) {
        this.type = 1;
        this.owner = activity;
        this.task = null;
    }

    public SubmitCallback(StudentRegistration activity) {
        this.type = 2;
        this.owner = activity;
        this.task = null;
    }

    public SubmitCallback(ClassSubmitTask task) {
        this.type = 3;
        this.owner = task.activity;
        this.task = task;
    }

    public SubmitCallback(TeamListHolder holder) {
        this.type = 4;
        this.owner = holder;
        this.task = null;
    }

    /**
     * Type 3 reaches its dialog through the task's activity rather than through owner.
     */
    public ProgressDialog progressDialog() {
        switch (this.type) {
            case 0:
                return ((MassDrillActivity) this.owner).progressDialog;
            case 1:
                return ((SchoolGamesModuleActivity) this.owner).progressDialog;
            case 2:
                return ((StudentRegistration) this.owner).progressDialog;
            case 3:
                return this.task.activity.progressDialog;
            default:
                // Any type above 3 is read as a holder; type 4 is the only such value the
                // constructors set.
                return ((TeamListHolder) this.owner).progressDialog;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        progressDialog().dismiss();
        // A deletion failure is reported on the holder's context and a data-entry failure on the
        // task's activity. The other screens use showDialogWithExit with false, as the failure
        // branches of onResponse do.
        if (this.type == 4) {
            AppUtils.showOkDialog("Team deletion Failed due to server error, please try again", ((TeamListHolder) this.owner).context);
        } else if (this.type == 3) {
            AppUtils.showOkDialog("Data Submission Failed due to server error, please try again", this.task.activity);
        } else {
            Activity activity = (Activity) this.owner;
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Submission Failed due to server error, please try again", false);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both stay null for a null body or any other bean, which sends each type to its generic
        // failure text.
        String code = null;
        String message = null;
        // The three response beans carry the same two keys.
        if (response.body() instanceof SubmissionResponse) {
            code = ((SubmissionResponse) response.body()).getResponseCode();
            message = ((SubmissionResponse) response.body()).getResponseMessage();
        } else if (response.body() instanceof DeleteTeamResponse) {
            code = ((DeleteTeamResponse) response.body()).getResponseCode();
            message = ((DeleteTeamResponse) response.body()).getResponseMessage();
        } else if (response.body() instanceof SubmitChildrenRegistrationRes) {
            code = ((SubmitChildrenRegistrationRes) response.body()).getRESPONSE_CODE();
            message = ((SubmitChildrenRegistrationRes) response.body()).getRESPONSE_MESSAGE();
        }
        // A type 3 success is the only case that skips the dismiss below.
        if (code != null && code.equalsIgnoreCase("200") && this.type == 3) {
            // The task's activity keeps its progress dialog up until the saved details are
            // rewritten; ActivityLoadTask then shows "Submitted Successfully".
            new ActivityLoadTask(this, this.task.activity).execute();
            return;
        }
        progressDialog().dismiss();
        if (this.type == 4) {
            TeamListHolder holder = (TeamListHolder) this.owner;
            // On a 200 deletion the message is shown as a toast and the teams screen is started
            // again.
            if (code != null && code.equalsIgnoreCase("200")) {
                // The teams screen is opened again, so the list is fetched without the deleted team.
                Toast.makeText(holder.context, message, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(holder.context, TeamsFormationActivity.class);
                // If a teams screen is already in the task, the screens above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.context.startActivity(intent);
            } else if (code != null && code.equalsIgnoreCase("202")) {
                // The finish dialog needs an Activity, so the holder's context is cast to one.
                AppUtils.showFinishDialog((Activity) holder.context, holder.context.getString(R.string.app_name), message);
            } else if (code != null && code.equalsIgnoreCase("205")) {
                // The Ok listener gets this callback together with the deletion response body.
                new AlertDialog.Builder(holder.context)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage(message)
                        .setPositiveButton("Ok", new DialogClickListener(this, (DeleteTeamResponse) response.body()))
                        .show();
            } else if (message != null) {
                AppUtils.showOkDialog(message, holder.context);
            } else {
                AppUtils.showOkDialog("Team deletion Failed, please try again", holder.context);
            }
            // Returning keeps deletions out of the Activity branches below, where owner would fail
            // the cast.
            return;
        }
        // Types 0 to 3 reach this point; type 3 only when the reply is not a 200 success.
        Activity activity = (Activity) this.owner;
        // Codes are matched ignoring case, the same order as the deletion branch: 200, 202, 205,
        // then the message.
        if (code != null && code.equalsIgnoreCase("200")) {
            // A stored submission closes the screen once the message is acknowledged.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), message, true);
        } else if (code != null && code.equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), message);
        } else if (code != null && code.equalsIgnoreCase("205")) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (message != null) {
            // The server's message replaces the fixed text whenever one was read.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), message, false);
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Submission Failed, please try again", false);
        }
    }
}
