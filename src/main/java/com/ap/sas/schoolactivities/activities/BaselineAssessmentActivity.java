/*
 * Runs the baseline assessment screen: the teacher picks a class and section, student records come
 * from a remote service, and an assessment form is then loaded for one student. onCreate builds
 * the dependency component, copies saved login values from shared preferences into SessionData,
 * binds the views, fixes the learning-progress choice and attaches listeners that receive this
 * activity. The two static helpers read the activity's public fields and SessionData, show the
 * progress dialog and queue asynchronous requests whose callbacks also receive the activity. When
 * there is no network or an exception occurs, they clear the list and show a message instead. Both
 * helpers use progressDialog, which is created only at the end of onCreate, so neither may run
 * before onCreate finishes.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.BaselineAssessmentDataRequest;
import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sas.schoolactivities.beans.GetChildrenDataReq;
import com.ap.sas.schoolactivities.beans.OtherDetails;
import com.ap.sas.schoolactivities.beans.STUDENT_LIST;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DetailsForm;
import unnamed.BaselineDataCallback;
import unnamed.ChildListAdapter;
import unnamed.BaselineClassSelectListener;
import unnamed.LearningProgressSelectListener;
import unnamed.SectionSelectListener;
import unnamed.SessionData;
import unnamed.StudentsCallback;
import unnamed.StudentsClickListener;
import unnamed.SubmitClickListener;
import unnamed.ApiService;

public class BaselineAssessmentActivity extends BaseActivity {
    /**
     * Comes from the component built in onCreate, and both static helpers send their requests
     * through it.
     */
    public ApiService apiService;
    public String studentId;
    public Spinner learningProgressSpinner;
    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public TextView schoolNameText;
    public TextView teacherNameText;
    public TextView udiseText;
    public TextView loginIdText;
    public TextView studentNameText;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public RecyclerView assessmentRecyclerView;
    public DetailsForm studentAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public RelativeLayout studentsLayout;
    public RecyclerView secondaryRecyclerView;
    public EditText searchEditText;
    public ChildListAdapter childListAdapter;
    public AlertDialog alertDialog;
    public TextView noDataText;
    public SIMSDB database;
    /**
     * Filled in onCreate with four labels; position 3 ("TaRL Base Line") is chosen there and the
     * spinner is locked.
     */
    public ArrayList learningLevelOptions = new ArrayList<>();
    public ArrayList classNames = new ArrayList<>();
    public ArrayList sectionNames = new ArrayList<>();
    public ArrayList studentList = new ArrayList<>();
    public ArrayList childList = new ArrayList<>();
    public String pendingStudentId = "";
    /**
     * selectedClass and selectedSection are copied into the student request built by loadStudents,
     * so they must hold the current spinner choices before that call.
     */
    public String selectedClass = "";
    public String selectedSection = "";
    /**
     * Holds the learning-progress label; onCreate sets it to the fourth option, and nothing in
     * this class changes it later.
     */
    public String selectedLearningProgress = "";
    public ArrayList<STUDENT_LIST> assessmentItems = new ArrayList<>();
    public List<BaselineDetails> assessmentRows = new ArrayList<>();
    public List<OtherDetails> assessmentResults = new ArrayList<>();
    /**
     * Medium id of the student whose form is open; the form takes it as its catalog key.
     */
    public String pendingValue = "";

    public BaselineAssessmentActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Shows the dialog and, when online, queues the "STUDENTS DETAILS" request built from
     * SessionData and the selected class and section. On the success path the dialog is left open
     * for StudentsCallback to handle. Only the offline and exception branches dismiss it here.
     */
    public static void loadStudents(BaselineAssessmentActivity activity) {
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                GetChildrenDataReq dataRequest = new GetChildrenDataReq(SessionData.userId, "STUDENTS DETAILS",
                        SessionData.appVersion, SessionData.sessionId, SessionData.udiseCode,
                        activity.selectedClass, activity.selectedSection);
                // The call returns at once; the result arrives later through StudentsCallback,
                // which keeps a reference to this activity.
                activity.apiService.getChildrenData(dataRequest).enqueue(new StudentsCallback(activity));
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name),
                        "Data Loading Failed, please try again", false);
                // Returning the section spinner to its first entry and removing the list adapter
                // keeps the screen from showing a section or students that did not load.
                activity.sectionSpinner.setSelection(0);
                activity.assessmentRecyclerView.setAdapter(null);
            }
        } else {
            activity.progressDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name),
                    "Unable to load data, Please turn on Internet.", false);
            activity.sectionSpinner.setSelection(0);
            activity.assessmentRecyclerView.setAdapter(null);
        }
    }

    /**
     * Builds a "BASELINE ASSESSMENT GET FORM" request from SessionData, the school category and
     * the given progress, class, section and child ids, and then queues it. A null activity stops
     * at requireNonNull before any UI change.
     */
    public static void loadBaselineForm(BaselineAssessmentActivity activity, String learningProgress, String className,
                                        String sectionId, String childId) {
        Objects.requireNonNull(activity);
        try {
            activity.progressDialog.setMessage("Please wait....");
            activity.progressDialog.show();
            if (AppUtils.isNetworkConnected(activity)) {
                BaselineAssessmentDataRequest request = new BaselineAssessmentDataRequest();
                request.setUserName(SessionData.userId);
                request.setSessionId(SessionData.sessionId);
                request.setVersion(SessionData.appVersion);
                request.setModule("BASELINE ASSESSMENT GET FORM");
                request.setSchool_category(SessionData.schoolType);
                request.setSchool_Id(SessionData.udiseCode);
                request.setLearning_Progress(learningProgress);
                request.setClassName(className);
                request.setSection_Id(sectionId);
                request.setChild_id(childId);
                // The network is checked a second time, so this inner else branch runs only if the
                // connection drops after the first check.
                if (AppUtils.isNetworkConnected(activity)) {
                    try {
                        // childId is passed to BaselineDataCallback as well as placed in the
                        // request, so the callback knows which student the response belongs to.
                        activity.apiService.getBaselineAssessmentData(request)
                                .enqueue(new BaselineDataCallback(activity, childId));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.progressDialog.dismiss();
                        // Each failure path hides the submit button and removes the list adapter,
                        // so no half-loaded form can be submitted.
                        activity.submitButton.setVisibility(View.GONE);
                        activity.assessmentRecyclerView.setAdapter(null);
                        AppUtils.showOkDialog("Data Request Failed due to exception", activity);
                    }
                } else {
                    activity.progressDialog.dismiss();
                    activity.submitButton.setVisibility(View.GONE);
                    activity.assessmentRecyclerView.setAdapter(null);
                    AppUtils.showOkDialog("Please connect to internet to submit the data", activity);
                }
            } else {
                activity.progressDialog.dismiss();
                activity.submitButton.setVisibility(View.GONE);
                activity.assessmentRecyclerView.setAdapter(null);
                AppUtils.showOkDialog("Please connect to internet to submit the data", activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.submitButton.setVisibility(View.GONE);
            activity.assessmentRecyclerView.setAdapter(null);
            AppUtils.showOkDialog("Data Request Failed due to exception", activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_assessment);
        // The AppModule gets this activity before build(); the database and API service are then
        // taken from the component's providers.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent component = (AppComponent) builder.build();

        database = (SIMSDB) component.databaseProvider.get();
        apiService = (ApiService) component.apiServiceProvider.get();

        // Values are read from the private "SIMS_AP" preferences; a missing key gives an empty
        // string, which is then stored in SessionData and shown in the header.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        // These reads return values that are not stored anywhere, so they do not change any state.
        sharedPreferences.getString("userType", "");
        sharedPreferences.getString("districtName", "");
        sharedPreferences.getString("mandalName", "");
        SessionData.schoolName = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        sharedPreferences.getString("districtId", "");
        sharedPreferences.getString("mandalId", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");

        this.teacherNameText = (TextView) findViewById(R.id.teachername);
        this.udiseText = (TextView) findViewById(R.id.udise);
        this.loginIdText = (TextView) findViewById(R.id.login_id);
        this.schoolNameText = (TextView) findViewById(R.id.school_name);
        this.learningProgressSpinner = (Spinner) findViewById(R.id.learningProgress_Spinner);
        this.classSpinner = (Spinner) findViewById(R.id.class_Spinner);
        this.sectionSpinner = (Spinner) findViewById(R.id.sections_Spinner);
        this.assessmentRecyclerView = (RecyclerView) findViewById(R.id.baseline_assessment_recyclerView);
        this.submitButton = (Button) findViewById(R.id.submit_btn_BA);
        this.studentsLayout = (RelativeLayout) findViewById(R.id.cus_students);
        this.studentNameText = (TextView) findViewById(R.id.tv_student_name);
        this.noDataText = (TextView) findViewById(R.id.noData);
        // Order matters: the spinner index used below refers to this list, so index 3 is "TaRL
        // Base Line".
        this.learningLevelOptions.add("select");
        this.learningLevelOptions.add("Baseline Level");
        this.learningLevelOptions.add("Endline Level");
        this.learningLevelOptions.add("TaRL Base Line");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.learningLevelOptions);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.learningProgressSpinner.setAdapter(arrayAdapter);
        // The field is set at the same time as the spinner selection, so the helpers see the same
        // label as the screen even before any listener runs.
        selectedLearningProgress = (String) this.learningLevelOptions.get(3);
        this.learningProgressSpinner.setSelection(3);
        // Disabling the spinner fixes the learning-progress value for this screen.
        this.learningProgressSpinner.setEnabled(false);
        // Nothing in onCreate turns the section spinner back on.
        this.sectionSpinner.setEnabled(false);
        // Submit starts hidden; the failure paths in loadBaselineForm hide it again.
        this.submitButton.setVisibility(View.GONE);

        // Every listener gets this activity so it can read and update the public selection fields
        // and call the static loaders.
        learningProgressSpinner.setOnItemSelectedListener(new LearningProgressSelectListener(this));
        this.classSpinner.setOnItemSelectedListener(new BaselineClassSelectListener(this));
        this.sectionSpinner.setOnItemSelectedListener(new SectionSelectListener(this));
        this.studentsLayout.setOnClickListener(new StudentsClickListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));

        teacherNameText.setText(SessionData.teacherName);
        udiseText.setText(SessionData.udiseCode);
        loginIdText.setText(SessionData.userId);
        schoolNameText.setText(SessionData.schoolName);

        // The dialog cannot be cancelled by the back button or by touching outside it, so it stays
        // up until code dismisses it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);

    }
}
