/*
 * Loads the pending applications into ApplicationFormActivity. On code "200", the response's
 * reference list becomes the activity's dataList and feeds a new ApplicationListHolder on its
 * recyclerView. Every other outcome, including a failed call, ends in a dialog. The
 * unmatched-code, empty-body and failure paths use showDialogWithExit with its flag set to true,
 * not a plain Ok dialog.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationFormActivity;
import com.ap.sas.schoolactivities.beans.ApplicationFormRes;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the pending applications of ApplicationFormActivity. Response codes are
 * compared as strings, ignoring case.
 */
public class PendingApplicationsCallback implements Callback {
    public final ApplicationFormActivity activity;

    public PendingApplicationsCallback(ApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed first so that it closes for every outcome below.
        activity.progressDialog.dismiss();
        ApplicationFormRes applicationFormRes = (ApplicationFormRes) response.body();
        if (applicationFormRes != null && applicationFormRes.getResponseCode() != null && applicationFormRes.getResponseCode().equalsIgnoreCase("200")) {
            // dataList and the adapter receive the same list object from the response, so both
            // hold the same rows. A null list from the server is passed to both unchanged.
            activity.dataList = applicationFormRes.getAppReferenceNoLists();
            // A new layout manager is set on every successful response.
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            // A tap on a row opens the application with the type this screen was started for.
            activity.adapter = new ApplicationListHolder(activity, applicationFormRes.getAppReferenceNoLists(), activity.applicationType);
            activity.recyclerView.setAdapter(activity.adapter);
        } else if (applicationFormRes != null && applicationFormRes.getResponseCode() != null && applicationFormRes.getResponseCode().equalsIgnoreCase("202")) {
            // Code "202" passes the server's message to showFinishDialog.
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), applicationFormRes.getResponseMessage());
        } else if (applicationFormRes != null && applicationFormRes.getResponseCode() != null && applicationFormRes.getResponseCode().equalsIgnoreCase("205")) {
            // Not cancelable, so the session can only end through ApprovalDialogClickListener.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(applicationFormRes.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this)).show();
        } else if (applicationFormRes != null && applicationFormRes.getResponseMessage() != null) {
            // Any other code with a message, such as "400", shows that message through
            // showDialogWithExit.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), applicationFormRes.getResponseMessage(), true);
        } else {
            // Reached when the body is null, or when it matches no code and has no message.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Fetching Failed, please try again", true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        // onFailure runs when no response arrived. It uses the same exit dialog with a
        // server-error text.
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Fetching Failed due to server error, please try again", true);
    }
}
