/*
 * Lets a teacher report whether a listed school event took place, with a photo or remarks, and
 * sends the report to the server. onCreate copies login details from shared preferences into
 * SessionData and fills the header. It then hides everything but the event spinner and asks the
 * ApiService for the event list through an EventFetchCallback. Picking an event shows the yes/no
 * group; "yes" shows the photo area, "no" shows the remarks box, and each choice sets
 * eventConducted. Tapping the photo starts CameraActivity with a temp file, and onActivityResult
 * turns that result, or a gallery pick, into a scaled JPEG kept as Base64 in imageBase64. The
 * submit button checks the inputs and posts an EventRequest built from these fields through an
 * EventSubmitCallback.
 */
package com.ap.sas.schoolactivities.activities.commonmodules;

import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.beans.EventItems;
import com.ap.sas.schoolactivities.beans.EventRequest;
import com.ap.sas.schoolactivities.beans.GetEventRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DateFormatUtils;
import unnamed.EditTextUtils;
import unnamed.EventFetchCallback;
import unnamed.EventSubmitCallback;
import unnamed.ExternalStorageChecker;
import unnamed.SessionData;
import unnamed.SpinnerUtils;
import unnamed.StatFsUtils;
import unnamed.StorageFullListener;
import unnamed.StorageUnmountedListener;

public class CaptureImpEvents extends BaseActivity {

    public Button submitButton;
    public ProgressDialog progressDialog;
    public TextView schoolNameView, loginIdView, udiseView, teacherNameView, moduleNameView;
    public ApiService apiService;
    public LinearLayout spinnerContainer, radioContainer, captureContainer, remarksContainer;
    public EditText remarksEditText,studentsEditText;;
    public Spinner eventSpinner;
    public RadioGroup eventRadioGroup;
    public RadioButton yesRadio, noRadio;
    /**
     * eventConducted is "Y", "N", or empty before any radio is checked. selectedEventId is empty
     * while the placeholder is selected.
     */
    public String eventConducted = "", selectedEventId = "";
    /**
     * Base64 text of the last accepted photo. It stays empty until a photo is processed and is
     * submitted as it stands.
     */
    public String imageBase64 = "";
    public Bitmap originalBitmap, rotatedBitmap;
    public ImageView eventImageView;
    public String imageFileName;
    /**
     * File the camera writes into. Its path survives recreation through onSaveInstanceState, so a
     * request 30 result can still find it.
     */
    public File imageFile;
    /**
     * Read by the spinner listener as EventItems; spinner position p maps to index p-1 because
     * position 0 is the placeholder.
     */
    public ArrayList eventItems=new ArrayList<>();

    /**
     * Returns a new bitmap turned by angle degrees with filtering. createBitmap shifts the result
     * to start at 0,0, so for 90 or 270 the sides swap, e.g. 3000x4000 becomes 4000x3000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly newWidth x newHeight by scaling each axis on its own, so the aspect
     * ratio is not kept. For example, 1200x1600 gives factors 0.5 and 0.525 and ends at 600x840.
     * Filtering is off, so the result is not smoothed.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 30 is the CameraActivity launch from the image click below. Request 60 is
        // handled as a gallery pick that returns a content Uri.
        if (requestCode == 30) {
            try {
                // imageFile comes from the image click or from the saved state; if it is null,
                // this line throws and the catch shows the retry dialog.
                if (resultCode == RESULT_OK && imageFile.exists()) {
                    Bitmap bitmap1 = null;
                    // The sampled decode and the EXIF read use the same file path, so the
                    // orientation stored with the photo can be undone before scaling.
                    originalBitmap = AppUtils.decodeSampledPhoto(this.imageFile.getAbsolutePath());
                    ExifInterface ei = new ExifInterface(this.imageFile.getAbsolutePath());
                    // A missing orientation tag reads as ORIENTATION_UNDEFINED and, like the flip
                    // orientations, takes the default branch with no rotation.
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = rotateBitmap(originalBitmap, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = rotateBitmap(originalBitmap, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = rotateBitmap(originalBitmap, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = originalBitmap;
                    }
                    bitmap1 = rotatedBitmap;
                    // Every photo is scaled to 600x840 after rotation, so the check below reads
                    // the shape from the rotated bitmap before scaling.
                    bitmap1 = scaleBitmap(bitmap1, 600, 840);
                    // Only a portrait result, taller than wide after rotation, is encoded and
                    // shown. A landscape or square photo leaves imageBase64 and the image view as
                    // they were.
                    if (rotatedBitmap.getWidth() < rotatedBitmap.getHeight()) {
                        Canvas canvas = new Canvas(bitmap1);
                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        paint.setARGB(255, 255, 255, 255);
                        Paint paint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                        canvas.drawBitmap(bitmap1, 0, 0, null);
                        paint1.setARGB(255, 255, 0, 0);
                        paint1.setTextAlign(Paint.Align.CENTER);
                        paint1.setTextSize(15);
                        paint1.setTextSize(15);
                        canvas.translate(bitmap1.getHeight() / 100.5f - 2, bitmap1.getHeight());
                        canvas.rotate(-90);

                        // Encodes the scaled bitmap as JPEG at quality 100, then as Base64 with
                        // the DEFAULT flags, which wrap the text with line breaks; this string is
                        // what the submit request carries.
                        BitmapDrawable image = new BitmapDrawable(getResources(),
                                bitmap1);
                        Bitmap bitmap = image.getBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        String encoded;
                        encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        imageBase64 = encoded;
                        eventImageView.setImageBitmap(bitmap);
                    }
                }
            } catch (Exception e) {
                // A failure in decoding, EXIF reading or encoding lands here and shows a
                // one-button retry dialog. Any earlier imageBase64 stays in place.
                e.printStackTrace();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("Please try again").setTitle(R.string.app_name)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(false);
                AlertDialog alert = alertDialog.show();
            }
        } else if (requestCode == 60) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = null;
                    // A null result intent throws here and reaches the catch below.
                    selectedImage = intent.getData();
                    originalBitmap = MediaStore.Images.Media.getBitmap(
                            this.getContentResolver(),
                            selectedImage);
                    Bitmap photoBitmap = null;
                    // The picked image is read at full size and stretched straight to 600x840.
                    // There is no EXIF rotation step, and unlike request 30 it is accepted
                    // whatever its shape.
                    photoBitmap = scaleBitmap(originalBitmap, 600, 840);
                    BitmapDrawable image = new BitmapDrawable(getResources(),
                            photoBitmap);
                    Bitmap bitmap = image.getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    String encoded = "";
                    encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    imageBase64 = encoded;
                    eventImageView.setImageBitmap(bitmap);

                } catch (Exception e) {
                    // Same retry dialog as the camera path; imageBase64 keeps its previous value.
                    e.printStackTrace();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage("Please try again").setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).setCancelable(false);
                    AlertDialog alert = alertDialog.show();
                }
            }
        }
        // The base class sees every result, including codes 30 and 60 after they are handled here.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path goes into the bundle; onCreate rebuilds imageFile from it.
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_imp_events);
        // Restores the camera target after recreation, so a request 30 result that arrives
        // afterwards still has a file to read.
        if (savedInstanceState != null && savedInstanceState.getString("imageFile") != null) {
            imageFile = new File(savedInstanceState.getString("imageFile"));
        }
        // Builds the dependency component by hand with an AppModule for this activity and takes
        // the ApiService from its provider.
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) componentBuilder.build();
        SIMSDB simsdb = (SIMSDB) appComponent.databaseProvider.get();
        apiService = (ApiService) appComponent.apiServiceProvider.get();
        // Login details come from the "SIMS_AP" preferences, each defaulting to an empty string.
        // They go into static SessionData fields that the header views and both requests read.
        SharedPreferences prefs = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = prefs.getString("userId", "");
        SessionData.teacherName = prefs.getString("teacherName", "");
        prefs.getString("userType", "");
        prefs.getString("districtName", "");
        prefs.getString("mandalName", "");
        SessionData.schoolName = prefs.getString("schoolName", "");
        SessionData.udiseCode = prefs.getString("UDISECode", "");
        SessionData.sessionId = prefs.getString("sessionId", "");
        SessionData.schoolType = prefs.getString("schoolType", "");
        prefs.getString("districtId", "");
        prefs.getString("mandalId", "");
        SessionData.appVersion = prefs.getString("app_version", "");
        eventSpinner = findViewById(R.id.eventSpinner);
        studentsEditText = findViewById(R.id.students_paticipated);
        eventImageView = findViewById(R.id.Eventcap);

        // Initialize views
        eventRadioGroup = findViewById(R.id.event_radiogp);
        radioContainer = findViewById(R.id.radioLayout);
        captureContainer = findViewById(R.id.capLayout);
        remarksContainer = findViewById(R.id.remarksLayout);
        TextView radio_header = findViewById(R.id.radio_txt);
        yesRadio = findViewById(R.id.yes_events);
        noRadio = findViewById(R.id.no_events);
        schoolNameView = findViewById(R.id.school_name);
        TextView typeTextView = findViewById(R.id.school_type);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);
        spinnerContainer = findViewById(R.id.spinnerLayout);
        teacherNameView = findViewById(R.id.teachername);
        submitButton = findViewById(R.id.Event_Submit_btn);
        remarksEditText = findViewById(R.id.Event_remarks);
        moduleNameView=findViewById(R.id.module_name_tv);
        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Set module name and visibility changes if needed for specific module
        moduleNameView.setText("Capture Important Events");
        // Starting state shows only the spinner; the yes/no group, photo area and remarks box
        // appear as the user makes choices.
        spinnerContainer.setVisibility(View.VISIBLE);
        radioContainer.setVisibility(View.GONE);
        captureContainer.setVisibility(View.GONE);
        remarksContainer.setVisibility(View.GONE);

        // Show a loading progress dialog
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Prepare the request object
        GetEventRequest request = new GetEventRequest();
        // The fetch request carries the session identity, the app version and a fixed module
        // label.
        request.setUserId(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setUdiseCode(SessionData.udiseCode);
        request.setVersion(SessionData.appVersion);
        request.setModule("IMPORTANT EVENTS LIST");

        Gson gson = new Gson();
        String json = gson.toJson(request);

        // Check network connectivity before proceeding
        if (AppUtils.isNetworkConnected(this)) {
            try {
                apiService.getEvents(request).enqueue(new EventFetchCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                AppUtils.showDialogWithExit(this,
                        getString(R.string.app_name),
                        "Data Fetching Failed due to exception please try again",
                        true);
            }
        } else {
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(this,
                    getString(R.string.app_name),
                    "Please connect to internet and try again",
                    true);
        }

        // Spinner item selection handling
        eventSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder; any other position p picks
                // eventItems[p-1], e.g. position 3 takes index 2. Choosing another event keeps the
                // current radio choice, and the photo or remarks area stays as shown.
                if (position != 0) { // Check if not "Select" item
                    radioContainer.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    selectedEventId = ((EventItems) eventItems.get(position - 1)).getEventId();
                } else {
                    // Going back to the placeholder hides the form below the spinner and clears
                    // the event id. The radio choice, typed text and photo stay in place.
                    radioContainer.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    selectedEventId = "";
                    captureContainer.setVisibility(View.GONE);
                    remarksContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                radioContainer.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                selectedEventId = "";
                captureContainer.setVisibility(View.GONE);
                remarksContainer.setVisibility(View.GONE);
            }
        });

        // Radio group selection handling
        eventRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A RadioGroup checks at most one button, so this sets eventConducted and shows
                // either the photo area or the remarks box, hiding the other. A cleared group
                // matches neither branch and changes nothing.
                if (yesRadio.isChecked()) {
                    eventConducted = "Y";
                    captureContainer.setVisibility(View.VISIBLE);
                    remarksContainer.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                } else if (noRadio.isChecked()) {
                    eventConducted = "N";
                    remarksContainer.setVisibility(View.VISIBLE);
                    captureContainer.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // Submit button click listener
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClicked starts true and any failed check turns it off. The checks run in
                // order, and only the first failing branch reports.
                boolean isClicked = true;

                // Validate spinner selection
                if (SpinnerUtils.isPlaceholderSelected(eventSpinner, "Select")) {
                    isClicked = false;
                    AppUtils.showOkDialog("Please select event name", CaptureImpEvents.this);
                } else if (eventRadioGroup.getCheckedRadioButtonId() != -1) {
                    // Validate based on the selected radio button
                    if (eventConducted.equalsIgnoreCase("Y")) {
                        // If "Yes" is selected, validate students participated
                        if (studentsEditText.getText().toString().equalsIgnoreCase("")) {
                            isClicked = false;
                            studentsEditText.setError("total students strengths should not be empty");
                        } else if (EditTextUtils.parseCount(studentsEditText)==0) {
                            isClicked = false;
                            studentsEditText.setError("total students strengths should not be 0");
                        }
                    } else if (eventConducted.equalsIgnoreCase("N")) {
                        // If "No" is selected, validate remarks
                        if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                            isClicked = false;
                            remarksEditText.setError("remarks should not be empty");
                        }
                    }
                } else {
                    // No radio button selected
                    isClicked = false;
                    AppUtils.showOkDialog("please select yes or No option for event conducted", CaptureImpEvents.this);
                }

                // Proceed with submission if all validations pass
                if (isClicked) {

                    try {


                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // prepare the request object with the data to be submitted
                        EventRequest request = new EventRequest();
                        // Both the student count and the remarks are sent whatever the yes/no
                        // choice. userId goes in as the user name and the UDISE code as the school
                        // id.
                        request.setUserName(SessionData.userId);
                        request.setSessionId(SessionData.sessionId);
                        request.setModule("IMPORTANT EVENTS DATA SUBMISSION");
                        request.setVersion(SessionData.appVersion);
                        request.setEventId(selectedEventId);
                        request.setStatus(eventConducted);
                        request.setSchoolId(SessionData.udiseCode);
                        request.setNoOfStudents(studentsEditText.getText().toString().trim());
                        request.setImage(imageBase64);
                        request.setRemarks(remarksEditText.getText().toString());
                        Gson gson = new Gson();
                        String json = gson.toJson(request);
                        // Check network connectivity before proceeding

                        if (AppUtils.isNetworkConnected(CaptureImpEvents.this)) {
                            // This inner catch covers failures while queuing the call; the outer
                            // one covers anything thrown while building the request. Both dismiss
                            // the progress dialog first.
                            try {
                                apiService.submitEvent(request).enqueue(new EventSubmitCallback(CaptureImpEvents.this));
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                AppUtils.showDialogWithExit(CaptureImpEvents.this, getString(R.string.app_name), "Data Submission Failed due to exception", false);
                            }
                        } else {
                            progressDialog.dismiss();
                            AppUtils.showDialogWithExit(CaptureImpEvents.this, getString(R.string.app_name), "Please connect to internet to submit the data", false);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        AppUtils.showDialogWithExit(
                                CaptureImpEvents.this,
                                getString(R.string.app_name),
                                "Submission Failed due to exception",
                                false
                        );
                    }
                }
            }
        });

        // Image view click listener to open the camera
        eventImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageFileName = "";
                // Every capture uses the same prefix; createTempFile adds random digits, so each
                // tap gets a new file.
                imageFileName = "SIMS_MA" + ".jpg";
                boolean success = true;

                if (ExternalStorageChecker.isMounted(Environment.MEDIA_MOUNTED)) {
                    long freeBytes = 0;
                    //noinspection deprecation
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                        //noinspection deprecation
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

                        // availableSize gets the StatFs, its block size and a 1024*1024 unit.
                        // freeBytes stays 0 if the storage directory or its path is null.
                        freeBytes = StatFsUtils.availableSize(statFs, statFs.getBlockSizeLong(), 1024 * 1024);
                    }
                    // A result of 5 or less, including that 0, shows the not-enough-space dialog,
                    // and no camera is started.
                    if (5 >= freeBytes) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CaptureImpEvents.this);
                        alertDialog.setMessage("Not enough space").setTitle(R.string.app_name)
                                .setPositiveButton("Ok",
                                        new StorageFullListener(CaptureImpEvents.this)
                                ).setCancelable(false);
                        AlertDialog alert = alertDialog.show();
                    } else {
                        // This DCIM file is only a fallback: createTempFile below replaces it with
                        // a file in the app's Pictures directory, and if that throws IOException
                        // the DCIM file is kept.
                        imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
                        String date= DateFormatUtils.format(new SimpleDateFormat("HHmmss"));
                        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                        try {
                            // With suffix "jpg" and no dot, the name takes the form
                            // SIMS_MA.jpg<random digits>jpg. createTempFile also creates the empty
                            // file, and a null storageDir makes it use the system temp directory.
                            imageFile = File.createTempFile(
                                    imageFileName,  /* prefix */
                                    "jpg",         /* suffix */
                                    storageDir      /* directory */
                            );

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // createNewFile runs only when the file is still missing, as on the DCIM
                        // fallback path.
                        if (!imageFile.exists()) {
                            try {
                                success = imageFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        Uri imageUri;
                        if (Build.VERSION.SDK_INT <= 21) {
                            imageUri = Uri.fromFile(imageFile);

                        } else {

                            imageUri = FileProvider.getUriForFile(CaptureImpEvents.this, "com.ap.sims.provider",
                                    imageFile);
                        }
                        // Skips the launch while the activity is closing. The File travels as a
                        // Serializable extra that CameraActivity reads back as "file", "back"
                        // selects its rear camera, and code 30 routes the result to
                        // onActivityResult.
                        if (!isFinishing()) {
                            Intent i = new Intent(CaptureImpEvents.this, CameraActivity.class);
                            i.putExtra("file", imageFile);
                            i.putExtra("CameraFacing", "back");
                            startActivityForResult(i, 30);
                        }
                    }
                } else {
                    // When ExternalStorageChecker.isMounted returns false, the same text is shown,
                    // but the Ok button gets a StorageUnmountedListener.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(CaptureImpEvents.this);
                    alertDialog.setMessage("Not enough space").setTitle(R.string.app_name)
                            .setPositiveButton("Ok",
                                    new StorageUnmountedListener(CaptureImpEvents.this)
                            ).setCancelable(false);
                    AlertDialog alert = alertDialog.show();
                }
            }
        });

    }
}
