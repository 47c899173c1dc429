/*
 * Shows pending lesson plans for a chosen medium, class and subject, and passes the ones marked
 * for approval to LpaQuestionActivity. onCreate restores the session from the SIMS_AP preferences,
 * wires the three spinner listeners and the proceed button, then queues the pending-count request,
 * handing the response to a LessonCountCallback built with this activity. The public lists are
 * shared state that the listeners and callback can reach through that activity reference. The
 * proceed handler reads selections and pendingPlans as parallel lists, index for index. Before
 * opening the next screen it commits the selected ids to the same preferences file, where
 * LpaQuestionActivity reads them back.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.beans.LPACountRequest;
import com.ap.sas.schoolactivities.beans.PendingCountClass;
import com.ap.sas.schoolactivities.beans.PendingCountMedium;
import com.ap.sas.schoolactivities.beans.PendingCountSubject;
import com.ap.sas.schoolactivities.beans.PendingLessonPlans;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClassSelectListener;
import unnamed.ImageDialogHolder;
import unnamed.LessonCountCallback;
import unnamed.MediumSelectListener;
import unnamed.SessionData;
import unnamed.SpinnerUtils;
import unnamed.SubjectSelectListener;

public class LessonApprovalActivity extends BaseActivity {

    public ApiService apiService;
    public ProgressDialog progressDialog;
    public ProgressDialog waitDialog;
    public Spinner subjectSpinner,classSpinner,mediumSpinner;
    public RecyclerView lessonRecyclerView;
    public Button proceedButton;
    public ImageDialogHolder lessonAdapter;
    public TextView schoolNameView,teacherNameView,udiseView,loginIdView;
    /**
     * One row per entry, read by the proceed handler only at index 1, where "Y" in any letter case
     * marks the row as chosen. Row i stands for pendingPlans.get(i), so this list must never be
     * longer than pendingPlans.
     */
    public ArrayList<ArrayList<String>>selections=new ArrayList<>();
    /**
     * Rebuilt on each proceed from the rows marked "Y" and sent as the "data" extra to
     * LpaQuestionActivity.
     */
    public ArrayList<PendingLessonPlans>selectedPlans=new ArrayList<>();

    public ArrayList<String>classList=new ArrayList<>();
    public ArrayList<String>subjectList=new ArrayList<>();
    public ArrayList<String>mediumList=new ArrayList<>();
    public ArrayList<String>teacherList=new ArrayList<>();
    public ArrayList<String>lessonNameList=new ArrayList<>();
    public ArrayList<String>lessonIdList=new ArrayList<>();
    /**
     * Written to the preferences on proceed. They start empty, so an empty string is saved for any
     * id not assigned before the tap.
     */
    public String selectedMediumId="",selectedClassId="",selectedSubjectId="";

    /**
     * Kept in step with selections by index; the proceed handler copies entries from here using
     * that shared index.
     */
    public ArrayList<PendingLessonPlans> pendingPlans=new ArrayList<>();
    /**
     * Pending plan counts from the count request, and the classes and subjects shown in the
     * class and subject spinners (spinner index - 1).
     */
    public ArrayList<PendingCountMedium> pendingMediums = new ArrayList<>();
    public ArrayList<PendingCountClass> pendingClasses = new ArrayList<>();
    public ArrayList<PendingCountSubject> pendingSubjects = new ArrayList<>();
    public ArrayList<PendingCountClass> shownClasses = new ArrayList<>();
    public ArrayList<PendingCountSubject> shownSubjects = new ArrayList<>();



    /**
     * Goes back by opening DashboardActivity and finishing this one, instead of returning to
     * whatever lies below in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(LessonApprovalActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_approval);

        // Builds the dependency component with this activity as the module's context and takes the
        // API service from it.
        AppComponent.Builder builder=AppComponent.builder();
        builder.appModule=new AppModule(LessonApprovalActivity.this);
        AppComponent appComponent=(AppComponent) builder.build();
        apiService=(ApiService) appComponent.apiServiceProvider.get();
        SIMSDB simsdb=(SIMSDB) appComponent.databaseProvider.get();

        //Set Shared Preferences data to the global variables
        SharedPreferences mySharedPreferences=getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        mySharedPreferences.edit();
        // Copies the logged-in session into the static SessionData fields, with missing keys
        // becoming empty strings. These values feed both the header views and the count request
        // below.
        SessionData.userId=mySharedPreferences.getString("userId","");
        SessionData.teacherName=mySharedPreferences.getString("teacherName","");

        mySharedPreferences.getString("userType","");
        mySharedPreferences.getString("districtName","");
        mySharedPreferences.getString("mandalName","");
        SessionData.schoolName=mySharedPreferences.getString("schoolName","");
        SessionData.udiseCode=mySharedPreferences.getString("UDISECode","");
        SessionData.sessionId=mySharedPreferences.getString("sessionId","");
        SessionData.schoolType=mySharedPreferences.getString("schoolType","");
        mySharedPreferences.getString("districtId","");
        mySharedPreferences.getString("mandalId","");
        SessionData.appVersion=mySharedPreferences.getString("app_version","");

        //Initialize the views
        schoolNameView=findViewById(R.id.school_name);
        teacherNameView=findViewById(R.id.teachername);
        udiseView=findViewById(R.id.udise);
        loginIdView=findViewById(R.id.login_id);
        classSpinner=findViewById(R.id.clsTypeSpinner);
        subjectSpinner=findViewById(R.id.subjectsSpinner);
        mediumSpinner=findViewById(R.id.mediumSpinner);
        CheckBox checkBox = findViewById(R.id.checkBox);

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);
        lessonRecyclerView=findViewById(R.id.lessonApprovalRV);
        proceedButton=findViewById(R.id.lpa_Proceed_btn);

        progressDialog=new ProgressDialog(LessonApprovalActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Class and subject spinners start disabled, so only the medium spinner takes input when
        // the screen opens.
        classSpinner.setEnabled(false);
        subjectSpinner.setEnabled(false);

        // Each listener is given this activity, so the selection handlers can reach its public
        // spinners, lists and selected ids.
        mediumSpinner.setOnItemSelectedListener(new MediumSelectListener(this));
        classSpinner.setOnItemSelectedListener(new ClassSelectListener(this));
        subjectSpinner.setOnItemSelectedListener(new SubjectSelectListener(this));

        waitDialog = new ProgressDialog(LessonApprovalActivity.this);
        waitDialog.setMessage("Please wait...");
        waitDialog.setCancelable(false);
        waitDialog.setCanceledOnTouchOutside(false);

        // Both catch levels lead to the same outcome: the inner one covers the enqueue call and
        // the outer one covers building the request. Either way the wait dialog is dismissed
        // before the exit dialog appears.
        try {
            // Start the getting the lesson plans count API

            // Show a Wait dialog till the API to get pending lesson plans count is loading
            waitDialog.setMessage("Please wait...");
            waitDialog.show();

            //Create the Request Object for the get lesson plans count API
            LPACountRequest lpaCountRequest = new LPACountRequest();
            lpaCountRequest.setUsername(SessionData.userId);
            lpaCountRequest.setSessionId(SessionData.sessionId);
            lpaCountRequest.setVersion(SessionData.appVersion);
            lpaCountRequest.setModule("GET PENDING LESSON PLANS COUNT");
            lpaCountRequest.setSchoolId(SessionData.udiseCode);
            lpaCountRequest.setSchoolCategory(SessionData.schoolType);


            // Without a connection no request is sent; the wait dialog is dismissed and an exit
            // dialog is shown instead.
            if (AppUtils.isNetworkConnected(LessonApprovalActivity.this)) {
                try {
                    // The call runs asynchronously and onCreate returns right after queueing it,
                    // so the wait dialog shown above stays up until something dismisses it.
                    apiService.getPendingLessonPlansCount(lpaCountRequest).enqueue(new LessonCountCallback(LessonApprovalActivity.this));
                } catch (Exception e) {
                    waitDialog.dismiss();
                    AppUtils.showDialogWithExit(LessonApprovalActivity.this, getResources().getString(R.string.app_name),
                            "Data Loading Failed due to exception", true);
                }
            } else {
                waitDialog.dismiss();
                AppUtils.showDialogWithExit(LessonApprovalActivity.this, getResources().getString(R.string.app_name),
                        "Please connect to internet to get the data", true);
            }
        }catch (Exception e){
            waitDialog.dismiss();
            AppUtils.showDialogWithExit(LessonApprovalActivity.this, getResources().getString(R.string.app_name),
                    "Data Loading Failed due to exception", true);
        }

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean flag = true;

                // Checks run in the order medium, class, subject and stop at the first spinner
                // still on "Select One", so each tap shows at most one message.
                if (SpinnerUtils.isPlaceholderSelected(mediumSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a medium", LessonApprovalActivity.this);
                    flag = false;
                } else if (SpinnerUtils.isPlaceholderSelected(classSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a class", LessonApprovalActivity.this);
                    flag = false;
                } else if (SpinnerUtils.isPlaceholderSelected(subjectSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a subject", LessonApprovalActivity.this);
                    flag = false;
                }

                if (flag) {
                    boolean lp_flag = false;

                    // The first pass only looks for any row marked "Y" (ignoring case), so an
                    // empty choice is reported before anything is copied.
                    for (int i = 0; i < selections.size(); i++) {
                        if (selections.get(i).get(1).equalsIgnoreCase("Y")) {
                            lp_flag = true;
                            break;
                        }
                    }

                    if (lp_flag) {

                        // Cleared first so that repeated taps don't pile up plans from earlier
                        // attempts. Example: rows whose index 1 holds "N", "Y", "y" give
                        // selectedPlans = pendingPlans[1], pendingPlans[2].
                        selectedPlans.clear();

                        for (int i = 0; i < selections.size(); i++) {

                            if (selections.get(i).get(1).equalsIgnoreCase("Y")) {
                                selectedPlans.add(pendingPlans.get(i));
                            }
                        }

                        Intent in = new Intent(LessonApprovalActivity.this, LpaQuestionActivity.class);
                        Bundle bundle = new Bundle();
                        // The plans travel as a Serializable extra under "data", the key
                        // LpaQuestionActivity reads.
                        bundle.putSerializable("data", selectedPlans);
                        in.putExtras(bundle);

                        //Save the Values in Shared Preferences...
                        SharedPreferences.Editor myEditor = getSharedPreferences("SIMS_AP", MODE_PRIVATE).edit();
                        myEditor.putString("flag", "Classes");
                        myEditor.putString("selectedMediumId", selectedMediumId);
                        myEditor.putString("selectedClassId", selectedClassId);
                        myEditor.putString("selectedSubjectId", selectedSubjectId);
                        myEditor.commit();

                        // Unlike the back handler, this path does not finish the activity, so it
                        // stays below the question screen.
                        startActivity(in);
                    } else {
                        AppUtils.showOkDialog("Please select at least one Lesson Plan to Proceed", LessonApprovalActivity.this);
                    }
                }
            }
        });
    }
}
