/*
 * Retrofit callback that turns the result of a submission into a dialog on the screen that started
 * it. Each constructor reads that screen's dialog field when it runs, so a dialog assigned to that
 * field later is not the one dismissed. A failed call shows a fixed retry message, and a response
 * is routed on its response code.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.ap.sas.schoolactivities.activities.ClassesActivity;
import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;
import com.ap.sas.schoolactivities.activities.hmmodules.StudentTeacherInteractionActivity;
import com.ap.sas.schoolactivities.beans.STISubmissionResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the plain code + message answer of a submission for the screens that pass themselves
 * in. Each constructor takes that screen's progress dialog, which every branch dismisses first.
 */
public class SubmissionCallback implements Callback {
    /**
     * Stored as a plain Activity so one handler serves all four screens, for strings and dialogs.
     */
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public SubmissionCallback(StudentTeacherInteractionActivity activity) {
        this.activity = activity;
        this.progressDialog = activity.progressDialog;
    }

    public SubmissionCallback(CaptureCulturalCompetitions activity) {
        this.activity = activity;
        // This screen keeps its progress dialog in a field named pd.
        this.progressDialog = activity.pd;
    }

    public SubmissionCallback(TeachingMethodsActivity activity) {
        this.activity = activity;
        this.progressDialog = activity.progressDialog;
    }

    public SubmissionCallback(ClassesActivity activity) {
        this.activity = activity;
        this.progressDialog = activity.progressDialog;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // No body exists on a failed call, so the message is fixed.
        progressDialog.dismiss();
        AppUtils.showOkDialog("Data Submission Failed, please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        progressDialog.dismiss();
        // Retrofit gives a null body for non-2xx HTTP replies, which falls through to the last
        // branch.
        STISubmissionResponse stiSubmissionResponse = (STISubmissionResponse) response.body();
        // Codes are compared as text, ignoring case.
        if(stiSubmissionResponse!=null&&stiSubmissionResponse.getResponseCode()!=null&&stiSubmissionResponse.getResponseCode().equalsIgnoreCase("200")){
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Submitted Successfully", true);
        }else if(stiSubmissionResponse!=null&&stiSubmissionResponse.getResponseCode()!=null&&stiSubmissionResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), stiSubmissionResponse.getResponseMessage());
        }else if(stiSubmissionResponse!=null&&stiSubmissionResponse.getResponseCode()!=null&&stiSubmissionResponse.getResponseCode().equalsIgnoreCase("205")){
            // Not cancelable, so the user must press Ok, which runs ApprovalDialogClickListener
            // built with this callback.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(stiSubmissionResponse.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this)).show();
        }else if(stiSubmissionResponse!=null&&stiSubmissionResponse.getResponseMessage()!=null){
            AppUtils.showOkDialog(stiSubmissionResponse.getResponseMessage(), activity);
        }else {
            // Reached on a null body, or on a body with neither a matched code nor a message.
            AppUtils.showOkDialog("Submission failed, please try again", activity);
        }
    }
}
