/*
 * Shows a form that collects a Yes/No answer for each question in a string-array resource, along
 * with a date from the current month, and submits them to a remote API. onCreate copies login
 * details from shared preferences into SessionData static fields and shows some of them. It builds
 * an ApiService and fills agendaRows with one pair of question and empty answer per question, then
 * hands that list to StiAgendaAdapter. The submit handler stops at the first row whose answer is
 * still empty. Otherwise it turns the rows into AgendaItem_STI entries numbered from 1 and
 * enqueues the request with a SubmissionCallback while a non-cancelable progress dialog is shown.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.AgendaItem_STI;
import com.ap.sas.schoolactivities.beans.STISubmissionRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DatePickerListener;
import unnamed.SessionData;
import unnamed.StiAgendaAdapter;
import unnamed.SubmissionCallback;

public class StudentTeacherInteractionActivity extends BaseActivity {

    public TextView startDateTv, schoolNameTv, teacherNameTv, udiseTv, loginIdTv;
    public Button submitButton;
    /**
     * Set only inside the date icon's click handler, each time to today's year, zero-based month
     * and day, which seed the picker dialog.
     */
    public int selectedYear, selectedMonth, selectedDay;
    public ProgressDialog progressDialog;

    public ApiService apiService;
    public ImageView datePickerIcon;

    public String[] questions;

    public RecyclerView agendaRecyclerView;

    /**
     * Each inner list holds the question text at index 0 and the answer at index 1, where an empty
     * string means unanswered; the submit handler validates index 1 and copies both entries into
     * the request.
     */
    public ArrayList<ArrayList<String>> agendaRows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_teacher_interaction);

        // Every key is read with an empty-string default, so a missing key gives "" rather than
        // null. The SessionData statics are overwritten each time this activity is created.
        SharedPreferences sharedPreferences = this.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        SessionData.userId   = sharedPreferences.getString("userId", "");
        SessionData.teacherName  = sharedPreferences.getString("teacherName", "");
        String userType   = sharedPreferences.getString("userType", "");
        String districtName  = sharedPreferences.getString("districtName", "");
        String mandalName  = sharedPreferences.getString("mandalName", "");
        SessionData.schoolName  = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode  = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType   = sharedPreferences.getString("schoolType", "");
        String districtId  = sharedPreferences.getString("districtId", "");
        String mandalId = sharedPreferences.getString("mandalId", "");
        SessionData.flag = sharedPreferences.getString("flag", "");
        SessionData.isHM = sharedPreferences.getString("isHM", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");


        TextView staff = findViewById(R.id.STI_start_date_tv);
        TextView agendaTextView = findViewById(R.id.sti_agenda);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        agendaRecyclerView = findViewById(R.id.sti_Rv);

        datePickerIcon = findViewById(R.id.STI_date_picker_icon);
        submitButton = findViewById(R.id.STI_submit_btn);
        startDateTv = findViewById(R.id.STI_start_date_tv);
        schoolNameTv = findViewById(R.id.school_name);
        teacherNameTv = findViewById(R.id.teachername);
        udiseTv = findViewById(R.id.udise);
        loginIdTv = findViewById(R.id.login_id);

        teacherNameTv.setText(SessionData.teacherName);
        udiseTv.setText(SessionData.udiseCode);
        loginIdTv.setText(SessionData.userId);
        schoolNameTv.setText(SessionData.schoolName);

        /** Progress dialog initialization **/
        progressDialog = new ProgressDialog(StudentTeacherInteractionActivity.this);
        // With both settings off, neither back nor an outside touch closes the dialog, so it stays
        // up until code calls dismiss.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(StudentTeacherInteractionActivity.this);
        // A fresh component is built for each activity instance, with an AppModule made from this
        // activity, and the ApiService is taken from its provider.
        apiService = (ApiService) ((AppComponent) componentBuilder.build()).apiServiceProvider.get();

        // Gives two-digit day and month plus a four-digit year joined by dashes; this text is the
        // default date and is what the submit handler sends unless the picker changes it.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());

        startDateTv.setText(currentDate);

        datePickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // calendar instance
                final Calendar calendar = Calendar.getInstance();

                selectedYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so no
                // adjustment is made.
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        StudentTeacherInteractionActivity.this,
                        new DatePickerListener(startDateTv, 4),
                        selectedYear,
                        selectedMonth,
                        selectedDay);

                // Setting max date
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // The max date is the current moment, so no future day can be chosen.
                datePicker.setMaxDate(calendar.getTimeInMillis());

                // Set the min date to the first date of the current month
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // The calendar is changed only after setMaxDate has read it; doing this earlier
                // would also move the max date back to the 1st. The allowed range is day 1 of this
                // month through today, which on the 1st is a single day.
                long minDate = calendar.getTimeInMillis();
                datePicker.setMinDate(minDate);

                // Show the dialog
                datePickerDialog.show();

            }
        });


        // One agenda row is built per array entry. An empty array gives no rows, and the submit
        // check then passes at once with an empty agenda list.
        questions = getResources().getStringArray(R.array.STI_Questions);


        for (int i = 0; i < questions.length; i++) {
            ArrayList<String> temp = new ArrayList<>();
            temp.add(questions[i]);
            temp.add("");
            agendaRows.add(temp);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        agendaRecyclerView.setLayoutManager(linearLayoutManager);
        StiAgendaAdapter adapter = new StiAgendaAdapter(this, agendaRows);
        agendaRecyclerView.setAdapter(adapter);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validate the necessary fields
                boolean isValid = true;
                for (int i = 0; i < agendaRows.size(); i++) {
                    // The loop breaks at the first empty answer, so only that question is named.
                    // For example, if rows 1 and 3 are empty, the dialog mentions row 1 alone.
                    if (agendaRows.get(i).get(1).equalsIgnoreCase("")) {
                        AppUtils.showOkDialog("Please select Yes/No option for "+agendaRows.get(i).get(0), StudentTeacherInteractionActivity.this);
                        isValid = false;
                        break;
                    }
                }


                if (isValid) {
                    try {
                        progressDialog.setMessage("Please wait...");
                        // The dialog is shown before the request is built, so every failure branch
                        // below dismisses it.
                        progressDialog.show();

                        STISubmissionRequest stiSubmissionRequest = new STISubmissionRequest();
                        stiSubmissionRequest.setUserId(SessionData.userId);
                        stiSubmissionRequest.setSessionId(SessionData.sessionId);
                        stiSubmissionRequest.setModule("STUDENT TEACHER INTERACTION SUBMISSION");
                        stiSubmissionRequest.setVersion(SessionData.appVersion);
                        // The date is sent as the displayed text, trimmed, in the same
                        // day-month-year form.
                        stiSubmissionRequest.setDate(startDateTv.getText().toString().trim());
                        stiSubmissionRequest.setSchoolType(SessionData.schoolType);
                        stiSubmissionRequest.setUdiseCode(SessionData.udiseCode);


                        ArrayList<AgendaItem_STI> sti_agendaItem = new ArrayList<>();
                        if (agendaRows != null) {
                            for (int i = 0; i < agendaRows.size(); i++) {
                                AgendaItem_STI agendaItem = new AgendaItem_STI();
                                // Ids follow list position starting at 1, so the third question
                                // gets "3", and the order matches the string array.
                                agendaItem.setAgendaItemId(String.valueOf(i + 1));
                                agendaItem.setAgendaItem(agendaRows.get(i).get(0));
                                agendaItem.setChoice(agendaRows.get(i).get(1));
                                sti_agendaItem.add(agendaItem);
                            }
                        }
                        stiSubmissionRequest.setAgendaItems(sti_agendaItem);

                        Gson gson = new Gson();
                        gson.toJson(stiSubmissionRequest);

                        // When offline, nothing is sent; the dialog is dismissed and the user
                        // stays on the form with their answers intact.
                        if (AppUtils.isNetworkConnected(StudentTeacherInteractionActivity.this)) {
                            try {
                                // enqueue returns at once and the outcome is handled by
                                // SubmissionCallback, which receives this activity; the progress
                                // dialog is left showing here.
                                apiService.submitSti(stiSubmissionRequest).enqueue(new SubmissionCallback(StudentTeacherInteractionActivity.this));
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                progressDialog.dismiss();
                                AppUtils.showOkDialog("Data Submission Failed due to exception", StudentTeacherInteractionActivity.this);
                            }

                        } else {
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Please connect to internet to submit the data", StudentTeacherInteractionActivity.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        // This outer catch covers exceptions thrown while building the request.
                        // Unlike the inner catch, it uses showDialogWithExit with the flag set to
                        // true.
                        AppUtils.showDialogWithExit(StudentTeacherInteractionActivity.this, getString(R.string.app_name), "Data Loading Failed due to exception", true);

                    }
                }

            }
        });
    }
}
