/*
 * Collects yes/no answers and remarks for a fixed list of approval questions, then submits them
 * for every lesson plan chosen on LessonApprovalActivity. onCreate restores the session along with
 * the medium, class and subject ids that screen committed to preferences. It then reads the plans
 * from the "data" extra, shows their names, and builds one answers row per question for the
 * QuestionAdapter. The submit button validates those rows and then calls submitLessonPlans. That
 * method builds one request holding every plan with the same questionnaire and queues it with a
 * LessonSubmitCallback given this activity.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.HMApprovalRequest;
import com.ap.sas.schoolactivities.beans.LessonApprovalSubmitRequest;
import com.ap.sas.schoolactivities.beans.LessonPlans;
import com.ap.sas.schoolactivities.beans.PendingLessonPlans;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.LessonSubmitCallback;
import unnamed.QuestionAdapter;
import unnamed.SessionData;

public class LpaQuestionActivity extends BaseActivity {

    /**
     * One row per question: index 0 holds the question text, index 1 the choice and index 2 the
     * remarks. The choice stays empty until answered, and a choice of "N" requires remarks.
     */
    public ArrayList<ArrayList<String>>answers=new ArrayList<ArrayList<String>>();
    public RecyclerView questionRecyclerView;
    public Button  submitButton;
    /**
     * Filled from the "data" extra; each plan becomes one entry in the submitted request.
     */
    public ArrayList<PendingLessonPlans> selectedPlans =new ArrayList<>();
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public String[] questions;
    public TextView schoolNameView,teacherNameView,udiseView,loginIdView,lessonTextView;
    /**
     * Built by appending in onCreate, so it must start empty.
     */
    public String lessonNames="";

    /**
     * Back asks for confirmation because the answers exist only in memory. "Yes" opens a fresh
     * LessonApprovalActivity and finishes this screen, while "Cancel" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(LpaQuestionActivity.this);
        alert.setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage("Changes will not be saved. Do you want to proceed?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent=new Intent(LpaQuestionActivity.this,LessonApprovalActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpa_question);

        AppComponent.Builder builder=AppComponent.builder();
        builder.appModule=new AppModule(LpaQuestionActivity.this);
        apiService=(ApiService) ((AppComponent) builder.build()).apiServiceProvider.get();

        //Shared Preferences to join globals
        SharedPreferences mySharedPreferences = getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        mySharedPreferences.edit();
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
        // LessonApprovalActivity committed these three ids just before starting this screen. They
        // are sent with the submission, and an empty string goes out if a key is missing.
        SessionData.selectedClassId=mySharedPreferences.getString("selectedClassId","");
        SessionData.selectedMediumId=mySharedPreferences.getString("selectedMediumId","");
        SessionData.selectedSubjectId=mySharedPreferences.getString("selectedSubjectId","");
        SessionData.appVersion=mySharedPreferences.getString("app_version","");

        //Initilize the views
        questionRecyclerView=findViewById(R.id.lpaRv);
        submitButton=findViewById(R.id.LPA_submit_btn);
        lessonTextView=findViewById(R.id.lessonTxt);
        schoolNameView=findViewById(R.id.school_name);
        teacherNameView=findViewById(R.id.teachername);
        udiseView=findViewById(R.id.udise);
        loginIdView=findViewById(R.id.login_id);

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        progressDialog=new ProgressDialog(LpaQuestionActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        // Requires the "data" extra that LessonApprovalActivity sets. If the screen is started
        // without extras, getExtras() returns null and this line throws.
        selectedPlans =(ArrayList<PendingLessonPlans>) getIntent().getExtras().getSerializable("data");

        //Create the names for the Lesson plans
        for (int i = 0; i< selectedPlans.size(); i++){
            lessonNames = lessonNames + selectedPlans.get(i).getLessonName() +
                    " ("+ selectedPlans.get(i).getTeacherId()+")";

            if (selectedPlans.size()>1 && i!=selectedPlans.size()-1)
                lessonNames=lessonNames+",";
        }

        //Show the lesson names with teacher IDs in the lesson Text View
        lessonTextView.setText(lessonNames);

        //Set the HM Approval Questions
        questions=getResources().getStringArray(R.array.HMApproval_Questions);

        // Rows start with an empty choice and empty remarks, so submitting without touching them
        // stops at the first question.
        for (int i=0;i<questions.length;i++){
            ArrayList<String>row=new ArrayList<>();
            row.add(questions[i]);
            row.add("");
            row.add("");

            answers.add(row);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            boolean ans_flag=true,remarks_flag=true;


            // Stops at the first row that fails a check. An empty choice asks for Yes/No, and a
            // choice of "N" (any case) with blank or whitespace-only remarks asks for remarks. "Y"
            // needs no remarks, and each tap shows at most one dialog.
            for (int i=0; i<answers.size();i++){
                if (answers.get(i).get(1).equalsIgnoreCase("")){
                    ans_flag=false;
                    AppUtils.showOkDialog("Please select Yes/No option for "+answers.get(i).get(0), LpaQuestionActivity.this);
                    break;
                } else if (answers.get(i).get(1).equalsIgnoreCase("N")
                        && answers.get(i).get(2).trim().equalsIgnoreCase("")){
                    remarks_flag=false;
                    AppUtils.showOkDialog("Please enter remarks for "+answers.get(i).get(0), LpaQuestionActivity.this);
                    break;
                }
            }

            // Submission starts only when neither check broke out of the loop.
            if (ans_flag && remarks_flag){
                //Call the Lesson Submission API
                submitLessonPlans();
            }


        }
        });

        if (answers!=null){
            // The adapter receives the same answers rows that the submit check reads, shown in a
            // vertical linear list.
            QuestionAdapter questionAdapter = new QuestionAdapter(answers);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LpaQuestionActivity.this, RecyclerView.VERTICAL, false);
            questionRecyclerView.setLayoutManager(layoutManager);
            questionRecyclerView.setAdapter(questionAdapter);
        }
    }

    /**
     * Builds the submission from SessionData, answers and selectedPlans, then queues it. Failures
     * before or during queueing dismiss the progress dialog and show a message. On the queued path
     * the dialog is not dismissed here.
     */
    private void submitLessonPlans(){
        //Call the Lesson approval submit API
        try {
            progressDialog.setMessage("Submitting Lesson Approval...");
            progressDialog.show();

            //Prepare the Request Objects
            LessonApprovalSubmitRequest lessonApprovalSubmitRequest =new LessonApprovalSubmitRequest();
            lessonApprovalSubmitRequest.setUserId(SessionData.userId);
            lessonApprovalSubmitRequest.setSessionId(SessionData.sessionId);
            lessonApprovalSubmitRequest.setVersion(SessionData.appVersion);
            lessonApprovalSubmitRequest.setModule("LESSONAPPROVALSUBMISSION");

            lessonApprovalSubmitRequest.setSchoolType(SessionData.schoolType);
            lessonApprovalSubmitRequest.setUdiseCode(SessionData.udiseCode);
            lessonApprovalSubmitRequest.setMediumId(SessionData.selectedMediumId);
            lessonApprovalSubmitRequest.setClassId(SessionData.selectedClassId);
            lessonApprovalSubmitRequest.setSubjectId(SessionData.selectedSubjectId);

            //First getting the Questionnaire object list..
            ArrayList<HMApprovalRequest>questionary= new ArrayList<>();

            // Question ids are 1-based strings in list order. For i = 0, i+1 is evaluated first to
            // 1 and then joined with "" to give "1"; the last of n questions gets "n".
            for (int i = 0; i < answers.size(); i++) {
                HMApprovalRequest hmApprovalRequest = new HMApprovalRequest();
                hmApprovalRequest.setQuestionId(i+1+"");
                hmApprovalRequest.setQuestion(answers.get(i).get(0));
                hmApprovalRequest.setChoice(answers.get(i).get(1));
                hmApprovalRequest.setRemarks(answers.get(i).get(2));

                questionary.add(hmApprovalRequest);
            }

            ArrayList<LessonPlans> lessonPlansList=new ArrayList<>();

            //Next getting the Lesson Plans Object list with Questionnaire
            for (int i = 0; i < selectedPlans.size(); i++) {
                // Every LessonPlans gets the same questionary list, so all selected plans are
                // submitted with identical answers. With two plans, the request carries two
                // entries that share one questionnaire.
                LessonPlans lessonPlans=new LessonPlans();
                lessonPlans.setTeacherId( selectedPlans.get(i).getTeacherId());
                lessonPlans.setLessonId( selectedPlans.get(i).getLessonId());
                lessonPlans.setQuestionnaire(questionary);

                lessonPlansList.add(lessonPlans);
            }

            lessonApprovalSubmitRequest.setLessonPlans(lessonPlansList);

            // When offline, nothing is sent and an OK dialog is shown, leaving the user on this
            // screen to try again.
            if (AppUtils.isNetworkConnected(LpaQuestionActivity.this)) {
                try {

                        apiService.submitLessonApproval(lessonApprovalSubmitRequest).enqueue(new LessonSubmitCallback(LpaQuestionActivity.this));

                } catch (Exception e) {
                    // An exception from the enqueue call dismisses the dialog and shows an OK
                    // message, which also keeps the user on this screen.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    AppUtils.showOkDialog("Data Submission Failed due to exception", LpaQuestionActivity.this);
                }
            } else {
                progressDialog.dismiss();
                AppUtils.showOkDialog("Please connect to internet to submit the data", LpaQuestionActivity.this);
            }
        } catch (Exception e){
            // Failures while building the request use the exit dialog with false as its last
            // argument, unlike the OK dialogs used for queueing and connection problems.
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(LpaQuestionActivity.this, getResources().getString(R.string.app_name),
                    "Data Submission failed. Please try again later.", false);
        }
    }


}
