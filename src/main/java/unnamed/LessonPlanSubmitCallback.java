package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;
import com.ap.sas.schoolactivities.beans.LessonPlanSubmitResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class represents implementation for Retrofit's callback for lesson plan submission to server
 * and is used to process the response given by server.
 *
 * - This top-level class has the following usages:
 * <ul>
 * <li>It contains implementation for the framework callbacks and these are:</li>
 * <ul>
 * <li>{@link #onFailure(Call, Throwable)}- This will be set as the process for failed attempts to
 * submit a lesson plan.
 * <li>{@link #onResponse(Call, Response)}- This will be set as the process for retrieving lesson
 * plan submission response from server.
 * </ul>
 * </ul><br>
 *
 * -------= Notes: =-------
 * See the comments given with each of the class's method for some details.<br>
 */
public class LessonPlanSubmitCallback implements Callback {
    //<editor-fold desc="Fields">
    public final LessonPreparationActivity activity;
    //</editor-fold>

    /**
     * Constructs a new instance of this class
     *
     * @param activity the {@link LessonPreparationActivity} to perform required operations.
     */
    public LessonPlanSubmitCallback(final LessonPreparationActivity activity) {
        this.activity = activity;
    }

    //<editor-fold desc="Retrofit callbacks">

    /**
     * Used to process the response of server for lesson plan submission request.
     *
     * @param call     callback for submit request.
     * @param response response from server.
     */
    @Override
    public void onResponse(final Call call, final Response response) {
        // The progress dialog is dismissed first on every outcome, including an empty body, so it
        // never stays open behind the result dialog.
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for an unsuccessful HTTP response, which falls through to the
        // generic failure message below.
        LessonPlanSubmitResponse resObj = (LessonPlanSubmitResponse) response.body();
        // Codes are compared as strings, ignoring case. Only "200" passes true to
        // showDialogWithExit.
        if (resObj != null && resObj.getResponseCode() != null &&
                resObj.getResponseCode().equalsIgnoreCase("200")) {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name),
                    "Lesson plan submitted successfully", true);
        } else if (resObj != null && resObj.getResponseCode() != null &&
                resObj.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name),
                    resObj.getResponseMessage());
        } else if (resObj != null && resObj.getResponseCode() != null &&
                resObj.getResponseCode().equalsIgnoreCase("205")) {
            // For "205" the server message needs an explicit Ok, since the dialog cannot be
            // cancelled. DialogClickListener holds this callback and handles the click.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(resObj.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (resObj != null && resObj.getResponseMessage() != null) {
            // Any other code that carries a message shows the server's own text.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name),
                    resObj.getResponseMessage(), false);
        } else {
            // Reached when there is no body, or no code and no message.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name),
                    "Data Submission Failed, please try again", false);
        }
    }

    /**
     * Displays error dialog when requests get failed.
     *
     * @param call the call attempted.
     * @param t    the {@link Throwable} object occurred.
     */
    @Override
    public void onFailure(final Call call, final Throwable t) {
        activity.progressDialog.dismiss();
        // Transport errors end here without any response code, so only a generic retry message can
        // be shown.
        AppUtils.showOkDialog("Data Submission Failed due to server error, please try again", activity);
    }

    //</editor-fold>
}
