/*
 * Handles both Retrofit replies of the sports reports screen, and tag tells them apart. The code
 * and message are read from whichever body type arrived. Code 200 either fills the reports
 * RecyclerView or hands the report data to the PDF step. Codes 202 and 205 get their own dialogs,
 * and anything else shows an exit dialog. The tag also sets the last argument of
 * showDialogWithExit, which is true only for the list request.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.reports.SportsReportsActivity;
import com.ap.sas.schoolactivities.beans.SportReportDataResponse;
import com.ap.sas.schoolactivities.beans.SportsReportsResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of SportsReportsActivity: tag 0 the list of the school's reports, tag 1 a chosen
 * report, which is written to a PDF and opened (SportsReportsActivity.createAndOpenReportPdf).
 */
public class ReportListCallback implements Callback {
    public final SportsReportsActivity activity;
    /**
     * 0 means the reports list request and any other value means the single report request, since
     * only 0 is tested.
     */
    public final int tag;

    public ReportListCallback(SportsReportsActivity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public void dismissProgress() {
        // Dismissal is skipped when no dialog was created, when it is already hidden, or when the
        // activity is finishing, so a late reply doesn't touch a closing screen's dialog.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        // A network or conversion failure shows the generic message, and tag == 0 passes true only
        // for the list request.
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), activity.getString(R.string.Something_went_wrong_Please_Try_again), tag == 0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String code = null;
        String message = null;
        // The body is tested by type, not by tag. A null body or any other type leaves code and
        // message null, so the reply falls through to the generic message at the end.
        if (response.body() instanceof SportsReportsResponse) {
            code = ((SportsReportsResponse) response.body()).getResponseCode();
            message = ((SportsReportsResponse) response.body()).getResponseMessage();
        } else if (response.body() instanceof SportReportDataResponse) {
            code = ((SportReportDataResponse) response.body()).getResponseCode();
            message = ((SportReportDataResponse) response.body()).getResponseMessage();
        }
        // A null code never counts as success. "200" is compared ignoring case.
        if (code != null && code.equalsIgnoreCase("200")) {
            if (tag == 0) {
                dismissProgress();
                activity.reportsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.reportsRecyclerView.setAdapter(new SportsReportsAdapter(activity, ((SportsReportsResponse) response.body()).getReportsList(), activity));
            } else {
                // The PDF step dismisses the progress dialog itself.
                SportsReportsActivity.createAndOpenReportPdf(activity, (SportReportDataResponse) response.body());
            }
            return;
        }
        dismissProgress();
        // Code 202 gets the finish dialog. Code 205 gets a dialog that can't be cancelled, whose
        // Ok goes to ApprovalDialogClickListener with this callback.
        if (code != null && code.equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), message);
        } else if (code != null && code.equalsIgnoreCase("205")) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        } else if (message != null) {
            // Any other code shows the server's message when there is one.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), message, tag == 0);
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), activity.getString(R.string.Something_went_wrong_Please_Try_again), tag == 0);
        }
    }
}
