/*
 * Handles the server's answer to a nearby-schools request. Both callbacks first dismiss the
 * progress dialog that NearbySchoolsClickListener showed. onResponse then picks one outcome by
 * checking the response code in order, and onFailure covers a call that got no response. On
 * success, the activity's shared nearbySchoolsList is refilled in place and passed to a new
 * NearbySchoolsAdapter on rcvSchoolsNearby before nearbySchoolsDialog is shown.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.ap.sas.schoolactivities.beans.GetNearbySchoolsData;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the nearby schools of ApplicationListActivity: on "200" the schools fill
 * nearbySchoolsList and are shown in nearbySchoolsDialog.
 */
public class NearbySchoolsCallback implements Callback {
    public final ApplicationListActivity activity;

    public NearbySchoolsCallback(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed first so that it closes for every outcome below.
        activity.progressDialog.dismiss();
        // body() is null for an unsuccessful or empty HTTP response. Each branch below checks for
        // null first, so a null body ends at the generic message.
        GetNearbySchoolsData nearbySchoolsData = (GetNearbySchoolsData) response.body();
        if (nearbySchoolsData != null && nearbySchoolsData.getResponseCode() != null && nearbySchoolsData.getResponseCode().equalsIgnoreCase("200")) {
            // Clearing first drops the schools from an earlier lookup. A null school list leaves
            // the dialog empty instead of failing.
            activity.nearbySchoolsList.clear();
            if (nearbySchoolsData.getNearbySchoolsList() != null) {
                activity.nearbySchoolsList.addAll(nearbySchoolsData.getNearbySchoolsList());
            }
            activity.rcvSchoolsNearby.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            // The adapter wraps the same list object that was just refilled, not a copy.
            activity.rcvSchoolsNearby.setAdapter(new NearbySchoolsAdapter(activity.nearbySchoolsList));
            activity.nearbySchoolsDialog.show();
        } else if (nearbySchoolsData != null && nearbySchoolsData.getResponseCode() != null && nearbySchoolsData.getResponseCode().equalsIgnoreCase("202")) {
            // Code "202" passes the server's message to AppUtils.showFinishDialog.
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), nearbySchoolsData.getResponseMessage());
        } else if (nearbySchoolsData != null && nearbySchoolsData.getResponseCode() != null && nearbySchoolsData.getResponseCode().equalsIgnoreCase("205")) {
            // Not cancelable, so the session can only end through ApprovalDialogClickListener.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(nearbySchoolsData.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this)).show();
        } else if (nearbySchoolsData != null && nearbySchoolsData.getResponseMessage() != null) {
            // Any other code that comes with a message shows that message. For example, a code of
            // "500" with text shows the text.
            AppUtils.showOkDialog(nearbySchoolsData.getResponseMessage(), activity);
        } else {
            // Reached when the body is null, or when it matches no code and has no message.
            AppUtils.showOkDialog("Data Fetching Failed, please try again", activity);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        // onFailure runs when no response arrived, such as on a network or conversion error.
        AppUtils.showOkDialog("Data Fetching Failed due to server error, please try again", activity);
    }
}
