/*
 * Creates or edits a sports team by choosing a game and ticking exactly the required number of
 * students. onCreate restores session values from preferences, reads optional team extras from the
 * intent, and picks create or update mode from whether a team id arrived. A background task reads
 * the stored games into a spinner with a "Select One" placeholder and, when a game name came in,
 * preselects it. The submit handler checks the inputs in order, builds a TFRegistrationRequest
 * from the rows flagged "Y" and enqueues it with TeamSubmitCallback. Back navigation returns to
 * TeamsFormationActivity instead of simply closing this screen.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.GameData;
import com.ap.sas.schoolactivities.beans.StudentSub;
import com.ap.sas.schoolactivities.beans.Students;
import com.ap.sas.schoolactivities.beans.TFRegistrationRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTask;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ChildAdapter;
import unnamed.AppComponent;
import unnamed.EditTextUtils;
import unnamed.MessageBuilder;
import unnamed.SessionData;
import unnamed.SpinnerUtils;
import unnamed.TeamGameSpinnerListener;
import unnamed.TeamSubmitCallback;

public class TFRegistrationActivity extends BaseActivity {
    public TextView udise, schoolName, teacherName, loginId, teamSizeText, selectChildText, noChildText;
    public Button submitButton;

    public Spinner gameNameSpinner;
    public ProgressDialog progressDialog;
    public ChildAdapter childAdapter;
    public List<Students> studentsList = new ArrayList<>();
    public List<GameData> gamesList = new ArrayList<>();
    public List<String> gameNames = new ArrayList<>();
    /**
     * gameId and requiredTeamSize start empty and are read only when submit is pressed; teamName
     * is overwritten by the intent extra when one is present.
     */
    public String gameId = "", requiredTeamSize = "", teamName = "";
    public SIMSDB database;
    public ApiService apiService;
    public RecyclerView childRecyclerView;
    public EditText teamNameInput;
    /**
     * These stay null when the activity is started without extras; a null or empty teamId selects
     * create mode below.
     */
    public String teamId, gameName, gameId2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_f_registration);
        // Preferences are loaded before the header views are filled, so those views show the
        // stored values rather than whatever SessionData held before.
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
        childRecyclerView = findViewById(R.id.tf_child_Rv);
        submitButton = findViewById(R.id.tf_submit_btn);
        schoolName = findViewById(R.id.school_name);
        teacherName = findViewById(R.id.teachername);
        udise = findViewById(R.id.udise);
        loginId = findViewById(R.id.login_id);
        teamSizeText = findViewById(R.id.teamSize);
        teamNameInput = findViewById(R.id.teamName);
        gameNameSpinner = findViewById(R.id.gameNameSpinner);
        selectChildText = findViewById(R.id.select_child_tv);
        noChildText = findViewById(R.id.no_child_tv);
        teacherName.setText(SessionData.teacherName);
        udise.setText(SessionData.udiseCode);
        loginId.setText(SessionData.userId);
        schoolName.setText(SessionData.schoolName);
        // The listener is attached before any adapter exists; it first sees items once the
        // background task sets the adapter.
        gameNameSpinner.setOnItemSelectedListener(new TeamGameSpinnerListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // If the intent has no extras, getExtras() returns null and the first call throws; the
        // catch leaves all four fields null.
        try {
            teamId = getIntent().getExtras().getString("TeamId");
            teamName = getIntent().getExtras().getString("TeamName");
            gameId2 = getIntent().getExtras().getString("GameId");
            gameName = getIntent().getExtras().getString("GameName");
            teamNameInput.setText(teamName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: TeamId "12" disables the game spinner and labels the button "Update"; no TeamId
        // leaves the spinner enabled and labels it "Submit".
        if (teamId != null && !teamId.equalsIgnoreCase("")) {
            gameNameSpinner.setEnabled(false);
            submitButton.setText("Update");
        } else {
            gameNameSpinner.setEnabled(true);
            submitButton.setText("Submit");
        }

        // Wire dependencies through the generated Dagger component
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();
        apiService = appComponent.apiServiceProvider.get();
        database = appComponent.databaseProvider.get();
        // Shown before the background task starts and dismissed in onPostExecute once the spinner
        // has its adapter.
        progressDialog.show();
        new ActivityTask(this) {
            @Override
            public void doInBackground() {
                // Reads the games stored for the current user id and UDISE code, both of which
                // were restored from preferences above.
                gamesList = (ArrayList<GameData>) database.GameDao().getGames(SessionData.userId, SessionData.udiseCode);
            }

            @Override
            public void onPostExecute() {
                // The placeholder sits at position 0, so spinner position p maps to gamesList
                // index p-1; with two games, position 2 is gamesList.get(1).
                gameNames.add("Select One");
                // A null result leaves only the placeholder, so validation at submit keeps failing
                // with "Please select a game".
                if (gamesList != null) {
                    for (int i = 0; i < gamesList.size(); i++) {
                        gameNames.add(gamesList.get(i).getGameName());
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(TFRegistrationActivity.this,
                        android.R.layout.simple_spinner_item, gameNames);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gameNameSpinner.setAdapter(dataAdapter);
                progressDialog.dismiss();
                // In update mode the incoming game name is matched case-insensitively; the loop
                // does not break, so if two names match, the later position is the one selected.
                if (gameName != null && !gameName.equalsIgnoreCase("")) {
                    for (int i = 0; i < gameNames.size(); i++) {
                        if (gameName.equalsIgnoreCase(gameNames.get(i))) {
                            gameNameSpinner.setSelection(i);
                        }
                    }
                }

            }
        }.execute();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and only the first failure shows a dialog: game,
                // then team size text, then team name, then student count.
                boolean isValid = true;
                if (SpinnerUtils.isPlaceholderSelected(gameNameSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a game", TFRegistrationActivity.this);
                    isValid = false;
                } else if (teamSizeText.getText().toString().trim().length() == 0) {
                    AppUtils.showOkDialog("Please enter team size", TFRegistrationActivity.this);
                    isValid = false;
                } else if (EditTextUtils.getTrimmedLength(teamNameInput) == 0) {
                    AppUtils.showOkDialog("Please enter team name", TFRegistrationActivity.this);
                    isValid = false;
                } else {
                    // Counts the rows flagged "Y", so every Students entry must have a non-null
                    // flag when submit is pressed.
                    int selectCount = 0;
                    for (int i = 0; i < studentsList.size(); i++) {
                        if (studentsList.get(i).getFlag().equalsIgnoreCase("Y")) {
                            selectCount = selectCount + 1;
                        }
                    }
                    // requiredTeamSize is parsed as an int here, so it must hold a decimal number;
                    // with "4" and three rows ticked, the dialog reads "Please select 4 students
                    // to form a team".
                    if (selectCount != Integer.parseInt(requiredTeamSize)) {
                        AppUtils.showOkDialog(MessageBuilder.start("Please select ").append(requiredTeamSize).append(" students to form a team").toString(), TFRegistrationActivity.this);
                        isValid = false;
                    }
                }

                if (isValid) {
                    progressDialog.setMessage("Forming team. Please wait...");
                    progressDialog.show();
                    // The request carries the session identity from SessionData plus the game,
                    // team name and chosen students; gameId is whatever value is stored on the
                    // activity at this moment.
                    TFRegistrationRequest tfRegistrationRequest = new TFRegistrationRequest();
                    tfRegistrationRequest.setUserName(SessionData.userId);
                    tfRegistrationRequest.setSessionid(SessionData.sessionId);
                    tfRegistrationRequest.setSchoolId(SessionData.udiseCode);
                    tfRegistrationRequest.setVersion(SessionData.appVersion);
                    tfRegistrationRequest.setModule("STUDENT TEAM FORMATION DATA SUBMISSION");
                    tfRegistrationRequest.setGameId(gameId);
                    tfRegistrationRequest.setTeamName(teamNameInput.getText().toString());
                    // An empty team id goes with a new team; an existing id sends the same request
                    // as an update of that team.
                    if (teamId != null && !teamId.equalsIgnoreCase("")) {
                        tfRegistrationRequest.setTeamId(teamId);
                    } else {
                        tfRegistrationRequest.setTeamId("");
                    }
                    // Only the student id and name of flagged rows are copied, in list order.
                    ArrayList<StudentSub> studentList = new ArrayList<>();
                    for (int i = 0; i < studentsList.size(); i++) {
                        if (studentsList.get(i).getFlag().equalsIgnoreCase("Y")) {
                            StudentSub studentSub = new StudentSub();
                            studentSub.setStudentId(studentsList.get(i).getStudentId());
                            studentSub.setStudentName(studentsList.get(i).getStudentName());
                            studentList.add(studentSub);
                        }
                    }
                    tfRegistrationRequest.setStudentsList(studentList);
                    Gson gson = new Gson();
                    gson.toJson(tfRegistrationRequest);
                    // Offline, no request is made: the dialog is dismissed and the user is told to
                    // connect.
                    if (AppUtils.isNetworkConnected(TFRegistrationActivity.this)) {
                        // The catch covers only exceptions thrown while building or enqueueing the
                        // call; what the request itself returns is handled by TeamSubmitCallback.
                        try {
                            apiService.submitTeamRegistration(tfRegistrationRequest).enqueue(new TeamSubmitCallback(TFRegistrationActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Team formation Failed due to exception", TFRegistrationActivity.this);
                        }
                    } else {
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Please connect to internet to submit the data", TFRegistrationActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing TeamsFormationActivity in this task has
        // everything above it, including this screen, finished; under the standard launch mode
        // that instance is also recreated, so its onCreate loads the teams list again.
        Intent intent = new Intent(TFRegistrationActivity.this, TeamsFormationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
