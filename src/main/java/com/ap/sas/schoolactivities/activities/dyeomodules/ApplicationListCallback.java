/*
 * Handles the result of a fetch for ApplicationListActivity: the activity's progress dialog is
 * dismissed first in both outcomes, then onResponse branches on the response code string. "200"
 * stores the returned list on the activity and binds it to its RecyclerView through the activity's
 * inner ApplicationAdapter; "202" and "205" show the server message in different dialogs. Other
 * responses that carry a message show it in an exit dialog, and anything else gets a generic
 * failure text.
 */
package com.ap.sas.schoolactivities.activities.dyeomodules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.beans.GetApplicationFormResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.ApprovalDialogClickListener;

public class ApplicationListCallback implements Callback {
    public final ApplicationListActivity activity;
    public ApplicationListCallback(ApplicationListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        GetApplicationFormResponse response1 = (GetApplicationFormResponse) response.body();
        // Codes are compared as strings, ignoring case; for an unsuccessful HTTP status Retrofit's
        // body() is null, so such responses reach the final else.
        if (response1 != null && response1.getResponseCode() != null && response1.getResponseCode().equalsIgnoreCase("200")) {
            activity.dataList = response1.getApplicationDataList();
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
            activity.textRecyclerView.setLayoutManager(layoutManager);
            // The adapter is an inner class, so it must be created through the activity instance.
            activity.adapter = activity.new ApplicationAdapter(activity.dataList);
            activity.textRecyclerView.setAdapter(activity.adapter);
        } else if (response1 !=null&&response1.getResponseCode()!=null && response1.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), response1.getResponseMessage());
        } else if (response1 !=null&&response1.getResponseCode()!=null && response1.getResponseCode().equalsIgnoreCase("205")){
            // For "205" the dialog cannot be cancelled, so only Ok closes it; its listener is
            // given this callback.
            new android.app.AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(response1.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        } else if (response1!=null && response1.getResponseMessage() != null) {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), response1.getResponseMessage(), true);
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Fetching Failed, please try again", true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Called for network errors or a body that cannot be converted; the dialog is dismissed
        // before the exit dialog appears.
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Fetching Failed due to server error, please try again", true);
    }
}
