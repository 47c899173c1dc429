/*
 * Collects the details of one parent teacher meeting on a single screen and sends them in one
 * network call. onCreate copies the login values from shared preferences into SessionData, builds
 * the agenda list from a string array, loads the school's teachers on a background task to add one
 * feedback field per teacher, and wires the date, photo and submit handlers. The photo handler
 * starts CameraActivity with request code 30 and a new file in photoFile. onActivityResult turns
 * that file into imageBase64, and onSaveInstanceState keeps its path across recreation. Submit
 * checks the inputs in a fixed order, builds the request from the views, agendaItems, teachers and
 * imageBase64, and enqueues it through apiService.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.beans.AgendaItem;
import com.ap.sas.schoolactivities.beans.HMTeachersData;
import com.ap.sas.schoolactivities.beans.PTMSubmissionRequest;
import com.ap.sas.schoolactivities.beans.TeacherFeedBackReq;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ActivityTask;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CtVsPcmAdapter;
import unnamed.DatePickerListener;
import unnamed.EditTextUtils;
import unnamed.ExternalStorageChecker;
import unnamed.MessageBuilder;
import unnamed.PtmSubmitCallback;
import unnamed.SessionData;
import unnamed.StatFsUtils;
import unnamed.StorageFullListener;
import unnamed.StorageUnmountedListener;

/**
 * This screen records a parent teacher meeting (the head master's "Parent Committee Meeting"
 * tile): the date, the number of parents (male and female) and of teachers who attended, a Yes/No
 * choice per agenda item, a feedback on each teacher of the school (the teachers stored at login)
 * and a photo. It sends them as one PTMSubmissionRequest.
 */
public class PTMActivity extends BaseActivity {

    public Button submitButton;
    public ImageView datePickerButton, photoView;
    public TextView startDateView;
    public TextView schoolNameView, teacherNameView, udiseView, loginIdView;
    public EditText maleParentsInput, femaleParentsInput, teachersInput;
    public RecyclerView agendaRecycler;
    /**
     * Filled in onCreate before the adapter is created. Submit reads each answer from index 1 of
     * its entry and sends the entries in this order.
     */
    public ArrayList agendaItems = new ArrayList<>();
    public LinearLayout feedbackLayout;
    /**
     * Starts empty and is replaced by the database result on the background task. Its order must
     * match the order of the fields in feedbackLayout, because both submit loops pair a teacher
     * and a field by index.
     */
    public List<HMTeachersData> teachers = new ArrayList<>();
    public ProgressDialog progressDialog;
    public ApiService apiService;
    /**
     * Camera target, created anew on each photo tap and restored from the saved state so that
     * onActivityResult can still read it after the activity is rebuilt.
     */
    public File photoFile;
    /**
     * Holds the Base64 JPEG of the last processed photo. It stays empty until onActivityResult
     * succeeds, and submit refuses to send while it is empty.
     */
    public String imageBase64 = "";

    /**
     * handles the photo taken by CameraActivity (request code 30) into photoFile: turned upright
     * from its EXIF orientation, scaled to 600x840 and kept as Base64 JPEG
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled shots fall straight through to super without touching
        // imageBase64, so an earlier photo stays in place.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            try {
                // If the camera wrote no file, nothing changes and no message is shown.
                if (photoFile.exists()) {
                    Bitmap originalBitmap = AppUtils.decodeSampledPhoto(photoFile.getAbsolutePath());
                    // The orientation is read from the file because a decoded Bitmap carries no
                    // EXIF data. An absent tag gives ORIENTATION_UNDEFINED and takes the default
                    // branch.
                    ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                    Bitmap rotatedBitmap;
                    switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = HM_PCmeeting.rotateBitmap(originalBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = HM_PCmeeting.rotateBitmap(originalBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = HM_PCmeeting.rotateBitmap(originalBitmap, 270);
                            break;
                        default:
                            rotatedBitmap = originalBitmap;
                    }
                    // Scaling comes after rotation, so the 600x840 target applies to the upright
                    // image.
                    Bitmap photoBitmap = HM_PCmeeting.scaleBitmap(rotatedBitmap, 600, 840);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // Base64.DEFAULT breaks the output into lines. This text is what the request
                    // carries as the image.
                    imageBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    photoView.setImageBitmap(photoBitmap);
                }
            } catch (Exception e) {
                // Any failure in decoding, rotating or encoding leaves imageBase64 as it was and
                // asks the user to try again.
                e.printStackTrace();
                AppUtils.showOkDialog("Please try again", this);
            }
        }
        // Runs for every result, including code 30 after it has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved. photoFile is null until the first photo tap, and in that case
        // nothing is stored.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptm);
        // Restores the camera target when the activity is rebuilt while CameraActivity was open,
        // so the pending result can be matched to its file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // The component is built here with this activity given to AppModule. The same component
        // later supplies the database for the teacher load.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = builder.build();
        apiService = appComponent.apiServiceProvider.get();
        // A missing key becomes an empty string, which is then shown in the header and sent in the
        // request.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        SessionData.schoolName = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");

        startDateView = findViewById(R.id.PTM_start_date_tv);
        datePickerButton = findViewById(R.id.PTM_date_picker);
        maleParentsInput = findViewById(R.id.male_parents_et);
        femaleParentsInput = findViewById(R.id.female_parents_et);
        teachersInput = findViewById(R.id.teachers_et);
        agendaRecycler = findViewById(R.id.ptm_agenda_rv);
        feedbackLayout = findViewById(R.id.ptm_feedback_ll);
        photoView = findViewById(R.id.ptm_cap);
        submitButton = findViewById(R.id.ptm_submit_btn);
        schoolNameView = findViewById(R.id.school_name);
        teacherNameView = findViewById(R.id.teachername);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        progressDialog = new ProgressDialog(this);
        // Back and outside touches cannot close the dialog while a submission runs. Only submit's
        // own failure paths dismiss it here.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Each agenda entry is [label, choice]; an empty choice means unanswered.
        String[] ptmItems = getResources().getStringArray(R.array.PTM_AGENDA_ITEMS);
        // Entry order follows R.array.PTM_AGENDA_ITEMS, and submit derives each agenda id from
        // this position.
        for (int i = 0; i < ptmItems.length; i++) {
            ArrayList itemDetails = new ArrayList<>();
            itemDetails.add(ptmItems[i]);
            itemDetails.add("");
            agendaItems.add(itemDetails);
        }
        agendaRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        agendaRecycler.setAdapter(new CtVsPcmAdapter(this, agendaItems));

        // One feedback field per teacher of the school, read from the master data stored at login.
        final SIMSDB database = appComponent.databaseProvider.get();
        // The query runs in doInBackground. The fields are added in onPostExecute, one per
        // teacher, in the list's order.
        new ActivityTask(this) {
            @Override
            public void doInBackground() {
                // Filtered by the user id and school code just loaded into SessionData, so the
                // preference reads above must come first.
                teachers = database.getMasterTeacherDao().getTeachers(SessionData.userId, SessionData.udiseCode);
            }

            @Override
            public void onPostExecute() {
                for (HMTeachersData teacher : teachers) {
                    EditText feedbackInput = new EditText(PTMActivity.this);
                    // For a teacher named Ravi the hint reads "Feedback on Ravi".
                    feedbackInput.setHint(MessageBuilder.start("Feedback on ").append(teacher.getTeacherName()).toString());
                    feedbackLayout.addView(feedbackInput);
                }
            }
        }.execute();

        // Today's date is the default, in the dd-MM-yyyy text that is sent as the meeting date.
        startDateView.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        datePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date, not on the date currently shown.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(PTMActivity.this, new DatePickerListener(startDateView, 3),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // With today as the maximum date, a future meeting date cannot be picked.
                dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                dialog.show();
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When storage is not mounted, the else branch shows the same text but uses
                // StorageUnmountedListener.
                if (ExternalStorageChecker.isMounted(Environment.MEDIA_MOUNTED)) {
                    // Stays 0 when there is no external storage directory, which makes the check
                    // below fail and show the alert.
                    long remaining = 0;
                    if (Environment.getExternalStorageDirectory() != null) {
                        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // 1048576 is the number of bytes in a megabyte, matching the megabyte
                        // threshold below.
                        remaining = StatFsUtils.availableSize(stat, stat.getBlockSizeLong(), 1048576L);
                    }
                    // More than 5 MB must be free.
                    if (5 >= remaining) {
                        new AlertDialog.Builder(PTMActivity.this)
                                .setMessage("Not enough space")
                                .setTitle(R.string.app_name)
                                .setPositiveButton("Ok", new StorageFullListener(PTMActivity.this))
                                .setCancelable(false).show();
                    } else {
                        try {
                            // createTempFile picks a unique name in the app's pictures directory,
                            // so a retake does not overwrite an earlier file.
                            photoFile = File.createTempFile("SIMS_MA.jpg", "jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                            Intent cameraIntent = new Intent(PTMActivity.this, CameraActivity.class);
                            cameraIntent.putExtra("file", photoFile);
                            cameraIntent.putExtra("CameraFacing", "back");
                            // Code 30 is the value that onActivityResult matches on.
                            startActivityForResult(cameraIntent, 30);
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppUtils.showOkDialog("Please try again", PTMActivity.this);
                        }
                    }
                } else {
                    new AlertDialog.Builder(PTMActivity.this)
                            .setMessage("Not enough space")
                            .setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new StorageUnmountedListener(PTMActivity.this))
                            .setCancelable(false).show();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first one that fails.
                if (maleParentsInput.getText().toString().trim().equalsIgnoreCase("")) {
                    // setError marks the field itself. The return stops the checks that follow.
                    maleParentsInput.setError("Male parents count should not be empty");
                    return;
                }
                if (femaleParentsInput.getText().toString().trim().equalsIgnoreCase("")) {
                    femaleParentsInput.setError("Female parents count should not be empty");
                    return;
                }
                if (teachersInput.getText().toString().trim().equalsIgnoreCase("")) {
                    teachersInput.setError("Teachers count should not be empty");
                    return;
                }
                for (int i = 0; i < agendaItems.size(); i++) {
                    // An entry that still holds its initial empty choice blocks submission, and
                    // the message names that entry's label.
                    if (((ArrayList) agendaItems.get(i)).get(1).equals("")) {
                        AppUtils.showOkDialog(MessageBuilder.start("Please select Yes/No option for ")
                                .append((String) ((ArrayList) agendaItems.get(i)).get(0)).toString(), PTMActivity.this);
                        return;
                    }
                }
                for (int i = 0; i < teachers.size(); i++) {
                    // The i-th child of feedbackLayout is read as the field for teachers.get(i).
                    // The cast relies on the layout holding only these EditTexts in that order.
                    if (((EditText) feedbackLayout.getChildAt(i)).getText().toString().trim().equals("")) {
                        AppUtils.showOkDialog(MessageBuilder.start("Please enter feedback on ")
                                .append(teachers.get(i).getTeacherName()).toString(), PTMActivity.this);
                        return;
                    }
                }
                // Empty until a photo has been processed in onActivityResult.
                if (imageBase64.length() == 0) {
                    AppUtils.showOkDialog("Please capture an Image of Parent Teacher meeting", PTMActivity.this);
                    return;
                }

                // Shown before the request is built. From here each branch either dismisses the
                // dialog or hands the call to PtmSubmitCallback.
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                PTMSubmissionRequest request = new PTMSubmissionRequest();
                request.setUserId(SessionData.userId);
                request.setSessionId(SessionData.sessionId);
                request.setUdiseCode(SessionData.udiseCode);
                request.setVersion(SessionData.appVersion);
                request.setModule("PARENT TEACHER MEETING SUBMISSION");
                request.setSchoolType(SessionData.schoolType);
                // Sent exactly as the view shows it, in dd-MM-yyyy form.
                request.setDate(startDateView.getText().toString().trim());
                request.setNoOfMaleParentsAtt(maleParentsInput.getText().toString().trim());
                request.setNoOfFemaleParentsAtt(femaleParentsInput.getText().toString().trim());
                // The total is sent on its own, so it is the sum of the two counts above.
                request.setNoOfTotalParentsAtt(String.valueOf(EditTextUtils.parseCount(maleParentsInput) + EditTextUtils.parseCount(femaleParentsInput)));
                request.setNoOfTotalTeachersAtt(teachersInput.getText().toString().trim());
                request.setImage(imageBase64);
                ArrayList<AgendaItem> agendaItemsArrayList = new ArrayList<>();
                for (int i = 0; i < agendaItems.size(); i++) {
                    AgendaItem agendaItem = new AgendaItem();
                    // Ids are 1-based positions, so the third agenda item gets "3".
                    agendaItem.setAgendaItemId(String.valueOf(i + 1));
                    agendaItem.setAgendaItem((String) ((ArrayList) agendaItems.get(i)).get(0));
                    agendaItem.setChoice((String) ((ArrayList) agendaItems.get(i)).get(1));
                    agendaItemsArrayList.add(agendaItem);
                }
                request.setAgendaItems(agendaItemsArrayList);
                ArrayList<TeacherFeedBackReq> feedbackItems = new ArrayList<>();
                // Same index pairing as the check above: the teacher id comes from the list and
                // the text from the field at the same index.
                for (int i = 0; i < teachers.size(); i++) {
                    TeacherFeedBackReq feedback = new TeacherFeedBackReq();
                    feedback.setTeacherId(teachers.get(i).getTeacherId());
                    feedback.setFeedback(((EditText) feedbackLayout.getChildAt(i)).getText().toString().trim());
                    feedbackItems.add(feedback);
                }
                request.setTeachersFeedBackItems(feedbackItems);

                if (AppUtils.isNetworkConnected(PTMActivity.this)) {
                    try {
                        // enqueue returns at once. On this path the dialog is left open, and the
                        // reply goes to PtmSubmitCallback, which is given this activity.
                        apiService.submitPtm(request).enqueue(new PtmSubmitCallback(PTMActivity.this));
                    } catch (Exception e) {
                        // Only an exception thrown while creating or enqueuing the call lands
                        // here. The dialog is closed so the user can tap submit again.
                        e.printStackTrace();
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Data Submission Failed due to exception", PTMActivity.this);
                    }
                } else {
                    // Without a connection nothing is sent, and the entered data stays on screen
                    // for another try.
                    progressDialog.dismiss();
                    AppUtils.showOkDialog("Please connect to internet to submit the data", PTMActivity.this);
                }
            }
        });
    }
}
