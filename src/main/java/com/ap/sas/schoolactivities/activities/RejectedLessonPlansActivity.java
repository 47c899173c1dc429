/*
 * Shows the teacher's rejected lesson plans. onCreate restores the session values from the
 * "SIMS_AP" preferences into SessionData and shows them in the header. It then builds a "GET
 * REJECTED LESSON PLANS" request from those values and enqueues it, and LessonPlansCallback
 * handles the reply with this activity. A missing network or an exception ends in an exit dialog
 * rather than an empty screen, and Back always goes to the dashboard.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.RejectedLessonPlanRequest;
import com.ap.sas.schoolactivities.beans.RejectedLessonPlans;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.LessonPlansCallback;
import unnamed.RejectedPlansHolder;
import unnamed.SessionData;

public class RejectedLessonPlansActivity extends BaseActivity implements RejectedPlansHolder.PlanClickListener {

    public ApiService apiService;
    public RecyclerView lessonPlanRecyclerView;
    /**
     * Starts empty, created in the constructor, so it is never null before the server reply
     * arrives.
     */
    public ArrayList<RejectedLessonPlans> lessonPlans;
    public ProgressDialog progressDialog;
    public TextView teacherNameView, udiseView, loginIdView,schoolNameView;
    public String mediumId, classId, subjectId, lessonName;

    public RejectedLessonPlansActivity() {
        new ArrayList<>();
        lessonPlans = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Opens the dashboard and finishes this screen, so this screen is not left in the back
        // stack.
        Intent intent = new Intent(RejectedLessonPlansActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rejected_lesson_plans);
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) componentBuilder.build();
        apiService = (ApiService) appComponent.apiServiceProvider.get();
        // These session values must be loaded before the request below, which is built from them.
        // Any missing key becomes "".
        SharedPreferences preferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = preferences.getString("userId", "");
        SessionData.teacherName = preferences.getString("teacherName", "");
        preferences.getString("userType", "");
        preferences.getString("districtName", "");
        preferences.getString("mandalName", "");
        SessionData.schoolName = preferences.getString("schoolName", "");
        SessionData.udiseCode = preferences.getString("UDISECode", "");
        SessionData.sessionId = preferences.getString("sessionId", "");
        SessionData.schoolType = preferences.getString("schoolType", "");
        preferences.getString("districtId", "");
        preferences.getString("mandalId", "");
        SessionData.appVersion = preferences.getString("app_version", "");
        lessonPlanRecyclerView = findViewById(R.id.rejected_lesson_plan_RV);
        teacherNameView = findViewById(R.id.teachername);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);
        schoolNameView = findViewById(R.id.school_name);
        // The header shows the teacher name, UDISE code, login id and school name restored just
        // above.
        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        // The outer catch also covers failures while building the request or showing the dialog.
        // Every failure path dismisses the dialog before showing the exit dialog.
        try {
            // Replaces the message set a few lines above, before the dialog is first shown.
            progressDialog.setMessage("Please Wait processing...");
            progressDialog.show();
            RejectedLessonPlanRequest request = new RejectedLessonPlanRequest();
            request.setUsername(SessionData.userId);
            request.setSessionId(SessionData.sessionId);
            request.setVersion(SessionData.appVersion);
            request.setModule("GET REJECTED LESSON PLANS");
            request.setSchoolCategory(SessionData.schoolType);
            // The UDISE code is sent as the school id and the school type as the school category.
            request.setSchoolId(SessionData.udiseCode);

            if (AppUtils.isNetworkConnected(this)){
                try {
                    // Asynchronous, so on success dismissing the dialog and filling the list are
                    // left to LessonPlansCallback.
                    apiService.getRejectedLessonPlans(request).enqueue(new LessonPlansCallback(this));
                } catch (Exception exception) {
                    progressDialog.dismiss();
                    AppUtils.showDialogWithExit(this, getString(R.string.app_name), "Data Loading Failed due to exception", true);
                }
            }

            else {
                progressDialog.dismiss();
                // Without a network no request is made, and the exit dialog is shown with true as
                // its last argument.
                AppUtils.showDialogWithExit(this, getString(R.string.app_name), "Please connect to internet to get the data", true);
            }
        } catch (Exception exception) {
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(
                    this, getString(R.string.app_name), "Data Loading Failed due to exception", true
            );
        }
    }
}
