/*
 * Lets a teacher build and submit a lesson plan: a medium list loaded from the local Room database
 * fills the first spinner, and each of the six spinners gets its own selection listener. The user
 * also enters allotted periods and teaching start and end dates, and attaches up to three photos
 * from the camera or the gallery. Each photo is resized to 600 by 840, compressed to JPEG and
 * Base64-encoded into one of three strings. On submit, those strings, the selection ids and the
 * session values from shared preferences are sent through the API service. The captureSlot field
 * ties a thumbnail tap to the slot that onActivityResult later fills; it and imageFile are saved
 * in the instance state so a recreated activity still writes the returned image into the right
 * slot.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.LessonData;
import com.ap.sas.schoolactivities.beans.LessonPlanSubmitRequest;
import com.ap.sas.schoolactivities.beans.MediumDataColumns;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sas.schoolactivities.beans.SubjectData;
import com.ap.sas.schoolactivities.beans.TopicData;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.ApiService;
import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.CapturePhotoListener;
import unnamed.ChooseGalleryListener;
import unnamed.DatePickerListener;
import unnamed.DatePickerListener2;
import unnamed.DateFormatUtils;
import unnamed.EditTextUtils;
import unnamed.ExternalStorageChecker;
import unnamed.LessonPlanSubmitCallback;
import unnamed.LessonPreparationOwner;
import unnamed.LessonSelectionOwner;
import unnamed.LessonMediumSelectListener;
import unnamed.NoStorageListener;
import unnamed.NotEnoughSpaceListener;
import unnamed.SectionSelectedListener;
import unnamed.SessionData;
import unnamed.SpinnerUtils;
import unnamed.StatFsUtils;
import unnamed.TopicSelectedListener;
import unnamed.TopicSelectionOwner;

/**
 * Holds its views, lists and capture state in public fields, and passes this activity to the
 * spinner, date and dialog listener classes.
 */
public class LessonPreparationActivity extends BaseActivity {
    public Spinner classSpinner, sectionSpinner, subjectSpinner, lessonSpinner, mediumSpinner;
    public TextView schoolNameView, teacherNameView, udiseView, loginIdView, schoolTypeView, startDateView, endDateView,
            imageCaptureHeaderView;

    public ImageView startDatePickerIcon, endDatePickerIcon, captureImageView1, captureImageView2, captureImageView3;
    public Button submitButton;

    public EditText allocatedPeriodsEditText;
    /**
     * Set to today's date just before each picker opens, and used as that picker's starting day.
     */
    public int startYear, startMonth, startDay;
    public int endYear, endMonth, endDay;
    /**
     * Parsed from the date text views on each submit click, and compared there so that the start
     * date cannot fall after the end date.
     */
    public Date teachingStartDate, teachingEndDate;
    public Spinner topicSpinner;
    /**
     * Replaced by the result of the background DAO query in onCreate; the other typed lists start
     * empty.
     */
    public ArrayList<MediumDataColumns> mediumList = new ArrayList<>();
    public ArrayList<ClassData> classList = new ArrayList<>();
    public ArrayList<SectionData> sectionList = new ArrayList<>();
    public ArrayList<SubjectData> subjectList = new ArrayList<>();
    public ArrayList<LessonData> lessonList = new ArrayList<>();
    public ArrayList<TopicData> topicList = new ArrayList<>();
    /**
     * Backs the medium spinner: index 0 is the "Select One" placeholder, followed by medium names
     * in DAO order.
     */
    public ArrayList<String> spinnerItems = new ArrayList<>();
    public ArrayList<String> unusedList1 = new ArrayList<>();
    public ArrayList<String> sectionNames = new ArrayList<>();
    public ArrayList<String> lessonNames = new ArrayList<>();
    public ArrayList<String> topicNames = new ArrayList<>();
    public ArrayList<String> subjectNames = new ArrayList<>();



    public SIMSDB database;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public File imageFile;
    /**
     * Each copy string stays empty until an image is stored in its slot, and submit needs at least
     * one to be non-empty. captureSlot holds "First", "Second" or "Third", set by the thumbnail
     * tapped.
     */
    public String hmApprovedCopy1="",hmApprovedCopy2="",hmApprovedCopy3="",captureSlot="";
    /**
     * These ids start empty and go into the submit request exactly as they stand when submit is
     * pressed.
     */
    public String mediumId = "", classId = "", subjectId = "", sectionId = "";
    public String lessonId="",imageFileName;
    public static final int NO_REQUEST_CODE = 0;

    /**
     * originalBitmap is the decoded source image; orientedBitmap is that image after the EXIF
     * rotation applied to camera photos.
     */
    public Bitmap originalBitmap;
    public Bitmap orientedBitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_preparation);
        // Restoring imageFile and captureSlot matters because the camera result can arrive after
        // the activity is recreated; without them, case 50 could not find the photo or pick a
        // slot.
        if (savedInstanceState != null) {
            String savedImagePath = savedInstanceState.getString("imageFile");
            if (savedImagePath != null) {
                imageFile = new File(savedImagePath);
            }
            captureSlot = savedInstanceState.getString("captureSlot", "");
        }
        // The component is built with an AppModule bound to this activity; the database and API
        // service are taken from its providers.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();

        database = (SIMSDB) appComponent.databaseProvider.get();
        apiService = (ApiService) appComponent.apiServiceProvider.get();
        // The user id read here is the key for the medium query below, and the session values
        // become the header texts and part of the submit request.
        SharedPreferences prefs = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = prefs.getString("userId", "");
        SessionData.teacherName = prefs.getString("teacherName", "");
        String userType = prefs.getString("userType", "");
        String districtName = prefs.getString("districtName", "");
        String mandalName = prefs.getString("mandalName", "");
        SessionData.schoolName = prefs.getString("schoolName", "");
        SessionData.udiseCode = prefs.getString("UDISECode", "");
        SessionData.sessionId = prefs.getString("sessionId", "");
        SessionData.schoolType = prefs.getString("schoolType", "");
        String distrId = prefs.getString("districtId", "");
        String manId = prefs.getString("mandalId", "");
        SessionData.appVersion = prefs.getString("app_version", "");

        classSpinner = (Spinner) findViewById(R.id.clsTypeSpinner);
        sectionSpinner = (Spinner) findViewById(R.id.sectionsSpinner);
        subjectSpinner = (Spinner) findViewById(R.id.subjectsSpinner);
        lessonSpinner = (Spinner) findViewById(R.id.lessonsSpinner);
        mediumSpinner = (Spinner) findViewById(R.id.mediumSpinner);
        schoolNameView = findViewById(R.id.school_name);
        topicSpinner = (Spinner) findViewById(R.id.topicsSpinner);
        teacherNameView = findViewById(R.id.teachername);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);
        schoolTypeView = findViewById(R.id.school_type);
        endDatePickerIcon = findViewById(R.id.end_date_picker_icon);
        startDatePickerIcon = findViewById(R.id.start_date_picker_icon);
        startDateView = findViewById(R.id.start_date_tv);
        endDateView = findViewById(R.id.end_date_tv);

        captureImageView1 = findViewById(R.id.capture_img_btn1);
        captureImageView2 = findViewById(R.id.capture_img_btn2);
        captureImageView3 = findViewById(R.id.capture_img_btn3);
        Button saveButton = findViewById(R.id.save_btn);
        submitButton = findViewById(R.id.submit_btn);
        allocatedPeriodsEditText = (EditText) findViewById(R.id.allocated_periods_et);
        imageCaptureHeaderView=findViewById(R.id.image_capture_header);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Disable the dependent spinners

        classSpinner.setEnabled(false);
        sectionSpinner.setEnabled(false);
        subjectSpinner.setEnabled(false);
        lessonSpinner.setEnabled(false);
        topicSpinner.setEnabled(false);

        // The six spinners each get their own listener class built around this activity.
        mediumSpinner.setOnItemSelectedListener(new LessonMediumSelectListener(this));
        classSpinner.setOnItemSelectedListener(new LessonPreparationOwner(this));
        sectionSpinner.setOnItemSelectedListener(new SectionSelectedListener(this));
        subjectSpinner.setOnItemSelectedListener(new LessonSelectionOwner(this));
        lessonSpinner.setOnItemSelectedListener(new TopicSelectionOwner(this));
        topicSpinner.setOnItemSelectedListener(new TopicSelectedListener(this));


        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);
        schoolTypeView.setText(SessionData.schoolType);
        // A second dialog replaces the one made above, with the same non-cancelable settings plus
        // a message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Stays up until the medium list has loaded, and onPostExecute dismisses it.
        progressDialog.show();


        new ActivityTask(this) {
            @Override
            public void doInBackground() {
                // Runs off the main thread, since Room queries are not allowed on it; the cast
                // assumes the DAO returns an ArrayList.
                mediumList = (ArrayList<MediumDataColumns>) database.getClassDetailsDao().getMediums(SessionData.userId);
            }

            @Override
            public void onPostExecute() {
                // The placeholder goes first so that the "Select One" checks in submit validation
                // match the default selection.
                spinnerItems.add("Select One");
                if (mediumList != null) {
                    if (mediumList.size() > 0) {
                        for (int j = 0; j < mediumList.size(); j++) {
                            spinnerItems.add(mediumList.get(j).getMediumName());
                        }
                    } else {
                        // An empty but non-null list shows the exit dialog; the adapter is still
                        // set, holding only the placeholder. A null list skips both the names and
                        // the dialog.
                        AppUtils.showDialogWithExit(LessonPreparationActivity.this, getResources().getString(R.string.app_name), getString(R.string.hm_not_submitted), true);
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(LessonPreparationActivity.this, android.R.layout.simple_spinner_item, spinnerItems);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mediumSpinner.setAdapter(adapter);
                progressDialog.dismiss();
            }
        }.execute();

        // Calendar.set(year, month, day) uses a zero-based month and keeps the current time-of-day
        // fields. Both date fields start with this same fixed date in dd-MM-yyyy form, so start
        // equals end by default and passes the start-after-end check.
        Calendar cal1 = Calendar.getInstance();
        cal1.set(2022, 6, 5);

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");

        String date1 = dateFormat1.format(cal1.getTime());
        startDateView.setText(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(2022, 6, 5);

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");

        String date2 = dateFormat2.format(cal2.getTime());
        endDateView.setText(date2);


        startDatePickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                startYear = c.get(Calendar.YEAR);
                startMonth = c.get(Calendar.MONTH);
                startDay = c.get(Calendar.DAY_OF_MONTH);

                // Index 0 and the start text view go to the start listener; the end picker's
                // listener gets the whole activity instead.
                DatePickerDialog dpd = new DatePickerDialog(LessonPreparationActivity.this, new DatePickerListener(startDateView, 0),
                        startYear, startMonth, startDay);
                Calendar cal1 = Calendar.getInstance();
                // The minimum date is the same fixed date as the initial text, so neither picker
                // can go earlier. Since set() keeps the current hour and minute, the limit carries
                // this moment's time of day.
                cal1.set(2022, 6, 5);
                dpd.getDatePicker().setMinDate(cal1.getTimeInMillis());
                dpd.show();
            }
        });
        endDatePickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                endYear = c.get(Calendar.YEAR);
                endMonth = c.get(Calendar.MONTH);
                endDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(LessonPreparationActivity.this, new DatePickerListener2(LessonPreparationActivity.this),
                        endYear, endMonth, endDay);
                Calendar cal1 = Calendar.getInstance();
                cal1.set(2022, 6, 5);
                dpd.getDatePicker().setMinDate(cal1.getTimeInMillis());
                dpd.show();
            }
        });

        captureImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot must be set before the dialog opens, because onActivityResult reads
                // captureSlot to decide which copy string and thumbnail receive the image.
                captureSlot="First";
                showImageSourceDialog(LessonPreparationActivity.this);
            }
        });
        captureImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureSlot="Second";
                showImageSourceDialog(LessonPreparationActivity.this);
            }
        });
        captureImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureSlot="Third";
                showImageSourceDialog(LessonPreparationActivity.this);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both texts are parsed with the same dd-MM-yyyy pattern the pickers' text is
                    // expected to use; a ParseException is only printed, and validation goes on.
                    teachingStartDate = new SimpleDateFormat("dd-MM-yyyy").parse(startDateView.getText().toString());
                    teachingEndDate = new SimpleDateFormat("dd-MM-yyyy").parse(endDateView.getText().toString());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The checks run in order and only the first failure is reported, so each click
                // shows one message; isValid becomes true only when every check passes.
                boolean isValid = false;
                if (SpinnerUtils.isPlaceholderSelected(mediumSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a medium", LessonPreparationActivity.this);
                }
                else if (SpinnerUtils.isPlaceholderSelected(classSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a class", LessonPreparationActivity.this);
                }
                else if (SpinnerUtils.isPlaceholderSelected(sectionSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a section", LessonPreparationActivity.this);
                }
                else if (SpinnerUtils.isPlaceholderSelected(subjectSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a subject", LessonPreparationActivity.this);
                }
                else if (SpinnerUtils.isPlaceholderSelected(lessonSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a lesson", LessonPreparationActivity.this);
                }
                else if (EditTextUtils.getLength(allocatedPeriodsEditText) == 0) {
                    allocatedPeriodsEditText.setError("Please enter the number of periods allotted");
                }
                else if (EditTextUtils.parseCount(allocatedPeriodsEditText) == 0) {
                    allocatedPeriodsEditText.setError("Please enter the value greater than zero");
                } else if (teachingStartDate.compareTo(teachingEndDate) > 0) {
                    AppUtils.showOkDialog("Teaching start Date can't be greater than end date", LessonPreparationActivity.this);
                } else if (hmApprovedCopy1.length() == 0&&hmApprovedCopy2.length()==0&&hmApprovedCopy3.length()==0) {
                    startDateView.setError(null);
                    AppUtils.showOkDialog("Please capture an HM approved lesson copy", LessonPreparationActivity.this);
                }
                else {
                    imageCaptureHeaderView.setError(null);
                    isValid = true;
                }
                if (isValid) {
                    progressDialog.setMessage("Submitting lesson plan...");
                    progressDialog.show();
                    // The request gathers the session fields, the current selection ids, the
                    // trimmed period and date texts, and all three image strings, empty ones
                    // included; topic id is always sent as an empty string.
                    LessonPlanSubmitRequest lessonPlanSubmitRequest = new LessonPlanSubmitRequest();
                    lessonPlanSubmitRequest.setUserId(SessionData.userId);
                    lessonPlanSubmitRequest.setSessionId(SessionData.sessionId);
                    lessonPlanSubmitRequest.setUdiseCode(SessionData.udiseCode);
                    lessonPlanSubmitRequest.setVersion(SessionData.appVersion);
                    lessonPlanSubmitRequest.setModule("LESSONPLANSUBMISSION");
                    lessonPlanSubmitRequest.setSchoolType(SessionData.schoolType);
                    lessonPlanSubmitRequest.setMediumId(mediumId);
                    lessonPlanSubmitRequest.setClassId(classId);
                    lessonPlanSubmitRequest.setSectionId(sectionId);
                    lessonPlanSubmitRequest.setSubjectId(subjectId);
                    lessonPlanSubmitRequest.setLessonId(lessonId);
                    lessonPlanSubmitRequest.setTopicId("");
                    lessonPlanSubmitRequest.setAllottedPeriods(allocatedPeriodsEditText.getText().toString().trim());
                    lessonPlanSubmitRequest.setTeachingStartDate(startDateView.getText().toString().trim());
                    lessonPlanSubmitRequest.setTeachingEndDate(endDateView.getText().toString().trim());
                    lessonPlanSubmitRequest.setHmApprovedCopy1(hmApprovedCopy1);
                    lessonPlanSubmitRequest.setHmApprovedCopy2(hmApprovedCopy2);
                    lessonPlanSubmitRequest.setHmApprovedCopy3(hmApprovedCopy3);
                    Gson gson = new Gson();
                    gson.toJson(lessonPlanSubmitRequest);
                    // Without a connection the progress dialog is dismissed at once; with one, the
                    // enqueued callback receives this activity for the response.
                    if (AppUtils.isNetworkConnected(LessonPreparationActivity.this)) {
                        try {
                            apiService.submitLessonPlan(lessonPlanSubmitRequest).enqueue(new LessonPlanSubmitCallback(LessonPreparationActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Data Submission Failed due to exception", LessonPreparationActivity.this);
                        }
                    } else {
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Please connect to internet to submit the data", LessonPreparationActivity.this);
                    }
                }
            }
        });


    }

    /**
     * Static, taking the activity as a parameter, and writing imageFileName and imageFile straight
     * into its fields. It checks the external storage state, then free space, then prepares a file
     * before offering camera or gallery.
     */
    public static void showImageSourceDialog(LessonPreparationActivity preparationActivity) {
        preparationActivity.imageFileName = "";
        DateFormat.getDateTimeInstance().format(new Date());
        preparationActivity.imageFileName = "SIMS_MA.jpg";
        long freeMegaBytesAvailable = 0;
        // When the mount check fails, the no-storage dialog is shown and the method returns before
        // any file is made.
        if (!ExternalStorageChecker.isMounted(Environment.MEDIA_MOUNTED)) {
            new AlertDialog.Builder(preparationActivity)
                    .setMessage("Not enough space")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new NoStorageListener(preparationActivity))
                    .setCancelable(false)
                    .show();
            return;
        }
        if (Environment.getExternalStorageDirectory() != null &&
                Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Passes the block size and 1048576 (1024 × 1024) to the helper, and keeps its result
            // as the free-megabyte figure tested below.
            long megAvailable = StatFsUtils.availableSize(stat, stat.getBlockSizeLong(), 1048576L);
            freeMegaBytesAvailable = megAvailable;
        }

        // Free space of 5 or less blocks capture, while 6 or more goes on. If the storage
        // directory or its path is null, the value stays 0 and the not-enough-space dialog
        // appears.
        if (5 >= freeMegaBytesAvailable) {
            new AlertDialog.Builder(preparationActivity)
                    .setMessage("Not enough space")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new NotEnoughSpaceListener(preparationActivity))
                    .setCancelable(false)
                    .show();

        } else {
            // This DCIM path is kept only if createTempFile below throws; otherwise imageFile
            // becomes the temp file in the app's own pictures directory.
            preparationActivity.imageFile = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    preparationActivity.imageFileName);

            DateFormatUtils.format(new SimpleDateFormat("HHmmss"));

            File imageDirectory = preparationActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String extension = "jpg";
            try {
                // createTempFile uses "SIMS_MA.jpg" as the prefix and "jpg" as the suffix, adding
                // random characters between them, so each call gives a new file name.
                preparationActivity.imageFile = File
                        .createTempFile(preparationActivity.imageFileName, extension, imageDirectory);
            } catch (IOException e) {
                e.printStackTrace();

            }
            // createTempFile already creates the file on success; this branch only runs when the
            // fallback path does not exist yet.
            if (!preparationActivity.imageFile.exists()) {
                try {
                    preparationActivity.imageFile.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Uri cameraPictureUri;
            if (Build.VERSION.SDK_INT <= 21) {
                cameraPictureUri = Uri.fromFile(preparationActivity.imageFile);
            } else {
                cameraPictureUri= FileProvider.getUriForFile(preparationActivity, "com.ap.sims.provider",preparationActivity.imageFile);

            }
            // The dialog's listener classes receive the activity, so the imageFile and
            // imageFileName set above are available to them.
            new AlertDialog.Builder(preparationActivity)
                    .setTitle("Select an action")
                    .setPositiveButton("Capture a photo",
                            new CapturePhotoListener(preparationActivity))
                    .setNegativeButton("Choose from gallery", new ChooseGalleryListener(preparationActivity))
                    .show();
        }

    }

    /**
     * Base64.DEFAULT wraps the output with line breaks every 76 characters and ends it with one.
     * The server receives the text in that form.
     */
    public String encodeBase64(byte[] imgByte){
        String result= Base64.encodeToString(imgByte, Base64.DEFAULT);

        return result;
    }

    /**
     * postRotate turns about the origin, and createBitmap shifts the result back into view, so a
     * 90 or 270 degree turn swaps the sides: 3000 by 4000 becomes 4000 by 3000. Filtering is on,
     * for smoother pixels.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The scale factors are target over source on each axis. For example, 3000 by 4000 to 600 by
     * 840 gives 0.2 and 0.21, and createBitmap outputs 600 by 840 with filtering off.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        Bitmap bitmap = bm;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
// create a matrix for the manipulation
        Matrix matrix = new Matrix();
// resize the bitmap
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
// recreate the new Bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return bitmap;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // imageFile is saved only when set; captureSlot is always saved, empty if no thumbnail was
        // tapped yet.
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getAbsolutePath());
        }
        outState.putString("captureSlot", captureSlot);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        switch (requestCode) {
            // Photo taken with the camera into imageFile
            case 50: {
                // A cancelled camera result leaves the slot as it was; so does a missing
                // imageFile, and neither case shows a message.
                if (resultCode == RESULT_OK) {
                    try {
                        if (imageFile.exists()) {
                            String filePath = imageFile.getAbsolutePath();
                            // The photo is decoded from the path of the file handed to the camera,
                            // and EXIF orientation is then read from that same file.
                            originalBitmap = AppUtils.decodeSampledPhoto(filePath);
                            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                            // ORIENTATION_UNDEFINED, ORIENTATION_NORMAL and any flip or transpose
                            // value fall to the last branch and are left unrotated.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                // Rotating by the EXIF angle turns the pixels upright, so width
                                // and height below describe the image as viewed.
                                orientedBitmap = rotateBitmap(originalBitmap, 90);
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                orientedBitmap = rotateBitmap(originalBitmap, 180);
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                orientedBitmap = rotateBitmap(originalBitmap, 270);
                            } else {
                                orientedBitmap = originalBitmap;
                            }
                            // scaleBitmap stretches every input to exactly 600 by 840, ignoring
                            // aspect ratio, so the width-less-than-height test below reads the
                            // oriented bitmap before scaling.
                            Bitmap newBitmap = scaleBitmap(orientedBitmap, 600, 840);
                            Canvas c = null;

                            // A square image, with width equal to height, fails this test just
                            // like a landscape one, so no canvas is made and that photo is not
                            // stored.
                            if (orientedBitmap.getWidth() < orientedBitmap.getHeight()) {
                                c = new Canvas(newBitmap);
                            }

                            // Only portrait images are stored
                            if (c != null) {
                                c.drawBitmap(newBitmap, 0, 0, null);
                                Paint paintText = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface typeFace = Typeface.create("Arial", Typeface.NORMAL);
                                paintText.setTypeface(typeFace);
                                paintText.setARGB(255, 255, 255, 255);
                                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                textPaint.setARGB(255, 255, 0, 0);
                                textPaint.setTextAlign(Paint.Align.CENTER);
                                textPaint.setTextSize(15.0f);
                                textPaint.setTextSize(15);


                                float x = newBitmap.getHeight() / 100.5f;
                                c.translate(x - 2.0f, newBitmap.getHeight());
                                c.rotate(-90.0f);

                                BitmapDrawable bd = new BitmapDrawable(getResources(), newBitmap);
                                Bitmap bmp1 = bd.getBitmap();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Quality 100 keeps the largest JPEG output; the bytes are
                                // Base64-encoded into the copy string for the current slot.
                                bmp1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                byte[] bookCoverImgByte = baos.toByteArray();
                                // Matching ignores case, and a slot value that is none of the
                                // three names stores nothing, even though the image was processed.
                                if(captureSlot.equalsIgnoreCase("First"))
                                {
                                    hmApprovedCopy1=encodeBase64(bookCoverImgByte);
                                    captureImageView1.setImageBitmap(bmp1);
                                }
                                else if(captureSlot.equalsIgnoreCase("Second"))
                                {
                                    hmApprovedCopy2=encodeBase64(bookCoverImgByte);
                                    captureImageView2.setImageBitmap(bmp1);
                                }
                                else if(captureSlot.equalsIgnoreCase("Third"))
                                {
                                    hmApprovedCopy3=encodeBase64(bookCoverImgByte);
                                    captureImageView3.setImageBitmap(bmp1);
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        new AlertDialog.Builder(this)
                                .setMessage("Please try again")
                                .setTitle(R.string.app_name)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                    break;
                }
                break;
            }
            // Image picked from the gallery
            case 100:
                if (resultCode == RESULT_OK) {
                    try {
                        // A null intent or a null Uri throws inside the try, so it ends in the
                        // retry dialog below.
                        Uri imageUri = imageReturnedIntent.getData();
                        originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                        // Gallery images skip the EXIF rotation and the portrait test used for
                        // camera photos, so images of any shape are stretched to 600 by 840 and
                        // stored.
                        Bitmap newBitmap = scaleBitmap(originalBitmap, 600, 840);
                        BitmapDrawable bd = new BitmapDrawable(getResources(), newBitmap);
                        Bitmap bmp1 = bd.getBitmap();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bmp1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bookCoverImgByte = baos.toByteArray();
                        if(captureSlot.equalsIgnoreCase("First"))
                        {
                            hmApprovedCopy1=encodeBase64(bookCoverImgByte);
                            captureImageView1.setImageBitmap(bmp1);
                        }
                        else if(captureSlot.equalsIgnoreCase("Second"))
                        {
                            hmApprovedCopy2=encodeBase64(bookCoverImgByte);
                            captureImageView2.setImageBitmap(bmp1);
                        }
                        else if(captureSlot.equalsIgnoreCase("Third"))
                        {
                            hmApprovedCopy3=encodeBase64(bookCoverImgByte);
                            captureImageView3.setImageBitmap(bmp1);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        new AlertDialog.Builder(this)
                                .setMessage("Please try again")
                                .setTitle(R.string.app_name)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                    break;
                }
                break;
        }
        // Runs for every request code, including ones the switch does not handle, after this
        // activity has processed its own results.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

}
