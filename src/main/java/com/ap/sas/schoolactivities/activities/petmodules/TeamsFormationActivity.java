/*
 * Lists the teams registered for the current school and offers a button for adding a team.
 * onCreate restores SessionData from the "SIMS_AP" preferences, fills the header views from it and
 * hands the add button a TfRegistrationClickListener built with this activity. It then takes the
 * API service from the app component, shows a blocking progress dialog and sends a
 * TFTeamsListRequest, whose reply goes to TeamsListCallback together with this activity. Being
 * offline or hitting an exception ends in an exit-style dialog instead of a request.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.TFTeamsListRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.AppComponent;
import unnamed.SessionData;
import unnamed.TeamListHolder;
import unnamed.TeamsListCallback;
import unnamed.TfRegistrationClickListener;

public class TeamsFormationActivity extends BaseActivity {
    public RecyclerView teamsRecyclerView;
    /**
     * Raw list that starts empty; nothing in onCreate adds to it or reads it.
     */
    public List teamsList = new ArrayList<>();
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public Button addTeamButton;
    public TextView udise, schoolName, teacherName, loginId;
    /**
     * Not assigned in onCreate, so it stays null unless code that is handed this activity sets it.
     */
    public TeamListHolder teamsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_formation);
        // Preferences are read before the header views are filled, so the header shows the stored
        // values; missing keys become empty strings.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        sharedPreferences.getString("userType", "");
        sharedPreferences.getString("districtName", "");
        sharedPreferences.getString("mandalName", "");
        SessionData.schoolName = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        sharedPreferences.getString("districtId", "");
        sharedPreferences.getString("mandalId", "");
        SessionData.flag = sharedPreferences.getString("flag", "");
        SessionData.mediumId = sharedPreferences.getString("mediumId", "");
        sharedPreferences.getString("mediumName", "");
        SessionData.periodId = sharedPreferences.getString("periodId", "");
        sharedPreferences.getString("periodName", "");
        SessionData.classId = sharedPreferences.getString("classId", "");
        sharedPreferences.getString("className", "");
        SessionData.subjectId = sharedPreferences.getString("subjectId", "");
        sharedPreferences.getString("subjectName", "");
        SessionData.lessonId = sharedPreferences.getString("lessonId", "");
        sharedPreferences.getString("lessonName", "");
        sharedPreferences.getString("topicId", "");
        sharedPreferences.getString("topicName", "");
        SessionData.selectedSchoolTypeId = sharedPreferences.getString("selectedSchoolTypeId", "");
        SessionData.selectedSchoolTypeName = sharedPreferences.getString("selectedSchoolTypeName", "");
        SessionData.selectedMediumId = sharedPreferences.getString("selectedMediumId", "");
        SessionData.selectedMediumName = sharedPreferences.getString("selectedMediumName", "");
        SessionData.selectedClassId = sharedPreferences.getString("selectedClassId", "");
        SessionData.selectedClassName = sharedPreferences.getString("selectedClassName", "");

        addTeamButton = findViewById(R.id.add_team);
        teamsRecyclerView = findViewById(R.id.tf_Rv);
        schoolName = findViewById(R.id.school_name);
        teacherName = findViewById(R.id.teachername);
        udise = findViewById(R.id.udise);
        loginId = findViewById(R.id.login_id);
        teacherName.setText(SessionData.teacherName);
        udise.setText(SessionData.udiseCode);
        loginId.setText(SessionData.userId);
        schoolName.setText(SessionData.schoolName);
        addTeamButton.setOnClickListener(new TfRegistrationClickListener(this));
        // Non-cancelable and ignoring outside touches, so only an explicit dismiss() unblocks the
        // screen.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Wire dependencies through the generated Dagger component
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        // Only the API service is taken from the component; this screen never opens the local
        // database.
        apiService = ((AppComponent) builder.build()).apiServiceProvider.get();
        // The outer try covers building the request and the network check; the inner one covers
        // creating and enqueueing the call, and both show the same failure message.
        try {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            TFTeamsListRequest tfTeamsListRequest = new TFTeamsListRequest();
            // The request is filled from SessionData, so it uses the user, session and UDISE
            // values restored from preferences just above.
            tfTeamsListRequest.setUsername(SessionData.userId);
            tfTeamsListRequest.setSessionId(SessionData.sessionId);
            tfTeamsListRequest.setVersion(SessionData.appVersion);
            tfTeamsListRequest.setModule("STUDENT REGISTERED TEAMS DATA FETCHING");
            tfTeamsListRequest.setSchoolId(SessionData.udiseCode);
            Gson gson = new Gson();
            gson.toJson(tfTeamsListRequest);
            if (AppUtils.isNetworkConnected(TeamsFormationActivity.this)) {
                try {
                    // On this path the progress dialog is left showing when onCreate returns; the
                    // reply is delivered to TeamsListCallback with this activity.
                    apiService.getTeamsList(tfTeamsListRequest).enqueue(new TeamsListCallback(TeamsFormationActivity.this));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    AppUtils.showDialogWithExit(TeamsFormationActivity.this, getString(R.string.app_name), "Data Loading Failed due to exception", true);
                }
            } else {
                // Offline, the dialog is dismissed before the exit-style dialog is shown, so the
                // two are never stacked.
                progressDialog.dismiss();
                AppUtils.showDialogWithExit(TeamsFormationActivity.this, getString(R.string.app_name), "Please connect to internet to get the data", true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            // Same handling as the inner catch: dismiss the progress dialog, then show the
            // app-named dialog with true as its last argument.
            AppUtils.showDialogWithExit(TeamsFormationActivity.this, getString(R.string.app_name), "Data Loading Failed due to exception", true);
        }
    }
}
