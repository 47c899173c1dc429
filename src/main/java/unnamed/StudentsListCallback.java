/*
 * Handles the reply to a student-list request for one of two screens, chosen by the constructor
 * used. Every reply and failure first closes that screen's progress dialog. A 200 reply then shows
 * the students in a ChildAdapter, or an empty state. The team screen takes the reply's list object
 * as its studentsList, while the registration screen clears and refills its own childList. Codes
 * 202 and 205 and errors go to shared dialogs that use the stored activity as their context.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.petmodules.StudentRegistration;
import com.ap.sas.schoolactivities.activities.petmodules.TFRegistrationActivity;
import com.ap.sas.schoolactivities.beans.TFStudentsListResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the students lists: type 0 the students of a team's game
 * (TFRegistrationActivity, FLAG "Y" for the team's members), type 1 the students of a class for a
 * game registration (StudentRegistration, FLAG "Y" for those already registered). The list is shown
 * with check boxes (ChildAdapter).
 */
public class StudentsListCallback implements Callback {
    // selects the screen; set by the constructor used
    public final int type;
    /**
     * Kept as a plain Activity so that the dialogs can use it directly; the screen-specific fields
     * are reached by casting according to type.
     */
    public final Activity activity;

    public StudentsListCallback(TFRegistrationActivity activity) {
        this.type = 0;
        this.activity = activity;
    }

    public StudentsListCallback(StudentRegistration activity) {
        this.type = 1;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        AppUtils.showOkDialog("Data Loading Failed due to server error, please try again", activity);
    }

    public void dismissProgress() {
        // Type 0 casts to the team screen and any other value to the registration screen, so type
        // must match the class of the activity the constructor received.
        if (type == 0) {
            ((TFRegistrationActivity) activity).progressDialog.dismiss();
        } else {
            ((StudentRegistration) activity).progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        dismissProgress();
        TFStudentsListResponse res = (TFStudentsListResponse) response.body();
        if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
            if (type == 0) {
                TFRegistrationActivity tfActivity = (TFRegistrationActivity) activity;
                // The reply's list object itself becomes studentsList and may be null.
                tfActivity.studentsList = res.getStudentsList();
                // A null list and an empty list both hide the prompt and show the no-students
                // text.
                if (tfActivity.studentsList == null || tfActivity.studentsList.isEmpty()) {
                    tfActivity.childRecyclerView.setAdapter(null);
                    tfActivity.selectChildText.setVisibility(View.GONE);
                    tfActivity.noChildText.setVisibility(View.VISIBLE);
                } else {
                    tfActivity.childAdapter = new ChildAdapter(tfActivity, tfActivity.studentsList);
                    tfActivity.childRecyclerView.setLayoutManager(new LinearLayoutManager(tfActivity));
                    tfActivity.childRecyclerView.setAdapter(tfActivity.childAdapter);
                    tfActivity.selectChildText.setVisibility(View.VISIBLE);
                    tfActivity.noChildText.setVisibility(View.GONE);
                }
            } else {
                StudentRegistration registration = (StudentRegistration) activity;
                // childList is cleared and refilled in place, so the activity keeps the same list
                // object that the adapter below is given.
                registration.childList.clear();
                if (res.getStudentsList() != null) {
                    registration.childList.addAll(res.getStudentsList());
                }
                // With no students the submit button stays hidden and a dialog tells the user.
                if (registration.childList.isEmpty()) {
                    registration.childRecyclerView.setAdapter(null);
                    registration.submitButton.setVisibility(View.GONE);
                    AppUtils.showOkDialog("No students found", registration);
                } else {
                    registration.childRecyclerView.setLayoutManager(new LinearLayoutManager(registration));
                    registration.childRecyclerView.setAdapter(new ChildAdapter(registration, registration.childList));
                    registration.submitButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getResponseMessage());
        } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
            // A 205 reply needs an acknowledgement; the Ok listener receives this callback, and
            // with it the type and the activity.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(res.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();
        } else if (res != null && res.getResponseMessage() != null) {
            // For any other code the server's message is shown when there is one; otherwise a
            // fixed text covers a null body or a null message.
            AppUtils.showOkDialog(res.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data Loading Failed, please try again", activity);
        }
    }
}
