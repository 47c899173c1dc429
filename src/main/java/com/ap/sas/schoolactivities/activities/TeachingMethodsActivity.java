/*
 * Loads the teaching methods for the lesson stored in the session, lets the teacher take a
 * location-gated photo, and submits the chosen methods with that photo. onCreate copies saved
 * preferences into SessionData and requests the method list through apiService, passing this
 * activity to TeachingMethodsCallback. Tapping the image area asks for fine-location permission
 * and checks the location settings; refreshAccuracyDialog then offers the capture once the
 * reported accuracy is 2000 meters or better. onActivityResult rotates, resizes and Base64-encodes
 * the photo, and the submit button sends a SubmissionRequest only when at least one method is
 * marked and a photo was accepted. The handlers share imageBase64, photoCaptured, photoFile,
 * teachingMethods and the two reused dialogs.
 */
package com.ap.sas.schoolactivities.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.GetTeachingMethodsRequest;
import com.ap.sas.schoolactivities.beans.SubmissionRequest;
import com.ap.sas.schoolactivities.beans.TeachingModeSub;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executor;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CaptureClickListener;
import unnamed.LocationSettingsFailureListener;
import unnamed.LocationSettingsSuccessListener;
import unnamed.NoInternetOkListener;
import unnamed.RetryAccuracyClickListener;
import unnamed.SessionData;
import unnamed.SubmissionCallback;
import unnamed.TeachingMethodsCallback;
import unnamed.TeachingMethodsLocationCallback;
import unnamed.TeachingMethodsRepository;
import unnamed.UnknownErrorOkListener;

public class TeachingMethodsActivity extends BaseActivity  implements TeachingMethodsRepository.Callback {
    /**
     * Raw list that the submit handler reads as lists of strings: element 1 is a method name and
     * element 2 is a flag, where Y in any case means the method is chosen.
     */
    public ArrayList teachingMethods = new ArrayList();
    public LinearLayout imageLayout,savedFlowLayout,normalFlowLayout;
    public Button submitButton;
    public ApiService apiService;
    /**
     * JPEG of the last accepted photo, Base64-encoded. It stays empty until onActivityResult
     * accepts a portrait photo, and it is sent unchanged in the submission.
     */
    public String imageBase64 = "";
    /**
     * photoCaptured becomes yes only after a portrait photo is encoded, and the submit check
     * requires it. flowType equal to Saved (any case) picks the saved-flow buttons; any other
     * value picks the normal flow.
     */
    public String photoCaptured = "no",flowType="";
    public TeachingMethodsRepository repository;
    /**
     * Target file of the camera capture. Its path is kept across activity recreation by
     * onSaveInstanceState and restored in onCreate.
     */
    public File photoFile;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * A single non-cancellable dialog is reused for loading, the location-settings check and the
     * accuracy wait; only its message changes between these uses.
     */
    public ProgressDialog progressDialog;
    public ImageView photoView;
    /**
     * Reused by refreshAccuracyDialog, which dismisses it if it is showing before setting its text
     * and buttons again.
     */
    public RecyclerView teachingMethodsView; public AlertDialog alertDialog;
    ArrayList<ArrayList<String>> lessons = new ArrayList<>();
    ArrayList<ArrayList<String>> concepts = new ArrayList<>();
    ArrayList<String> lessonVisibility = new ArrayList<>();
    public static final int defaultMode = 0;
    public LocationCallback locationCallback;
    public FusedLocationProviderClient locationHelper;
    public SettingsClient settingsHelper;
    /**
     * Read by refreshAccuracyDialog; while it is null, that method does nothing.
     */
    public Location currentLocation;
    public String statusText;
    /**
     * Built once in onCreate and wrapped into settingsRequest, which requestLocationPermission
     * checks each time the user taps the image area.
     */
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is stored. onCreate rebuilds the File from it, so a recreation while the
        // camera app is open does not lose the capture target.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_methods);
        // Without this restore, photoFile would be null after recreation, and onActivityResult
        // would fail on it and show "Please try again".
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) componentBuilder.build();
        appComponent.databaseProvider.get();
        apiService = (ApiService) appComponent.apiServiceProvider.get();
        // Any missing key reads as an empty string, so an absent session sends empty identifiers
        // in the request instead of failing here.
        preferences = getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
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
        SessionData.flag = preferences.getString("flag", "");
        SessionData.mediumId = preferences.getString("mediumId", "");
        preferences.getString("mediumName", "");
        SessionData.periodId = preferences.getString("periodId", "");
        preferences.getString("periodName", "");
        SessionData.classId = preferences.getString("classId", "");
        preferences.getString("className", "");
        SessionData.subjectId = preferences.getString("subjectId", "");
        preferences.getString("subjectName", "");
        SessionData.lessonId = preferences.getString("lessonId", "");
        preferences.getString("lessonName", "");
        preferences.getString("topicId", "");
        preferences.getString("topicName", "");
        SessionData.appVersion = preferences.getString("app_version", "");
        teachingMethodsView = findViewById(R.id.recyclerViewId);
        TextView headingView = findViewById(R.id.headingView);
        imageLayout = findViewById(R.id.imageLL);
        photoView = findViewById(R.id.image1);
        savedFlowLayout = findViewById(R.id.savedFlowLayout);
        normalFlowLayout = findViewById(R.id.NormalFlowLayout);
        TextView photoCaptureText = findViewById(R.id.photoCaptureText);
        progressDialog = new ProgressDialog(TeachingMethodsActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(this).create();
        progressDialog.setMessage("Please wait....");
        // The dialog stays up while the request is queued. Only the exception and offline branches
        // dismiss it here; otherwise it is left to the callback, which receives this activity.
        progressDialog.show();
        GetTeachingMethodsRequest request = new GetTeachingMethodsRequest();
        request.setUserName(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setModule("GET TEACHING METHODS");
        request.setVersion(SessionData.appVersion);
        request.setMediumId(SessionData.mediumId);
        request.setClassId(SessionData.classId);
        request.setSubjectId(SessionData.subjectId);
        request.setLessonId(SessionData.lessonId);
        if (AppUtils.isNetworkConnected(TeachingMethodsActivity.this)) {
            try {
                // enqueue is asynchronous, so this catch only covers failures raised while
                // building or queuing the call, not a failed response.
                apiService.getTeachingMethods(request).enqueue(new TeachingMethodsCallback(TeachingMethodsActivity.this));
            }catch (Exception e){
                progressDialog.dismiss();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(TeachingMethodsActivity.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.unknown_error_occurred);
                UnknownErrorOkListener okListener = new UnknownErrorOkListener(TeachingMethodsActivity.this);
                builder.setPositiveButton("Ok", okListener);
                builder.show();
            }
        }else {
            progressDialog.dismiss();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(TeachingMethodsActivity.this);
            builder.setCancelable(false);
            builder.setTitle(R.string.app_name);
            builder.setMessage(R.string.please_connect_to_internet);
            NoInternetOkListener okListener = new NoInternetOkListener(TeachingMethodsActivity.this);
            builder.setPositiveButton("Ok", okListener);
            builder.show();
        }
        // While flowType keeps its initial empty value, the else branch runs. Both branches assign
        // submitButton, which must be non-null before its listener is set below.
        if (flowType.equalsIgnoreCase("Saved")){
            Button btn_saveS = findViewById(R.id.btn_saveS);
            submitButton = findViewById(R.id.btn_submitS);
            Button btn_delete = findViewById(R.id.btn_delete);
            savedFlowLayout.setVisibility(View.VISIBLE);
        }else {
            Button btn_saveN = findViewById(R.id.btn_saveN);
            submitButton = findViewById(R.id.btn_submitN);
            Button btn_delete = findViewById(R.id.btn_delete);
            normalFlowLayout.setVisibility(View.VISIBLE);
        }
        // The resource id is looked up by name at run time; the camera icon stays as a placeholder
        // until a photo is shown.
        int drawableResourceId = this.getResources().getIdentifier("drawable/ic_baseline_photo_camera_24",null, this.getPackageName());
        Drawable drawable = getResources().getDrawable(drawableResourceId);
        photoView.setImageDrawable(drawable);

        Api locationApi = LocationServices.API;
        locationHelper = LocationServices.getFusedLocationProviderClient(TeachingMethodsActivity.this);
        settingsHelper = LocationServices.getSettingsClient(TeachingMethodsActivity.this);

        locationCallback = new TeachingMethodsLocationCallback(TeachingMethodsActivity.this);

        locationRequest = new LocationRequest();
        // Values are in milliseconds: updates are wanted every 10 seconds and are accepted no
        // faster than every 5 seconds.
        locationRequest.setInterval(10000);
        // Fastest update interval of 5 seconds
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(100);
        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
        // locationRequest was assigned just above, so the settings request always carries exactly
        // one location request.
        if (locationRequest != null)
            requests.add(locationRequest);
        settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo capture begins with the location permission, not the camera; the capture
                // itself is offered later from refreshAccuracyDialog.
                requestLocationPermission();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                int isSelected = 0,isconducted=0;
                // One Y flag is enough to pass. The loop does not stop early, and an entry with
                // fewer than three elements would throw here.
                for (ArrayList item : (ArrayList<ArrayList>)teachingMethods){
                    String value = (String) item.get(2);
                    if (value.equalsIgnoreCase("Y")){
                        isSelected = 1;
                    }
                }
                // Selection is checked before the photo, so the user sees one message at a time;
                // nothing is sent unless both checks pass.
                if (isSelected==1){
                    if (photoCaptured.equalsIgnoreCase("yes")){
                        isconducted=1;
                    }else {AppUtils.showOkDialog("Please capture photo",TeachingMethodsActivity.this);}
                }else {
                    AppUtils.showOkDialog("Please select at least one Teaching Method.",TeachingMethodsActivity.this);
                }
                if (isconducted==1){
                    // Today's date is formatted from the device clock as day, month and four-digit
                    // year separated by slashes.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = new Date();
                    String todayDate = dateFormat.format(date);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    SubmissionRequest submissionRequest = new SubmissionRequest();
                    submissionRequest.setUserName(SessionData.userId);
                    submissionRequest.setSessionId(SessionData.sessionId);
                    submissionRequest.setModule("SUBMISSION");
                    submissionRequest.setVersion(SessionData.appVersion);
                    submissionRequest.setMediumId(SessionData.mediumId);
                    submissionRequest.setClassId(SessionData.classId);
                    // Section id is null, concept id and remarks are empty, and the conducted flag
                    // is always Y on this path.
                    submissionRequest.setSectionId(null);
                    submissionRequest.setPeriodId(SessionData.periodId);
                    submissionRequest.setSubjectId(SessionData.subjectId);
                    submissionRequest.setLessonId(SessionData.lessonId);
                    submissionRequest.setConceptId("");
                    submissionRequest.setImage(imageBase64);
                    submissionRequest.setDate(todayDate);
                    submissionRequest.setSchoolId(SessionData.udiseCode);
                    submissionRequest.setIsCoducted("Y");
                    submissionRequest.setRemarks("");
                    ArrayList<TeachingModeSub> teachingModeList = new ArrayList<>();
                    // A second pass sends only the names of the chosen methods. For flags Y, N and
                    // y, two TeachingModeSub entries are sent, built from the first and third
                    // items.
                    for (ArrayList item : (ArrayList<ArrayList>)teachingMethods){
                        String value = (String) item.get(2);
                        if (value.equalsIgnoreCase("Y")){
                            TeachingModeSub subSubmission = new TeachingModeSub();
                            subSubmission.setTeachingModeName((String) item.get(1));
                            teachingModeList.add(subSubmission);
                        }
                    }
                    submissionRequest.setTeachingModes(teachingModeList);
                    if (AppUtils.isNetworkConnected(TeachingMethodsActivity.this)) {
                        try {
                            // On a queued call the progress dialog is left showing for
                            // SubmissionCallback; only the exception and offline branches dismiss
                            // it here.
                            apiService.submitTeachingMethods(submissionRequest).enqueue(new SubmissionCallback(TeachingMethodsActivity.this));
                        }catch (Exception e){
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Data Submission Failed due to exception",TeachingMethodsActivity.this);
                        }
                    }else {
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Please connect to internet",TeachingMethodsActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Dexter checks ACCESS_FINE_LOCATION. If it is granted, the location settings are checked; if
     * it is permanently denied, the app settings page opens; any other outcome does nothing.
     */
    public void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermission(ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // Checks whether the device's location settings satisfy settingsRequest.
                        // The result goes to the two listeners, which receive this activity, while
                        // the progress dialog stays up.
                        Task<LocationSettingsResponse> task = settingsHelper.checkLocationSettings(settingsRequest);
                        LocationSettingsSuccessListener successListener = new LocationSettingsSuccessListener(TeachingMethodsActivity.this);
                        // Listeners run on the main thread and are tied to this activity's lifecycle
                        task.addOnSuccessListener(TeachingMethodsActivity.this, successListener);
                        LocationSettingsFailureListener failureListener = new LocationSettingsFailureListener(TeachingMethodsActivity.this);
                        task.addOnFailureListener(TeachingMethodsActivity.this, failureListener);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial that is not permanent shows nothing, so the user can tap the
                        // image area again to be asked once more.
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }

                }).check();
    }

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name is written out here rather than read at run time, so this page opens
        // for that package in every build.
        Uri uri = Uri.fromParts("package", "com.ap.sims", null);
        intent.setData(uri);
        // NEW_TASK launches the system settings page in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * For a location with 35.0 m accuracy, the progress message briefly reads "Please wait
     * accuracy is 35.0 meters" before the capture prompt replaces it. At 2500 m the message stays
     * up and no prompt appears until a later call reports 2000 m or better.
     */
    public static void refreshAccuracyDialog(TeachingMethodsActivity activity) {
        // Show the current accuracy and offer to capture once it is within 2000 meters.
        if (activity.currentLocation != null) {
            activity.progressDialog.dismiss();
            final String Accuracy = Double.toString(activity.currentLocation.getAccuracy());
            final String Longitude = Double.toString(activity.currentLocation.getLatitude());
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setMessage("Please wait accuracy is " + Accuracy + " meters");
            activity.progressDialog.show();
                if (activity.currentLocation.getAccuracy() <= 2000) {
                    activity.progressDialog.dismiss();
                    // The shared dialog is dismissed first so a repeated call replaces the prompt
                    // instead of stacking it. Capture and retry are handled by
                    // CaptureClickListener and RetryAccuracyClickListener.
                    if (activity.alertDialog.isShowing())
                        activity.alertDialog.dismiss();
                    final double latitude = activity.currentLocation.getLatitude();
                    final double longitude = activity.currentLocation.getLongitude();
                    activity.alertDialog.setCancelable(false);
                    activity.alertDialog.setTitle(R.string.app_name);
                    activity.alertDialog.setMessage("Accuracy has reached " + activity.currentLocation.getAccuracy() +
                            "Do you want to capture?");
                    activity.alertDialog.setButton2("Capture", new CaptureClickListener(activity));
                    activity.alertDialog.setButton("Try for more accuracy", new RetryAccuracyClickListener(activity));
                    activity.alertDialog.show();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 50 with RESULT_OK is handled. Any other result is ignored here,
            // and the super call at the end still runs.
            if (requestCode == (50) && resultCode == RESULT_OK) {

                // A null photoFile throws here, which falls into the catch below and shows "Please
                // try again".
                if (photoFile.exists()) {
                    // The image is decoded through AppUtils from the saved path, and the EXIF
                    // orientation is read from the same file.
                    Bitmap photoTaken = AppUtils.decodeSampledPhoto(photoFile.getAbsolutePath());
                    ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                    Bitmap finalBitmap;
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    // Turns the pixels to match the EXIF orientation tag so that the portrait test
                    // and the scaling below see the upright image. Other tag values leave the
                    // bitmap as decoded.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            finalBitmap = rotateBitmap(photoTaken, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            finalBitmap = rotateBitmap(photoTaken, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            finalBitmap = rotateBitmap(photoTaken, 270);
                            break;
                        default:
                            finalBitmap = photoTaken;
                            break;
                    }
                    int width = finalBitmap.getWidth();
                    int height = finalBitmap.getHeight();
                    // The image is scaled to exactly 600 by 840 px, with a separate factor for
                    // each axis. For a 3000 by 4000 photo, the factors are 0.2 and 0.21.
                    float scaleWidth = ((float) 600) / (float) width;
                    float scaleHeight = ((float) 840) / (float) height;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    // The portrait test below uses finalBitmap's size. For a landscape photo,
                    // nothing is encoded, photoCaptured is unchanged and no message is shown.
                    Bitmap resizedBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, width, height, matrix, false );

                    // Only portrait photos are accepted
                    if (finalBitmap.getWidth() < finalBitmap.getHeight()) {
                        Canvas canvas = new Canvas(resizedBitmap);
                        canvas.drawBitmap(resizedBitmap, 0f, 0f, null);
                        Paint ImageDataPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        ImageDataPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                        ImageDataPaint.setARGB(255, 255, 255, 255);
                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.setARGB(255, 255, 0, 0);
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize((int) 15);
                        paint.setTextSize((int) 15);
                        // For an 840 px tall bitmap, this moves the origin about 6.36 px from the
                        // left edge at the bottom. Rotating by −90 then makes the canvas x axis
                        // run up the left edge.
                        canvas.translate((resizedBitmap.getHeight() / 100.5f)-2, resizedBitmap.getHeight());
                        canvas.rotate(-90f);
                        Bitmap dummyBitmap = new BitmapDrawable(getResources(), resizedBitmap).getBitmap();
                        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The resized bitmap is compressed as a JPEG at quality 100 into memory,
                        // and those bytes become imageBase64.
                        dummyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        imageBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        if (imageBase64 != null) {
                            // The preview is decoded back from imageBase64, so it shows the same
                            // bytes that the submission sends. photoCaptured then allows the
                            // submit check to pass.
                            photoView.setImageBitmap(getSelectedImage(imageBase64));
                            photoCaptured = "yes";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in decoding, EXIF reading, scaling or encoding ends here with a single
            // dismissible "Please try again" dialog. Earlier imageBase64 and photoCaptured values
            // are kept.
            AlertDialog.Builder message = new AlertDialog.Builder(TeachingMethodsActivity.this)
                    .setCancelable(false)
                    .setMessage("Please try again")
                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            message.show();
        }
        // The super call runs for every result, including handled and failed ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes Base64 JPEG text back into a bitmap. Invalid Base64 throws, and that exception is
     * swallowed, while undecodable bytes make BitmapFactory return null; in both cases the method
     * returns null.
     */
    private Bitmap getSelectedImage(String imageBase642){
        Bitmap bmp = null;
        try {
            byte[] decodedImageBytes = Base64.decode(imageBase642, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(decodedImageBytes, 0, decodedImageBytes.length);

        }catch (Exception e){
            String msg =  e.getMessage();
        }
        return bmp;
    }

    /**
     * Returns a new bitmap rotated by the given angle, with filtering enabled. For 90 or 270
     * degrees, width and height swap, so a 4000 by 3000 source becomes 3000 by 4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Writes Lessons to the saved flag with a synchronous commit before starting ClassesActivity.
     * super is not called, so this method does not itself finish the activity.
     */
    @Override public void onBackPressed() {
        Intent intent = new Intent(TeachingMethodsActivity.this, ClassesActivity.class);
        preferencesEditor.putString("flag", "Lessons");
        preferencesEditor.commit();
        startActivity(intent);
    }
}
