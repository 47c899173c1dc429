/*
 * Handles the server's answer to the pending-count request. Code "200" stores the medium, class
 * and subject counts on the activity and rebuilds the medium spinner. Codes "202" and "205" get
 * their own dialogs. Any other answer, or a failed call, shows an exit dialog with the server's
 * message or a generic one.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.beans.LPACountResponse;
import com.ap.sas.schoolactivities.beans.PendingCountMedium;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the pending lesson plan counts by medium, class and subject, and fills the medium
 * spinner. The class and subject spinners are filled from the stored counts as the user narrows
 * down.
 */
public class LessonCountCallback implements Callback {
    public final LessonApprovalActivity activity;

    public LessonCountCallback(LessonApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The wait dialog goes away on every path before any message is shown.
        activity.waitDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.waitDialog.dismiss();
        LPACountResponse res = (LPACountResponse) response.body();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            // A missing medium list becomes an empty list, so the loop and the isEmpty check below
            // need no null test.
            activity.pendingMediums = res.getPendingMediumCount() != null ? res.getPendingMediumCount() : new ArrayList<PendingCountMedium>();
            if (res.getPendingCountClass() != null) {
                // When the server omits the class or subject counts, the lists already held by the
                // activity are kept.
                activity.pendingClasses = res.getPendingCountClass();
            }
            if (res.getPendingCountSubject() != null) {
                activity.pendingSubjects = res.getPendingCountSubject();
            }
            // Each medium shows with its count of pending plans, e.g. "English (3)".
            activity.mediumList.clear();
            // The placeholder takes position 0, so spinner position n is pendingMediums entry n-1.
            activity.mediumList.add("Select One");
            for (PendingCountMedium medium : activity.pendingMediums) {
                activity.mediumList.add(medium.getMediumName() + " (" + medium.getPendingCount() + ")");
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.mediumList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.mediumSpinner.setAdapter(adapter);
            // The spinner is still set up, holding only the placeholder, before the empty notice
            // appears.
            if (activity.pendingMediums.isEmpty()) {
                AppUtils.showOkDialog("No lesson plans are pending for approval", activity);
            }
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            // Code "202" shows the server's message in a finishing dialog.
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            // Code "205" gets a dialog the user cannot cancel; its Ok button goes to
            // DialogClickListener, which is given this callback.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            // Any other answer that carries a message shows it, with an exit option.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), res.getResponseMessage(), true);
        } else {
            // Reached when there is no body (Retrofit gives none for an HTTP error) or no code and
            // no message.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", true);
        }
    }
}
