/*
 * Turns one Retrofit answer into screen updates. It first dismisses the screen's progress dialog
 * and reads the response code and message from whichever response bean came back. On code 200 it
 * dispatches on tag to fill a spinner or the report table, or to show the server's message. Codes
 * 202 and 205, any other message and a missing body each get their own dialog. The lists and views
 * it writes belong to the activity, whose spinners and adapter then read them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.petmodules.MandalSelectionActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SportReportActivity;
import com.ap.sas.schoolactivities.beans.AgeCategoryData;
import com.ap.sas.schoolactivities.beans.AgeCategoryDataResponse;
import com.ap.sas.schoolactivities.beans.ClassDataList;
import com.ap.sas.schoolactivities.beans.ClassDataResponse;
import com.ap.sas.schoolactivities.beans.ReportData;
import com.ap.sas.schoolactivities.beans.ReportDataResponse;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sas.schoolactivities.beans.TeamOrPlayerData;
import com.ap.sas.schoolactivities.beans.TeamPlayerNamesResponse;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the sport report and mandal selection screens; tag tells the call apart:
 * 15 the classes and 16 the report of a class (SportReportActivity), 0 the age categories, 1 the
 * team or player names and 2 the submission (MandalSelectionActivity).
 */
public class ApiCallback implements Callback {
    /**
     * Fixed at construction, it picks both the activity cast and the branch taken on success, so a
     * tag must match the activity passed with it.
     */
    public final int tag;
    public final Activity activity;

    public ApiCallback(int tag, Activity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * Tags 15 and 16 cast to SportReportActivity and every other tag to MandalSelectionActivity,
     * so a mismatched pair fails with ClassCastException.
     */
    public ProgressDialog progressDialog() {
        if (tag == 15 || tag == 16) {
            return ((SportReportActivity) activity).progressDialog;
        }
        return ((MandalSelectionActivity) activity).progressDialog;
    }

    /**
     * Called when no HTTP response arrived, for example on a network error or a timeout, or when
     * the body could not be converted.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        progressDialog().dismiss();
        AppUtils.showOkDialog(activity.getString(R.string.Something_went_wrong_Please_Try_again), activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        progressDialog().dismiss();
        // The body is null for a non-2xx HTTP status, which leaves code and message null, so the
        // generic error dialog is shown.
        Object body = response.body();
        String code = null;
        String message = null;
        // Each response bean is checked by its class to reach its own getters for code and
        // message.
        if (body instanceof ClassDataResponse) {
            code = ((ClassDataResponse) body).getResponseCode();
            message = ((ClassDataResponse) body).getResponseMessage();
        } else if (body instanceof ReportDataResponse) {
            code = ((ReportDataResponse) body).getResponseCode();
            message = ((ReportDataResponse) body).getResponseMessage();
        } else if (body instanceof AgeCategoryDataResponse) {
            code = ((AgeCategoryDataResponse) body).getResponseCode();
            message = ((AgeCategoryDataResponse) body).getResponseMessage();
        } else if (body instanceof TeamPlayerNamesResponse) {
            code = ((TeamPlayerNamesResponse) body).getResponseCode();
            message = ((TeamPlayerNamesResponse) body).getResponseMessage();
        } else if (body instanceof SubmissionResponse) {
            code = ((SubmissionResponse) body).getResponseCode();
            message = ((SubmissionResponse) body).getResponseMessage();
        }
        if (code != null && code.equalsIgnoreCase("200")) {
            // Tag 2, the submission, has no case of its own and falls to default, which shows the
            // server's message.
            switch (tag) {
                case 15:
                    showClasses((SportReportActivity) activity, (ClassDataResponse) body);
                    break;
                case 16:
                    showReport((SportReportActivity) activity, (ReportDataResponse) body);
                    break;
                case 0: {
                    MandalSelectionActivity mandal = (MandalSelectionActivity) activity;
                    // Both lists are cleared and the prompt re-added first, so a repeated answer
                    // replaces the entries instead of appending them, and spinner position n stays
                    // ageCategories entry n-1.
                    mandal.ageCategories.clear();
                    mandal.ageOptions.clear();
                    mandal.ageOptions.add("Select One");
                    // A null list leaves the spinner with only "Select One".
                    if (((AgeCategoryDataResponse) body).getAgeCategoryList() != null) {
                        mandal.ageCategories.addAll(((AgeCategoryDataResponse) body).getAgeCategoryList());
                    }
                    for (int i = 0; i < mandal.ageCategories.size(); i++) {
                        mandal.ageOptions.add(((AgeCategoryData) mandal.ageCategories.get(i)).getAgeCategoryName());
                    }
                    SpinnerUtils.setOptions(activity, mandal.ageSpinner, mandal.ageOptions);
                    break;
                }
                case 1: {
                    MandalSelectionActivity mandal = (MandalSelectionActivity) activity;
                    mandal.teamsOrPlayers.clear();
                    mandal.nameOptions.clear();
                    // The same rebuild as the age categories: position n of namesSpinner is
                    // teamsOrPlayers entry n-1.
                    mandal.nameOptions.add("Select One");
                    if (((TeamPlayerNamesResponse) body).getTeamOrPlayerNames() != null) {
                        mandal.teamsOrPlayers.addAll(((TeamPlayerNamesResponse) body).getTeamOrPlayerNames());
                    }
                    for (int i = 0; i < mandal.teamsOrPlayers.size(); i++) {
                        mandal.nameOptions.add(((TeamOrPlayerData) mandal.teamsOrPlayers.get(i)).getTeamOrPlayerName());
                    }
                    SpinnerUtils.setOptions(activity, mandal.namesSpinner, mandal.nameOptions);
                    break;
                }
                default:
                    AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), message, true);
                    break;
            }
        } else if (code != null && code.equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), message);
        } else if (code != null && code.equalsIgnoreCase("205")) {
            // The dialog cannot be dismissed without Ok, and its ApprovalDialogClickListener
            // receives this callback rather than the activity.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        } else if (message != null) {
            // Any code other than 200, 202 and 205 that came with a message shows that message as
            // it is.
            AppUtils.showOkDialog(message, activity);
        } else {
            AppUtils.showOkDialog(activity.getString(R.string.Something_went_wrong_Please_Try_again), activity);
        }
    }

    /**
     * "Select Class" holds position 0, so spinner position n is classes entry n-1.
     */
    public void showClasses(SportReportActivity report, ClassDataResponse response) {
        // A null list becomes an empty one, so report.classes is never null after this and the
        // spinner then holds only "Select Class".
        report.classes = response.getClassDataList() != null ? response.getClassDataList() : new ArrayList<ClassDataList>();
        ArrayList<String> classNames = new ArrayList<>();
        classNames.add("Select Class");
        for (int i = 0; i < report.classes.size(); i++) {
            classNames.add(((ClassDataList) report.classes.get(i)).getClassName());
        }
        SpinnerUtils.setOptions(activity, report.classSpinner, classNames);
    }

    /**
     * The report is laid out as a table: headerRows names the columns, cellRows holds one row of
     * cells per player and columnRows the row numbers (SportReportAdapter shows them).
     */
    public void showReport(SportReportActivity report, ReportDataResponse response) {
        // All three lists are cleared first, so a second fetch replaces the earlier table instead
        // of adding to it.
        report.headerRows.clear();
        report.cellRows.clear();
        report.columnRows.clear();
        // These four headers must stay in the same order as the four cells added for each player
        // below.
        report.headerRows.addAll(Arrays.asList("Player ID", "Player Name", "Sport", "Date of Birth"));
        if (response.getReportList() != null) {
            for (ReportData reportData : response.getReportList()) {
                report.cellRows.add(new ArrayList<>(Arrays.asList(reportData.getPlayerId(), reportData.getPlayerName(), reportData.getSportName(), reportData.getDob())));
                // The row number is the count after adding, so rows read 1, 2, 3 and so on, and
                // the first player gets "1".
                report.columnRows.add(String.valueOf(report.cellRows.size()));
            }
        }
        // The adapter is set even when there is no data, so an empty table replaces an earlier
        // report's rows behind the dialog.
        if (report.cellRows.isEmpty()) {
            AppUtils.showOkDialog("No Data found", report);
        }
        report.reportRecyclerView.setLayoutManager(new LinearLayoutManager(report));
        report.reportRecyclerView.setAdapter(new SportReportAdapter(report));
    }
}
