/*
 * Loads the signed-in teacher's details from the SIMS_AP preferences into the static SessionData
 * fields and shows them in four header text views. It then requests the school's class list with a
 * GET CLASSES request, enqueued with an ApiCallback tagged 15 while a non-cancelable progress
 * dialog is up. When offline or when building or enqueuing the request fails, it dismisses the
 * dialog and shows an exit dialog instead. Whatever happens to the request, the class spinner gets
 * a ClassSpinnerListener tagged 5 at the end of onCreate.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.ClassDataRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppComponentHolder;
import unnamed.BaseActivity;
import unnamed.ClassSpinnerListener;
import unnamed.AppUtils;
import javax.inject.Provider;
import unnamed.SessionData;

public class SportReportActivity extends BaseActivity {

    public TextView loginIdText,teacherNameText, schoolNameText, udiseText;

    public Spinner classSpinner;
    public RecyclerView reportRecyclerView;

    /**
     * classes starts null, unlike the three row lists, which start empty.
     */
    public ArrayList classes;
    public String selectedClass;

    public static final int DEFAULT_INT = 0;

    public ArrayList headerRows = new ArrayList();
    public ArrayList cellRows = new ArrayList();
    public ArrayList columnRows = new ArrayList();

    public ProgressDialog progressDialog;
    public ApiService apiService;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sport_report);

        AppComponent appComponent = AppComponentHolder.getInstance();
        appComponent.appModule = new AppModule(this);
        apiService = (ApiService) ((Provider) appComponent.getProviders().apiServiceProvider).get();

        // Every key falls back to "" when absent, so a missing session still builds a request,
        // only with empty user, session and school values. SessionData fields are static, so this
        // overwrites whatever was stored there before.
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

        classSpinner = (Spinner)findViewById(R.id.classSpinner);
        reportRecyclerView = (RecyclerView)findViewById(R.id.reportRv);
        teacherNameText = findViewById(R.id.teachername);
        udiseText = findViewById(R.id.udise);
        loginIdText = findViewById(R.id.login_id);
        schoolNameText = findViewById(R.id.school_name);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        teacherNameText.setText(SessionData.teacherName);
        udiseText.setText(SessionData.udiseCode);
        loginIdText.setText(SessionData.userId);
        schoolNameText.setText(SessionData.schoolName);

        // The outer catch covers failures while the request is built; the inner one covers enqueue
        // itself, with its own message.
        try {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // The UDISE code is sent as the school id, and the game and age category ids are sent
            // as empty strings.
            ClassDataRequest classDataRequest = new ClassDataRequest();
            classDataRequest.setUsername(SessionData.userId);
            classDataRequest.setSessionId(SessionData.sessionId);
            classDataRequest.setVersion(SessionData.appVersion);
            classDataRequest.setModule("GET CLASSES");
            classDataRequest.setSchoolId(SessionData.udiseCode);
            classDataRequest.setGameId("");
            classDataRequest.setAgeCatId("");


            // When offline, no call is made: the dialog is dismissed and an exit dialog asks for a
            // connection.
            if (AppUtils.isNetworkConnected(this)) {

                try {
                    // enqueue returns without waiting for the response. The dialog stays up
                    // afterwards, since this method dismisses it only on the failure paths.
                    apiService.getClasses(classDataRequest).enqueue(new ApiCallback(15, this));
                } catch (Exception ex){
                    progressDialog.dismiss();
                    AppUtils.showDialogWithExit(this, getString(R.string.app_name),
                            "Data Loading Failed due to exception", true);
                }
            }else {
                progressDialog.dismiss();
                AppUtils.showDialogWithExit(this, getString(R.string.app_name), "Please connect to internet to get the data", true);
            }

        }catch (Exception ex){
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(this, getString(R.string.app_name),
                    getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

        // This line is reached on every path, the failure ones included, because both catches and
        // the else branch fall through to it.
        classSpinner.setOnItemSelectedListener(new ClassSpinnerListener(5,this));

    }



}
