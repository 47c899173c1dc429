/*
 * Turns a class chosen in the sports report's class spinner into a GET SPORTS REPORT request built
 * from the session data and the class id. The request is sent only when a network is present. The
 * chosen id is kept in the activity's selectedClass, which goes back to "" for the placeholder row
 * or when nothing is selected. The report list is emptied before any new report arrives.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.SportReportActivity;
import com.ap.sas.schoolactivities.beans.ClassDataList;
import com.ap.sas.schoolactivities.beans.ReportDataRequest;
import com.ap.sims.R;

/**
 * Class spinner of SportReportActivity (type 5, which is not kept). Position 0 is "Select Class",
 * so position n is classes entry n-1; a class fetches its players' report, which ApiCallback
 * (tag 16) lays out.
 */
public class ClassSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SportReportActivity activity;

    public ClassSpinnerListener(int type, SportReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Emptied first on every choice, so neither the placeholder nor a failed request leaves
        // the previous class's report on screen.
        activity.reportRecyclerView.setAdapter(null);
        if (position == 0) {
            activity.selectedClass = "";
            return;
        }
        // For example, position 2 reads classes entry 1. The cast assumes classes holds
        // ClassDataList objects.
        activity.selectedClass = ((ClassDataList) activity.classes.get(position - 1)).getClassId();
        ReportDataRequest request = new ReportDataRequest();
        request.setUserName(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setVersion(SessionData.appVersion);
        request.setModule("GET SPORTS REPORT");
        request.setSchoolId(SessionData.udiseCode);
        request.setClassId(activity.selectedClass);
        // The progress dialog is shown only when the call is actually attempted, and the exception
        // path dismisses it again before the exit dialog.
        if (AppUtils.isNetworkConnected(activity)) {
            activity.progressDialog.show();
            try {
                // Only exceptions thrown while creating or enqueueing the call are caught here;
                // the outcome of the request itself reaches the callback.
                activity.apiService.getReportData(request).enqueue(new ApiCallback(16, activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed due to exception", false);
            }
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Please connect to internet to get the data", false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.selectedClass = "";
    }
}
