/*
 * Builds the student registration screen, where a class and a game are picked from two spinners
 * before submitting. onCreate gets the database and API service from the app component, fills the
 * header views from SessionData, then reloads SessionData from the "SIMS_AP" preferences. It hands
 * this activity to two spinner listeners, a submit listener and ClassListLoader, so the public
 * fields below are the state they share. The last steps show a blocking progress dialog and start
 * the class-list load, after every view and listener is in place.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.AppComponent;
import unnamed.SessionData;
import unnamed.StudentClassSpinnerListener;
import unnamed.StudentGameSpinnerListener;
import unnamed.ClassListLoader;
import unnamed.SubmitClickListener;

public class StudentRegistration extends BaseActivity {
    public TextView udise, schoolName, teacherName, gamesText, loginId;
    /**
     * Raw lists that start empty on each creation; nothing in onCreate reads or fills them, so any
     * contents come from code that is handed this activity.
     */
    public ArrayList schoolClassList = new ArrayList<>();
    public ArrayList gameList = new ArrayList<>();
    public ArrayList childList = new ArrayList<>();
    public ArrayList selectedChildList = new ArrayList<>();
    public ArrayList teamList = new ArrayList<>();
    public Spinner classSpinner, gameSpinner;
    public LinearLayout classLayout;
    public RecyclerView childRecyclerView;
    public Button submitButton;
    /**
     * Both start as empty strings rather than null, so a string comparison against them works
     * before any selection is recorded.
     */
    public String lastSelectedGame = "", lastSelectedClass = "";
    public ProgressDialog progressDialog;
    public SIMSDB database;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_registration);

        // Wire dependencies through the generated Dagger component
        AppComponent.Builder builder = AppComponent.builder();
        // The module is set on the builder before build(), so the component's providers are
        // created with this activity as their module argument.
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();
        // Each onCreate pulls a fresh reference from the providers; the two fields are set before
        // any listener or loader is attached below.
        database = appComponent.databaseProvider.get();
        apiService = appComponent.apiServiceProvider.get();
        classSpinner = findViewById(R.id.classSpinner);
        classLayout = findViewById(R.id.classLayout);
        gameSpinner = findViewById(R.id.gameSpinner);
        ((TextView) findViewById(R.id.module_name_tv)).setText("Student Registration for Co-Curricular Activities");
        schoolName = findViewById(R.id.school_name);
        teacherName = findViewById(R.id.teachername);
        udise = findViewById(R.id.udise);
        loginId = findViewById(R.id.login_id);
        teacherName.setText(SessionData.teacherName);
        udise.setText(SessionData.udiseCode);
        loginId.setText(SessionData.userId);
        schoolName.setText(SessionData.schoolName);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        childRecyclerView = findViewById(R.id.childRecyclerview);
        submitButton = findViewById(R.id.submit_btn);
        // GONE hides the button and frees its layout space; nothing in onCreate makes it visible
        // again.
        submitButton.setVisibility(View.GONE);
        gamesText = findViewById(R.id.gamesTxt);
        // getString falls back to "" for a missing key, so every SessionData field assigned here
        // ends up as an empty string rather than null when the key was never saved.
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


        // Listeners are attached before the loader starts, so a selection made once data arrives
        // is already routed to them.
        gameSpinner.setOnItemSelectedListener(new StudentGameSpinnerListener(this));
        classSpinner.setOnItemSelectedListener(new StudentClassSpinnerListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // This replaces the "Loading, Please wait..." text set earlier, because neither message is
        // shown until the show() call that follows.
        progressDialog.setMessage("Please wait...");
        // The dialog is non-cancelable and ignores outside touches, so the screen stays blocked
        // until some code calls dismiss().
        progressDialog.show();
        // ClassListLoader receives this activity in both arguments and starts last, after every
        // field it could reach has been assigned.
        new ClassListLoader(this, this).execute();
    }
}
