/*
 * Retrofit callback that fills the baseline assessment screen for one student. On response code
 * 200 it sets the submit button to SUBMIT or UPDATE from the student's entry in assessmentItems,
 * takes the detail rows and saved results from the body, prefills each row's value from the result
 * with the same sub category, and installs a DetailsForm adapter on the activity's recycler view.
 * Codes 202 and 205 show the server message in dialogs. Any other reply, or a network failure,
 * hides the submit button, clears the adapter and shows an error. Each path dismisses the
 * activity's progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.BaselineAssessmentDataResponse;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaselineDataCallback implements Callback {
    public final BaselineAssessmentActivity activity;
    public final String studentId;

    public BaselineDataCallback(BaselineAssessmentActivity activity, String studentId) {
        this.activity = activity;
        this.studentId = studentId;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure gets the same teardown as a bad reply: no adapter, no submit button,
        // and a fixed retry message.
        activity.progressDialog.dismiss();
        activity.submitButton.setVisibility(View.GONE);
        activity.assessmentRecyclerView.setAdapter(null);
        AppUtils.showOkDialog("Data Request failed,Please try again", activity);
    }

    @Override
    public void onResponse(Call call, Response response1) {
        // Resetting both lists first means the non-200 paths leave empty lists rather than the
        // previous student's rows.
        activity.assessmentRows = new ArrayList<>();
        activity.assessmentResults = new ArrayList<>();
        BaselineAssessmentDataResponse res = (BaselineAssessmentDataResponse)response1.body();
        // A null body or a null response code skips all three code branches and lands in the
        // generic error branch.
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            // If several items match the student id, the last one decides the button text and
            // pendingValue; if none match, both keep their earlier values.
            for (int i = 0; i < activity.assessmentItems.size(); i++) {
                if (studentId.equals(activity.assessmentItems.get(i).getSTUDENT_ID())) {
                    if (activity.assessmentItems.get(i).getIsBaselineSubmitted().equalsIgnoreCase("Y"))
                        activity.submitButton.setText("UPDATE");
                    else
                        activity.submitButton.setText("SUBMIT");
                    // pendingValue holds the student's medium id and is passed to the DetailsForm
                    // adapter below.
                    activity.pendingValue = activity.assessmentItems.get(i).getMediumId();
                }
            }
            activity.submitButton.setVisibility(View.VISIBLE);
            activity.assessmentRows = res.getBaselineDetailsList();
            activity.assessmentResults = res.getOtherDetailsArrayList();
            if (activity.assessmentRows != null && 0 != activity.assessmentRows.size()) {
                for (int i = 0; i < activity.assessmentRows.size(); i++) {
                    // Every value is blanked before prefilling, so rows with no saved result show
                    // empty instead of the server's value.
                    activity.assessmentRows.get(i).setValue("");
                }
                for (int i = 0; i < activity.assessmentRows.size(); i++) {
                    // Because a sub category id can never equal both 01002 and the empty string,
                    // the middle test always holds; only rows in category 01 or 55 keep the
                    // visibility and mandatory flags the response gave them, and every other row
                    // is hidden and made optional.
                    if (!activity.assessmentRows.get(i).getCatId().equals("01")
                            && (!activity.assessmentRows.get(i).getSelectedSubCatId().equals("01002") || !activity.assessmentRows.get(i).getSelectedSubCatId().equals(""))
                            && !activity.assessmentRows.get(i).getCatId().equals("55")) {
                        activity.assessmentRows.get(i).setIsVisible("N");
                        activity.assessmentRows.get(i).setIsMandatory("N");
                    }
                    // Prefill values that were already saved for this sub category
                    for (int j = 0; j < activity.assessmentResults.size(); j++) {
                        // Matching is by exact sub category id; if several results share one id,
                        // the last one's value is kept.
                        if (activity.assessmentRows.get(i).getSelectedSubCatId().equals(activity.assessmentResults.get(j).getSubCatId())) {
                            activity.assessmentRows.get(i).setValue(MessageBuilder.start("").append(activity.assessmentResults.get(j).getValue()).toString());
                        }
                    }
                }
                // A new layout manager and adapter are built on every successful response,
                // replacing whatever the previous student showed.
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.assessmentRecyclerView.setLayoutManager(activity.layoutManager);
                activity.studentAdapter = new DetailsForm(activity.assessmentRows, activity.assessmentResults, activity, activity.database, activity.pendingValue);
                activity.assessmentRecyclerView.setAdapter(activity.studentAdapter);
                activity.progressDialog.dismiss();
            } else {
                activity.progressDialog.dismiss();
                activity.submitButton.setVisibility(View.GONE);
                // A non-cancelable dialog means only the Ok button, handled by
                // ApprovalDialogClickListener, can close it.
                new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                        .setMessage("No baseline data available for this student")
                        .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                        .show();
            }
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            activity.progressDialog.dismiss();
            // Code 202 hands the server's message to AppUtils.showFinishDialog instead of a plain
            // dialog.
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            activity.progressDialog.dismiss();
            // Code 205 shows the server's message in a non-cancelable dialog whose Ok button is
            // handled by DialogClickListener.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else {
            activity.progressDialog.dismiss();
            activity.submitButton.setVisibility(View.GONE);
            activity.assessmentRecyclerView.setAdapter(null);
            // The server's message is preferred; the fixed retry text is used only when there is
            // no body or no message.
            if (res != null && res.getResponseMessage() != null) {
                AppUtils.showOkDialog(res.getResponseMessage(), activity);
            } else {
                AppUtils.showOkDialog("Data Request failed,Please try again", activity);
            }
        }
    }

}
