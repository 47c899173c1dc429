/*
 * Shows the signed-in teacher's header details and requests the list of pending applications of
 * one kind. onCreate builds an AppComponent from an AppModule to obtain the ApiService, restores
 * session values from the "SIMS_AP" preferences into SessionData, then uses the "Application"
 * intent extra both for the title and for the flag sent in the request. The request is enqueued
 * with a PendingApplicationsCallback that holds this activity. Back always leads to
 * DashboardActivity.
 */
package com.ap.sas.schoolactivities.activities.dyeomodules;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.beans.ApplicationFormReq;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.ApplicationListHolder;
import unnamed.BaseActivity;
import unnamed.PendingApplicationsCallback;
import unnamed.SessionData;

public class ApplicationFormActivity extends BaseActivity{
    public TextView schoolNameView, teacherNameView, udiseView, loginIdView, moduleNameView;
    public RecyclerView recyclerView;
    public TextView appListView;
    public ProgressDialog progressDialog;
    public LinearLayout nameLayout,loginLayout,udiseLayout,schoolLayout;
    public ArrayList dataList;
    /**
     * Starts as "" but onCreate replaces it with the "Application" extra, which is null when the
     * extra is absent.
     */
    public String applicationType;
    public ApplicationListHolder adapter;
    public ApiService apiService;
    public ArrayList items =new ArrayList();

    public ApplicationFormActivity() {
        new ArrayList();
        dataList= new ArrayList();
        applicationType="";
    }

    /**
     * Starts DashboardActivity and finishes this activity, so back leaves this screen instead of
     * returning to whatever opened it.
     */
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent( ApplicationFormActivity.this, DashboardActivity.class);
        startActivity(backIntent);
        finish();
    }
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicaton_form);

        // The module receives this activity as its context; the ApiService used below comes from
        // this component's provider.
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) componentBuilder.build();

        appComponent.databaseProvider.get();
        apiService = (ApiService) appComponent.apiServiceProvider.get();

        SharedPreferences preferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId =preferences.getString("userId", "");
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

        schoolNameView = findViewById(R.id.school_name);
        teacherNameView = findViewById(R.id.teachername);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);
        recyclerView = findViewById(R.id.appRV);
        appListView = findViewById(R.id.app_list);
        moduleNameView = findViewById(R.id.module_name_tv);
        nameLayout = findViewById(R.id.nameLyt);
        loginLayout = findViewById(R.id.loginLyt);
        udiseLayout = findViewById(R.id.udiseLyt);
        schoolLayout = findViewById(R.id.sclLyt);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        // A missing extra yields null; every later comparison checks for null first.
        applicationType = (String) intent.getStringExtra("Application");

        // Matching ignores case but needs the exact text, including the two spaces in "School
        // Recognition  Request"; any other value leaves the layout's title unchanged.
        if (applicationType != null&&applicationType.equalsIgnoreCase("New School Request")) {
            moduleNameView.setText(applicationType);
        } else if (applicationType != null &&applicationType.equalsIgnoreCase("School Recognition  Request")) {
            moduleNameView.setText(applicationType);
        }
        // roleId is not loaded from preferences here, so it keeps whatever value was set
        // before. For "52" the name and login rows are shown and the school and UDISE rows are
        // hidden.
        if(SessionData.roleId!=null && SessionData.roleId.equalsIgnoreCase("52")){
            nameLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            schoolLayout.setVisibility(View.GONE);
            udiseLayout.setVisibility(View.GONE);
        }

        // All four header texts are set for every role, including rows the previous block may have
        // hidden.
        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        try {
            // Replaces the "Please wait..." message set above for this load.
            progressDialog.setMessage("Getting data...");
            progressDialog.show();
            ApplicationFormReq request = new ApplicationFormReq();
            request.setUsername(SessionData.userId);
            request.setSessionId(SessionData.sessionId);
            request.setVersion(SessionData.appVersion);
            request.setModule("GET PENDING APPLICATIONS");
            request.setSchoolId(SessionData.udiseCode);
            // "New School Request" sends flag "Permission" and "School Recognition  Request" sends
            // "Recognition"; for any other or null value no flag is set.
            if (applicationType != null && applicationType.equalsIgnoreCase("New School Request")) {
                request.setFlag("Permission");
            } else if (applicationType != null && applicationType.equalsIgnoreCase("School Recognition  Request")) {
                request.setFlag("Recognition");
            }

            // When offline the dialog is dismissed and an exit dialog is shown, so no request is
            // made.
            if (AppUtils.isNetworkConnected(this)) {
                try {
                    // The call is asynchronous; the list is filled in PendingApplicationsCallback,
                    // not here.
                    apiService.getPendingApplications(request).enqueue(new PendingApplicationsCallback(this));
                }   catch (Exception e) {
                    progressDialog.dismiss();
                    AppUtils.showDialogWithExit(ApplicationFormActivity.this, getResources().getString(R.string.app_name), "Data Fetching Failed due to exception", true);
                }
            }else {
                progressDialog.dismiss();
                AppUtils.showDialogWithExit(ApplicationFormActivity.this, getResources().getString(R.string.app_name), "Please connect to internet to submit the data", true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(ApplicationFormActivity.this, getString(R.string.app_name), "Data Fetching Failed due to exception", true);
        }
    }
}
