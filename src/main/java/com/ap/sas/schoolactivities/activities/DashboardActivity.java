/*
 * Shows the home screen after login. onCreate loads the saved session from the "SIMS_AP"
 * preferences into SessionData, fills the header, and builds a list of module ids from roleId and
 * isHM, which an ActivityCategoryAdapter renders as a two-column grid. Taps come back through
 * onItemClick, which picks the screen to open from the same roleId and isHM values and the tapped
 * position, so the id order in onCreate and the position checks in onItemClick must stay in step.
 * A floating button opens a height and weight dialog whose views are kept in public fields for the
 * BMI listeners. Pressing back asks whether to sign out, then either sends a logout request or
 * returns to the login screen.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.commonmodules.CaptureImpEvents;
import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationFormActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;
import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting;
import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.PTMActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.StudentTeacherInteractionActivity;
import com.ap.sas.schoolactivities.activities.petmodules.MassDrillActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SportsRegistrationActivity;
import com.ap.sas.schoolactivities.beans.LogOutRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.ActivityCategoryAdapter;
import unnamed.ActivityNavigator;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.BmiCancelListener;
import unnamed.BmiSubmitListener;
import unnamed.LogoutCallback;
import unnamed.SessionData;

/**
 * Main dashboard — shows role-based module grid.
 */
public class DashboardActivity extends BaseActivity
        implements ActivityCategoryAdapter.OnItemClickListener {

    public static final int initialIndex = 0;

    public GridLayoutManager layoutManager;
    public TextView teacherNameView, udiseView, loginIdView, schoolNameView;
    /**
     * Holds the BMI dialog most recently built by the floating button; each click replaces it with
     * a new one, so it is null until the first click.
     */
    public AlertDialog bmiAlertDialog;
    public FloatingActionButton changeBmiButton;
    public ProgressDialog progressDialog;
    /**
     * Module ids as strings in tile order, filled once in onCreate before the adapter is created;
     * if the adapter shows them in list order, an id's index here is the position onItemClick
     * receives for its tile.
     */
    public ArrayList moduleIds = new ArrayList();
    /**
     * These views belong to the current BMI dialog and are reassigned on every button click, so
     * they stay null until the dialog has been opened once.
     */
    public TextView bmiAlertTitleView;
    public TextView cancelButton;
    public TextView submitButton;
    public TextInputEditText heightEditText;
    public TextInputEditText weightEditText;
    public View lineSeparator;
    public LinearLayout nameLayout, loginLayout, sclLayout, udiseLayout;
    /**
     * Taken from the AppComponent in onCreate and used by onBackPressed to send the logout call.
     */
    public ApiService apiService;

    @Override
    public void onItemClick(View view, int position) {
        // Dispatch goes first on roleId, then on isHM, then on position. Each branch handles as
        // many positions as onCreate adds ids for the same roleId and isHM: 11 and 8 for "23", 9
        // and 5 for "01", 4 for "49", and 2 for "52" or "55". A position with no matching branch,
        // or a roleId outside these, opens nothing.
        if (SessionData.roleId.equalsIgnoreCase("23")) {
            if (SessionData.isHM.equalsIgnoreCase("P")) {
                // Example: a "23" user with isHM "P" tapping the eighth tile gets position 7,
                // which opens sports registration; without "P" the same position opens the school
                // games module, since that list has only eight ids.
                if (position == 0) ActivityNavigator.launch(this, ClassesSelectionActivity.class);
                else if (position == 1) ActivityNavigator.launch(this, LessonApprovalActivity.class);
                else if (position == 2) ActivityNavigator.launch(this, PTMActivity.class);
                else if (position == 3) ActivityNavigator.launch(this, StudentTeacherInteractionActivity.class);
                else if (position == 4) ActivityNavigator.launch(this, CaptureImpEvents.class);
                else if (position == 5) ActivityNavigator.launch(this, CaptureCulturalCompetitions.class);
                else if (position == 6) ActivityNavigator.launch(this, BaselineAssessmentActivity.class);
                else if (position == 7) ActivityNavigator.launch(this, SportsRegistrationActivity.class);
                else if (position == 8) ActivityNavigator.launch(this, MassDrillActivity.class);
                else if (position == 9) ActivityNavigator.launch(this, SportsCompetitionsParticipationActivity.class);
                else if (position == 10) ActivityNavigator.launch(this, SchoolGamesModuleActivity.class);
            } else {
                if (position == 0) ActivityNavigator.launch(this, ClassesSelectionActivity.class);
                else if (position == 1) ActivityNavigator.launch(this, LessonApprovalActivity.class);
                else if (position == 2) ActivityNavigator.launch(this, PTMActivity.class);
                else if (position == 3) ActivityNavigator.launch(this, StudentTeacherInteractionActivity.class);
                else if (position == 4) ActivityNavigator.launch(this, CaptureImpEvents.class);
                else if (position == 5) ActivityNavigator.launch(this, CaptureCulturalCompetitions.class);
                else if (position == 6) ActivityNavigator.launch(this, BaselineAssessmentActivity.class);
                else if (position == 7) ActivityNavigator.launch(this, SchoolGamesModuleActivity.class);
            }
        } else if (SessionData.roleId.equalsIgnoreCase("01")) {
            if (SessionData.isHM.equalsIgnoreCase("P")) {
                if (position == 0) ActivityNavigator.launch(this, LessonPreparationActivity.class);
                else if (position == 1) {
                    // This tile calls startActivity directly instead of ActivityNavigator, so that
                    // flag "Mediums" can be stored before the next screen opens.
                    Intent intent = new Intent(this, ClassesActivity.class);
                    // "SIMS_AP" is the same file onCreate reads the session from.
                    SharedPreferences sd = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sd.edit();
                    editor.putString("flag", "Mediums");
                    // commit writes synchronously and returns only after the value is stored, so
                    // it is in place before the new activity starts; only the stored value
                    // changes, and SessionData.flag keeps what onCreate loaded.
                    editor.commit();
                    startActivity(intent);
                } else if (position == 2) ActivityNavigator.launch(this, RejectedLessonPlansActivity.class);
                else if (position == 3) ActivityNavigator.launch(this, HM_PCmeeting.class);
                else if (position == 4) ActivityNavigator.launch(this, BaselineAssessmentActivity.class);
                else if (position == 5) ActivityNavigator.launch(this, SportsRegistrationActivity.class);
                else if (position == 6) ActivityNavigator.launch(this, MassDrillActivity.class);
                else if (position == 7) ActivityNavigator.launch(this, SportsCompetitionsParticipationActivity.class);
                else if (position == 8) ActivityNavigator.launch(this, SchoolGamesModuleActivity.class);
            } else {
                if (position == 0) ActivityNavigator.launch(this, LessonPreparationActivity.class);
                else if (position == 1) {
                    Intent intent = new Intent(this, ClassesActivity.class);
                    SharedPreferences sd = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sd.edit();
                    editor.putString("flag", "Mediums");
                    editor.commit();
                    startActivity(intent);
                } else if (position == 2) ActivityNavigator.launch(this, RejectedLessonPlansActivity.class);
                else if (position == 3) ActivityNavigator.launch(this, HM_PCmeeting.class);
                else if (position == 4) ActivityNavigator.launch(this, BaselineAssessmentActivity.class);
            }
        } else if (SessionData.roleId.equalsIgnoreCase("49")) {
            // Role "49" has no isHM split; its four positions match the four ids that onCreate
            // adds for it.
            if (position == 0) ActivityNavigator.launch(this, SportsRegistrationActivity.class);
            else if (position == 1) ActivityNavigator.launch(this, MassDrillActivity.class);
            else if (position == 2) ActivityNavigator.launch(this, SportsCompetitionsParticipationActivity.class);
            else if (position == 3) ActivityNavigator.launch(this, SchoolGamesModuleActivity.class);
        } else if (SessionData.roleId.equalsIgnoreCase("52") || SessionData.roleId.equalsIgnoreCase("55")) {
            // Both tiles open the same form screen and differ only in the "Application" extra,
            // whose text is passed exactly as written, spacing included.
            if (position == 0) {
                Intent intent = new Intent(this, ApplicationFormActivity.class);
                intent.putExtra("Application", "New School Request");
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(this, ApplicationFormActivity.class);
                intent.putExtra("Application", "School Recognition  Request");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never simply leaves the dashboard: it shows a sign-out prompt, and "Not now" only
        // closes that prompt, leaving the user here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Do you want to sign out?");
        builder.setPositiveButton("Yes. Sign out!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // progressDialog is always set here because onCreate runs before any back press
                // can arrive.
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The request carries the user id, session id and app version that onCreate loaded
                // from preferences.
                LogOutRequest logOutRequest = new LogOutRequest();
                logOutRequest.setUserId(SessionData.userId);
                logOutRequest.setModule("Logout");
                logOutRequest.setVersion(SessionData.appVersion);
                logOutRequest.setSessionId(SessionData.sessionId);
                Gson gson = new Gson();
                gson.toJson(logOutRequest);
                // When online, the call is queued asynchronously and LogoutCallback receives this
                // activity to handle the result; only exceptions thrown while creating or queueing
                // the call reach the catch below.
                if (AppUtils.isNetworkConnected(DashboardActivity.this)) {
                    try {
                        apiService.logout(logOutRequest).enqueue(new LogoutCallback(DashboardActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Logout Failed due to exception. Please try again.", DashboardActivity.this);
                    }
                } else {
                    // When offline, no request is sent: the progress dialog is closed and the
                    // login screen opened. FLAG_ACTIVITY_CLEAR_TOP finishes every activity above
                    // an existing LoginActivity in the task, this one included; if none is there,
                    // a new one is started on top.
                    progressDialog.dismiss();
                    Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The component is built by hand with an AppModule wrapping this activity, and the
        // database and ApiService are then taken from its providers.
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) componentBuilder.build();
        SIMSDB simsdb = (SIMSDB) appComponent.databaseProvider.get();
        apiService = (ApiService) appComponent.apiServiceProvider.get();

        // Every value defaults to an empty string, so the SessionData fields set here are never
        // null, and the equalsIgnoreCase checks below and in onItemClick cannot fail on them.
        SharedPreferences sd = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sd.getString("userId", "");
        SessionData.teacherName = sd.getString("teacherName", "");
        sd.getString("userType", "");
        sd.getString("districtName", "");
        sd.getString("mandalName", "");
        SessionData.schoolName = sd.getString("schoolName", "");
        SessionData.udiseCode = sd.getString("UDISECode", "");
        SessionData.sessionId = sd.getString("sessionId", "");
        SessionData.schoolType = sd.getString("schoolType", "");
        sd.getString("districtId", "");
        sd.getString("mandalId", "");
        SessionData.flag = sd.getString("flag", "");
        SessionData.isHM = sd.getString("isHM", "");
        SessionData.roleId = sd.getString("roleId", "");
        sd.getString("version", "");
        SessionData.bmiStatus = sd.getString("bmi_status", "");
        SessionData.petHeight = sd.getString("pet_height", "");
        SessionData.petWeight = sd.getString("pet_weight", "");
        SessionData.appVersion = sd.getString("app_version", "");
        SessionData.existingPCMembersCount = sd.getString("existingPCMembersCount", "");

        final RecyclerView rvList = (RecyclerView) findViewById(R.id.recyclerViewId);
        teacherNameView = (TextView) findViewById(R.id.teachername);
        udiseView = (TextView) findViewById(R.id.udise);
        loginIdView = (TextView) findViewById(R.id.login_id);
        schoolNameView = (TextView) findViewById(R.id.school_name);
        changeBmiButton = (FloatingActionButton) findViewById(R.id.change_bmi);
        nameLayout = (LinearLayout) findViewById(R.id.nameLyt);
        loginLayout = (LinearLayout) findViewById(R.id.loginLyt);
        udiseLayout = (LinearLayout) findViewById(R.id.udiseLyt);
        sclLayout = (LinearLayout) findViewById(R.id.sclLyt);

        // Only "52" swaps the header rows to name and login id; "55" shares its tiles but keeps
        // the rows as the layout declares them.
        if (SessionData.roleId.equalsIgnoreCase("52")) {
            nameLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            sclLayout.setVisibility(View.GONE);
            udiseLayout.setVisibility(View.GONE);
        }

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);
        // Made non-cancelable by back and outside taps, so during logout it stays up until code
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The list is filled only for roles "01", "23", "49", "52" and "55"; any other role,
        // including an empty roleId, leaves it empty and the grid shows no tiles.
        if (SessionData.roleId.equalsIgnoreCase("01")) {
            // The order of ids in each list is the tile order, and onItemClick maps positions in
            // the same order, so adding or moving an id here needs the matching change there. For
            // example, role "01" with isHM "P" gets 9 ids, at positions 0 to 8.
            if (SessionData.isHM.equalsIgnoreCase("P")) {
                moduleIds.add("01"); moduleIds.add("02"); moduleIds.add("06");
                moduleIds.add("08"); moduleIds.add("16"); moduleIds.add("09");
                moduleIds.add("12"); moduleIds.add("14"); moduleIds.add("21");
            } else {
                moduleIds.add("01"); moduleIds.add("02"); moduleIds.add("06");
                moduleIds.add("08"); moduleIds.add("16");
            }
        } else if (SessionData.roleId.equalsIgnoreCase("23")) {
            if (SessionData.isHM.equalsIgnoreCase("P")) {
                moduleIds.add("03"); moduleIds.add("04"); moduleIds.add("05");
                moduleIds.add("07"); moduleIds.add("13"); moduleIds.add("15");
                moduleIds.add("16"); moduleIds.add("09"); moduleIds.add("12");
                moduleIds.add("14"); moduleIds.add("21");
            } else {
                moduleIds.add("03"); moduleIds.add("04"); moduleIds.add("05");
                moduleIds.add("07"); moduleIds.add("13"); moduleIds.add("15");
                moduleIds.add("16"); moduleIds.add("21");
            }
        } else if (SessionData.roleId.equalsIgnoreCase("49")) {
            moduleIds.add("09"); moduleIds.add("12"); moduleIds.add("14"); moduleIds.add("21");
        } else if (SessionData.roleId.equalsIgnoreCase("52") || SessionData.roleId.equalsIgnoreCase("55")) {
            moduleIds.add("19"); moduleIds.add("20");
        }

        // Each click inflates and builds a fresh dialog and points the public view fields at it,
        // so the BMI listeners, which receive only this activity, work with the dialog now
        // showing.
        changeBmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                // Inflating with the content view as parent but without attaching gives the root
                // its layout params without adding it to the screen.
                View dialogView = LayoutInflater.from(DashboardActivity.this)
                        .inflate(R.layout.custom_bmi_alert, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this);
                bmiAlertTitleView = (TextView) dialogView.findViewById(R.id.bmi_alert_title);
                cancelButton = (TextView) dialogView.findViewById(R.id.cancel_btn);
                submitButton = (TextView) dialogView.findViewById(R.id.submit_btn);
                heightEditText = (TextInputEditText) dialogView.findViewById(R.id.height_et);
                weightEditText = (TextInputEditText) dialogView.findViewById(R.id.weight_et);
                lineSeparator = dialogView.findViewById(R.id.lineSep);

                // With bmiStatus "Y" the dialog becomes an update form, prefilled with the stored
                // height and weight, and offers Cancel; with any other value it starts blank.
                if (SessionData.bmiStatus.equalsIgnoreCase("Y")) {
                    bmiAlertTitleView.setText("Update Height and Weight");
                    heightEditText.setText(SessionData.petHeight);
                    weightEditText.setText(SessionData.petWeight);
                    cancelButton.setVisibility(View.VISIBLE);
                    lineSeparator.setVisibility(View.VISIBLE);
                    submitButton.setText("Update");
                } else {
                    bmiAlertTitleView.setText("Enter Height and Weight");
                    heightEditText.setText(null);
                    weightEditText.setText(null);
                    // Without Cancel, and with the dialog made non-cancelable below, Submit is the
                    // only button left for a first-time entry, since back and outside taps are
                    // ignored too.
                    cancelButton.setVisibility(View.GONE);
                    lineSeparator.setVisibility(View.GONE);
                    submitButton.setText("Submit");
                }

                builder.setView(dialogView);
                bmiAlertDialog = builder.create();
                bmiAlertDialog.setCancelable(false);

                cancelButton.setOnClickListener(new BmiCancelListener((DashboardActivity) DashboardActivity.this));
                submitButton.setOnClickListener(new BmiSubmitListener((DashboardActivity) DashboardActivity.this));
                bmiAlertDialog.show();
            }
        });

        // Two columns, vertical scrolling, not reversed.
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewId);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created only after moduleIds is filled. A recreated activity is a new
        // instance with a fresh list, so ids are never added twice. Setting listener to this
        // routes tile taps to onItemClick.
        ActivityCategoryAdapter activityCategoryAdapter = new ActivityCategoryAdapter(this, moduleIds);
        activityCategoryAdapter.listener = this;
        recyclerView.setAdapter(activityCategoryAdapter);
    }
}
