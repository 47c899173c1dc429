/*
 * Screen where the user picks a school type, a medium and then one or more classes. onCreate
 * copies the signed-in session from the "SIMS_AP" preferences into the static SessionData, fills
 * the header and starts ClassesLoader with the progress dialog showing. The school-type and medium
 * spinners get listeners that receive this activity, which exposes its lists and selected* fields
 * as public members. The class picker is a non-cancellable dialog built once in onCreate and
 * opened from the class field; its cancel and proceed buttons go to ClassSelectionCancelListener
 * and ClassSelectionOwner.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.beans.MediumDataColumns;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ClassListAdapter;
import unnamed.ClassesLoader;
import unnamed.ClassesMediumSelectionListener;
import unnamed.ClassSelectionCancelListener;
import unnamed.ClassSelectionOwner;
import unnamed.SchoolTypeSelectionListener;
import unnamed.SessionData;

public class ClassesSelectionActivity extends BaseActivity {

    public TextView schoolNameTv;
    public TextView teacherNameTv;
    public TextView udiseTv;
    public TextView loginIdTv;
    public TextView classSelectionTv;
    public Spinner schoolTypeSpinner;
    public Spinner mediumSpinner;
    public ProgressDialog progressDialog;
    public RecyclerView classesRecyclerView;
    public AlertDialog classSelectionDialog;
    public TextView cancelBtn;
    public TextView proceedBtn;
    public ClassListAdapter classListAdapter;
    public SIMSDB database;
    /**
     * Raw lists that start empty; this class never fills them itself.
     */
    public ArrayList schoolTypeList = new ArrayList();
    public ArrayList schoolTypeIdList = new ArrayList();
    public ArrayList mediumList = new ArrayList();
    public ArrayList mediumIdList = new ArrayList();
    public ArrayList<MediumDataColumns> classList = new ArrayList();
    public ArrayList selectedClassList = new ArrayList();
    /**
     * Selections start as "" rather than null.
     */
    public String selectedPeriod = "";
    public String selectedSchoolType = "";
    public String selectedClass = "";
    public String selectedMedium = "";
    /**
     * The classes offered in the class dialog, each [classId, className, flag] with flag "Y" when
     * ticked.
     */
    public ArrayList topicList = new ArrayList();

    public ClassesSelectionActivity() {
        new ArrayList<>();
    }

    /**
     * After the default back handling, the dashboard is started explicitly as a new activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ClassesSelectionActivity.this, DashboardActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_classes_selection_screen);
        // The component is built by hand with an AppModule for this activity; only the database is
        // taken from it and kept in database.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();
        SIMSDB sIMSDB = (SIMSDB) appComponent.databaseProvider.get();
        this.database = sIMSDB;


        // Every missing key is read as "".
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        String userType = sharedPreferences.getString("userType", "");
        String districtName = sharedPreferences.getString("districtName", "");
        String mandalName = sharedPreferences.getString("mandalName", "");
        SessionData.schoolName = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        String districtId = sharedPreferences.getString("districtId", "");
        String mandalId = sharedPreferences.getString("mandalId", "");
        SessionData.flag = sharedPreferences.getString("flag", "");
        SessionData.mediumId = sharedPreferences.getString("mediumId", "");
        String mediumName = sharedPreferences.getString("mediumName", "");
        SessionData.periodId = sharedPreferences.getString("periodId", "");
        String periodName = sharedPreferences.getString("periodName", "");
        SessionData.classId = sharedPreferences.getString("classId", "");
        String className = sharedPreferences.getString("className", "");
        SessionData.subjectId = sharedPreferences.getString("subjectId", "");
        String subjectName = sharedPreferences.getString("subjectName", "");
        SessionData.lessonId = sharedPreferences.getString("lessonId", "");
        String lessonName = sharedPreferences.getString("lessonName", "");
        String topicId = sharedPreferences.getString("topicId", "");
        String topicName = sharedPreferences.getString("topicName", "");
        SessionData.selectedSchoolTypeId = sharedPreferences.getString("selectedSchoolTypeId", "");
        SessionData.selectedSchoolTypeName = sharedPreferences.getString("selectedSchoolTypeName", "");
        SessionData.selectedMediumId = sharedPreferences.getString("selectedMediumId", "");
        SessionData.selectedMediumName = sharedPreferences.getString("selectedMediumName", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");
        this.schoolNameTv = (TextView) findViewById(R.id.school_name);
        this.teacherNameTv = (TextView) findViewById(R.id.teachername);
        this.udiseTv = (TextView) findViewById(R.id.udise);
        this.loginIdTv = (TextView) findViewById(R.id.login_id);
        this.schoolTypeSpinner = (Spinner) findViewById(R.id.schoolTypeSpinner);
        this.mediumSpinner = (Spinner) findViewById(R.id.mediumSpinner);
        this.classSelectionTv = (TextView) findViewById(R.id.classSelection);
        // Medium and class choice start locked, and the class field is greyed; nothing in this
        // method enables them.
        this.mediumSpinner.setEnabled(false);
        this.classSelectionTv.setEnabled(false);
        this.classSelectionTv.setTextColor(getResources().getColor(R.color.grey1));
        this.schoolTypeSpinner.setOnItemSelectedListener(new SchoolTypeSelectionListener(this));
        this.mediumSpinner.setOnItemSelectedListener(new ClassesMediumSelectionListener(this));
        this.teacherNameTv.setText(SessionData.teacherName);
        this.udiseTv.setText(SessionData.udiseCode);
        this.loginIdTv.setText(SessionData.userId);
        this.schoolNameTv.setText(SessionData.schoolName);
        // The progress dialog is shown before ClassesLoader starts and the user can't dismiss it;
        // this method never closes it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        // ClassesLoader receives this activity in both arguments.
        new ClassesLoader(this, this).load();
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content));
        // The view is inflated against the content view only for its layout parameters;
        // attachToRoot is false, so the dialog gets the view through setView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.custom_class_selection_alert, viewGroup, false);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        ((TextView) inflate.findViewById(R.id.dialogue_title_tv)).setText(R.string.select_classes);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.dialogue_recycler_view);
        this.classesRecyclerView = recyclerView;
        this.cancelBtn = (TextView) inflate.findViewById(R.id.cancel_btn);
        this.proceedBtn = (TextView) inflate.findViewById(R.id.proceed_btn);
        builder2.setView(inflate);
        this.classSelectionDialog = builder2.create();
        // As a non-cancellable dialog it stays open on back presses and outside taps, so it closes
        // only through what the two button listeners do.
        this.classSelectionDialog.setCancelable(false);
        this.cancelBtn.setOnClickListener(new ClassSelectionCancelListener(this));
        this.proceedBtn.setOnClickListener(new ClassSelectionOwner(this));
        // While classSelectionTv is disabled, taps don't reach this listener, so the dialog can't
        // open before the field is enabled.
        this.classSelectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classSelectionDialog.show();
            }
        });
    }
}
