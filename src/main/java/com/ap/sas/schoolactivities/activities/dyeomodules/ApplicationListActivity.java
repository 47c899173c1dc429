/*
 * Shows one application form fetched by its ID, lets the user fill its remarks and photo rows, and
 * sends an Approved or Rejected status back to the server. onCreate loads the session from shared
 * preferences, prepares the location request and asks the API for the form; its rows sit in
 * dataList and the inner adapter draws each one by input type. Location work starts with a
 * permission request and a settings check, and handleLocationAccuracy then uses locationMode to
 * send the fix either to the nearby-schools prompt or to the photo coordinates. A photo returned
 * under request code 50 is rotated, scaled, Base64-encoded and written into the row at
 * imagePosition, and validateFields must pass before submitApplication builds the request from the
 * rows and the stored fix.
 */
package com.ap.sas.schoolactivities.activities.dyeomodules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.AppSubmissionList;
import com.ap.sas.schoolactivities.beans.ApplicationDataList;
import com.ap.sas.schoolactivities.beans.ApproveAppFormReq;
import com.ap.sas.schoolactivities.beans.GetApplicationFormRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import unnamed.ApplicationDownloadClickListener;
import unnamed.ApplicationListDialogClickListener;
import unnamed.ApplicationSubmitCallback;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CameraCaptureClickListener;
import unnamed.AppComponent;
import unnamed.DownloadCompleteReceiver;
import unnamed.LocationFetchListener;
import unnamed.LocationResultCallback;
import unnamed.NearbySchoolsClickListener;
import unnamed.RemarksTextWatcher;
import unnamed.RetryAccuracyClickListener;
import unnamed.SessionData;
import unnamed.SettingsFailureListener;
import unnamed.SettingsSuccessListener;
import unnamed.ViewInflater;

/**
 * The static helpers take the activity as an argument and read and write its public fields
 * directly, so the fields below are shared state between the helpers, the listeners and the
 * adapter.
 */
public class ApplicationListActivity extends BaseActivity {

    /**
     * Replaced with a new instance each time a photo is stored, so the list redraws with the new
     * image.
     */
    public ApplicationListActivity.ApplicationAdapter adapter;
    /**
     * Raw list whose elements this class casts to ApplicationDataList; validation, submission and
     * the adapter all read the same rows.
     */
    public ArrayList dataList = new ArrayList();
    public ArrayList nearbySchoolsList = new ArrayList();
    public TextView schoolNameView, teacherNameView, udiseView, loginIdView, moduleNameView;
    public LinearLayout nameLayout, loginLayout, udiseLayout, schoolLayout;
    public AppUtils helper;
    public Button approveButton, submitButton, viewSchoolsButton;
    public RecyclerView textRecyclerView, rcvSchoolsNearby;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public AlertDialog alertDialog, nearbySchoolsDialog;
    /**
     * status is set by the two decision buttons just before submitApplication reads it.
     */
    public String appId = "", status = "", districtName = "", mandalName = "", agencyName = "";
    public TextView districtNameView, mandalNameView, agencyNameView, appRefNoView;
    /**
     * encodedImage keeps the last photo as Base64 text, the same text written into its row.
     */
    public String pendingValue, encodedImage = "";
    /**
     * Fix taken for a photo; each value goes to the server as text, so a form submitted without
     * one sends "0.0".
     */
    public double imgLatitude = 0.0, imgLongitude = 0.0, imgAccuracy = 0.0;
    /**
     * Fix taken in nearby mode, kept apart from the photo fix so the two flows never overwrite
     * each other.
     */
    public double nearbyLatitude = 0.0, nearbyLongitude = 0.0, nearbyAccuracy = 0.0;
    /**
     * locationMode is "nearby" after the schools button and empty after a photo tile tap;
     * handleLocationAccuracy branches on it.
     */
    public String applicationType = "", locationMode = "";
    public FusedLocationProviderClient locationClient;
    public SettingsClient activityApiClient;
    public LocationCallback locationCallback;
    public Location currentLocation;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    /**
     * Index in dataList of the IMAGE row that receives the next photo; it survives recreation
     * through the saved state.
     */
    public int imagePosition;
    /**
     * Camera output file read back in onActivityResult; its path is saved so it can be found again
     * after recreation.
     */
    public File photoFile;
    public String photoName;

    /**
     * Walks the rows in order and stops at the first mandatory EDIT row or mandatory IMAGE row
     * whose value is empty, showing a dialog and returning false. A null or empty list passes. For
     * example, a mandatory EDIT row named "Remarks" with value "" shows "Please enter Remarks" and
     * blocks submission.
     */
    public static boolean validateFields(ApplicationListActivity activity) {
        if (activity.dataList != null && activity.dataList.size() != 0) {
            for (int i = 0; i < activity.dataList.size(); i++) {
                // Input type and mandatory flag are compared ignoring case, so "edit" and "y"
                // match too.
                if (((ApplicationDataList) activity.dataList.get(i)).getInputType().equalsIgnoreCase("EDIT") && ((ApplicationDataList) activity.dataList.get(i)).getIsMandatory().equalsIgnoreCase("Y")) {
                    if (((ApplicationDataList) activity.dataList.get(i)).getValue().equalsIgnoreCase("")) {
                        AppUtils.showOkDialog("Please enter " + (((ApplicationDataList) activity.dataList.get(i)).getComponentName()), activity);
                        return false;
                    }
                } else if (((ApplicationDataList) activity.dataList.get(i)).getIsMandatory().equalsIgnoreCase("Y") && ((ApplicationDataList) activity.dataList.get(i)).getInputType().equalsIgnoreCase("IMAGE") && ((ApplicationDataList) activity.dataList.get(i)).getValue().equalsIgnoreCase("")) {
                    AppUtils.showOkDialog("Please capture " + (((ApplicationDataList) activity.dataList.get(i)).getComponentName()), activity);
                    return false;
                }
            }
        }
        // Rows of any other type, and optional rows, never block submission.
        return true;
    }

    /**
     * Runs against currentLocation and does nothing while it is null. It first shows the accuracy
     * in the progress dialog; when the accuracy is 2000 meters or better, it stops updates, stores
     * the fix for the current mode and offers the next step in the shared alertDialog. A fix at
     * 15.0 meters opens the prompt, while one at 2500.0 leaves "Please wait accuracy is 2500.0
     * meters" on screen.
     */
    public static void handleLocationAccuracy(ApplicationListActivity activity) {
        if (activity.currentLocation != null) {
            // Dismissing before show lets the same dialog be shown again with the new message on
            // each fix.
            activity.progressDialog.dismiss();
            String accuracy = Double.toString(activity.currentLocation.getAccuracy());
            activity.progressDialog.setCancelable(false);

            activity.progressDialog.setMessage("Please wait accuracy is " + accuracy + " meters");
            activity.progressDialog.show();
            // 2000 is the accepted accuracy radius in meters; worse fixes fall through and the
            // dialog stays up.
            if (activity.currentLocation.getAccuracy() <= 2000) {
                activity.progressDialog.dismiss();
                if (activity.locationMode.equalsIgnoreCase("nearby")) {
                    // Updates are stopped before the prompt so later fixes cannot overwrite the
                    // stored coordinates while the user decides.
                    activity.stopLocationUpdates();
                    // alertDialog is reused for every prompt, so any copy still showing is closed
                    // before its title, message and buttons are replaced.
                    if (activity.alertDialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    activity.nearbyLatitude = activity.currentLocation.getLatitude();
                    activity.nearbyLongitude = activity.currentLocation.getLongitude();
                    activity.nearbyAccuracy = activity.currentLocation.getAccuracy();
                    activity.alertDialog.setCancelable(false);
                    activity.alertDialog.setTitle(R.string.app_name);
                    activity.alertDialog.setMessage("Accuracy has reached " + activity.currentLocation.getAccuracy() + ". Do you want to view nearby schools?");
                    // setButton2 and setButton are the older negative and positive button setters;
                    // "View" leads on to the nearby schools and the other button asks for a better
                    // fix.
                    activity.alertDialog.setButton2("View", new NearbySchoolsClickListener(activity));
                    activity.alertDialog.setButton("Try for more accuracy", new RetryAccuracyClickListener(activity));
                    activity.alertDialog.show();
                } else {
                    activity.stopLocationUpdates();
                    if (activity.alertDialog.isShowing()) {
                        activity.alertDialog.dismiss();
                    }
                    // Coordinates are copied into the photo fields that submitApplication later
                    // sends as image latitude, longitude and accuracy.
                    activity.imgLatitude = activity.currentLocation.getLatitude();
                    activity.imgLongitude = activity.currentLocation.getLongitude();
                    activity.imgAccuracy = activity.currentLocation.getAccuracy();
                    activity.alertDialog.setCancelable(false);
                    activity.alertDialog.setTitle(R.string.app_name);
                    activity.alertDialog.setMessage("Accuracy has reached " + activity.currentLocation.getAccuracy() + "Do you want to capture?");
                    activity.alertDialog.setButton2("Capture", new CameraCaptureClickListener(activity));
                    activity.alertDialog.setButton("Try for more accuracy", new ApplicationListDialogClickListener(activity));
                    activity.alertDialog.show();
                }
            }
        }
    }

    /**
     * Builds an ApproveAppFormReq from the session, the activity's appId and status, the stored
     * photo fix and the form rows, then sends it only when the network is up. Every failure path
     * dismisses the progress dialog and shows a dialog through showDialogWithExit.
     */
    public static void submitApplication(ApplicationListActivity activity) {
        try {
            activity.progressDialog.setMessage("Submitting Application Form...");
            activity.progressDialog.show();
            ApproveAppFormReq request = new ApproveAppFormReq();
            request.setUsername(SessionData.userId);
            request.setSessionId(SessionData.sessionId);
            request.setSchoolId(SessionData.udiseCode);
            request.setVersion(SessionData.appVersion);
            request.setModule("APPROVE APPLICATION FORM");
            request.setAppId(activity.appId);
            request.setStatus(activity.status);

            // The request type chooses the flag; the recognition text must contain the double
            // space exactly, and a type matching neither leaves the flag unset.
            if (activity.applicationType != null && activity.applicationType.equalsIgnoreCase("New School Request")) {
                request.setFlag("Permission");
            } else if (activity.applicationType != null && activity.applicationType.equalsIgnoreCase("School Recognition  Request")) {
                request.setFlag("Recognition");
            }

            request.setImgLatitude(String.valueOf(activity.imgLatitude));
            request.setImgLongitude(String.valueOf(activity.imgLongitude));
            request.setImgAccuracy(String.valueOf(activity.imgAccuracy));

            ArrayList<AppSubmissionList> appSubmissionList = new ArrayList<>();
            // Rows marked "NR" are left out of the submission; the adapter shows such rows as
            // view-only links.
            for (int i = 0; i < activity.dataList.size(); i++) {
                if (!((ApplicationDataList) activity.dataList.get(i)).getIsMandatory().equalsIgnoreCase("NR")) {
                    AppSubmissionList row = new AppSubmissionList();
                    row.setComponentId(((ApplicationDataList) activity.dataList.get(i)).getComponentId());
                    row.setColumnName(((ApplicationDataList) activity.dataList.get(i)).getColumnName());
                    row.setValue(((ApplicationDataList) activity.dataList.get(i)).getValue());
                    appSubmissionList.add(row);
                }
            }

            request.setAppSubmissionList(appSubmissionList);

            Gson gson = new Gson();
            gson.toJson(request);

            // The outcome of the call is handled in ApplicationSubmitCallback, so the progress
            // dialog stays up until it responds.
            if (AppUtils.isNetworkConnected(activity)) {
                try {
                    activity.apiService.approveApplicationForm(request).enqueue(new ApplicationSubmitCallback(activity));
                } catch (Exception e) {
                    activity.progressDialog.dismiss();
                    AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Submission Failed due to exception. Please try again.", true);
                }
            } else {
                activity.progressDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Please connect to internet to submit the data", true);
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed due to exception", true);
        }
    }

    /**
     * Rotates about the origin; createBitmap shifts the result back into view and filters it, and
     * for 90 or 270 degrees the width and height swap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Keeps the target row and photo path, which would otherwise be lost if the activity is
     * recreated while the camera app is open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved every time; an activity that never picked a row stores 0.
        outState.putInt("imagePosition", imagePosition);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * Order matters here: session fields must be loaded before the header views and both requests
     * read them, and the location objects must exist before any button can start a fix.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_list);
        // Restores what onSaveInstanceState saved, so a result arriving after recreation finds its
        // file and row.
        if (savedInstanceState != null) {
            imagePosition = savedInstanceState.getInt("imagePosition");
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }

        // The component is built with an AppModule bound to this activity, and the API service
        // comes from it.
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent component = (AppComponent) componentBuilder.build();
        SIMSDB simsdb = (SIMSDB) component.databaseProvider.get();
        apiService = (ApiService) component.apiServiceProvider.get();
        // Each value defaults to an empty string when missing; only the ones assigned to
        // SessionData are used later.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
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

        schoolNameView = findViewById(R.id.school_name);
        teacherNameView = findViewById(R.id.teachername);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);
        moduleNameView = findViewById(R.id.module_name_tv);
        nameLayout = findViewById(R.id.nameLyt);
        loginLayout = findViewById(R.id.loginLyt);
        udiseLayout = findViewById(R.id.udiseLyt);
        schoolLayout = findViewById(R.id.sclLyt);
        textRecyclerView = findViewById(R.id.textRV);
        rcvSchoolsNearby = findViewById(R.id.rcv_schoolsNearby);
        approveButton = findViewById(R.id.approveBtn);
        submitButton = findViewById(R.id.submitBtn);
        viewSchoolsButton = findViewById(R.id.viewSchoolsBtn);
        districtNameView = findViewById(R.id.dst_nameTV);
        mandalNameView = findViewById(R.id.mandal_nameTV);
        agencyNameView = findViewById(R.id.agency_nameTV);
        appRefNoView = findViewById(R.id.num);
        LinearLayout linearLayout1 = findViewById(R.id.linearAgency);
        LinearLayout linearLayout2 = findViewById(R.id.linearDistrict);
        LinearLayout linearLayout3 = findViewById(R.id.linearMandal);
        LinearLayout linearLayout = findViewById(R.id.linearButton);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // alertDialog is the single prompt reused by handleLocationAccuracy.
        alertDialog = new AlertDialog.Builder(this).create();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = getLayoutInflater().inflate(R.layout.custom_nearby_schools_alert, null);
        builder.setView(customView);
        // The dialog's list replaces the one found in the activity layout
        rcvSchoolsNearby = customView.findViewById(R.id.rcv_schoolsNearby);
        builder.setCancelable(true);
        nearbySchoolsDialog = builder.create();

        // For role "52" the name and login rows are shown and the school rows hidden; other roles
        // keep the layout's defaults.
        if (SessionData.roleId != null && SessionData.roleId.equalsIgnoreCase("52")) {
            nameLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            schoolLayout.setVisibility(View.GONE);
            udiseLayout.setVisibility(View.GONE);
        }

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Missing extras leave these fields null; the type checks below guard against that, and
        // appId appears as "null" in the reference text.
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra("AppID");
            applicationType = intent.getStringExtra("Application");
            districtName = intent.getStringExtra("DistrictName");
            mandalName = intent.getStringExtra("MandalName");
            agencyName = intent.getStringExtra("AgencyName");
        }

        // Only new school requests offer the nearby-schools button.
        if (applicationType != null && applicationType.equalsIgnoreCase("New School Request")) {
            moduleNameView.setText(applicationType);
            viewSchoolsButton.setVisibility(View.VISIBLE);
        } else if (applicationType != null && applicationType.equalsIgnoreCase("School Recognition  Request")) {
            moduleNameView.setText(applicationType);
            viewSchoolsButton.setVisibility(View.GONE);
        }

        appRefNoView.setText("App Ref No - " + appId);
        districtNameView.setText(districtName);
        mandalNameView.setText(mandalName);
        agencyNameView.setText(agencyName);

        Api api = LocationServices.API;
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        activityApiClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationResultCallback(this);
        locationRequest = new LocationRequest();
        // Updates every 10 seconds, or every 5 seconds at most when fixes arrive sooner, at high
        // accuracy.
        locationRequest.setInterval(10000L);
        // Fastest interval: validated, then stored together with its explicit flag
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The settings request wraps this single location request, and requestLocationPermission
        // checks it before location is used.
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }
        settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();

        // Fetches the form right away; ApplicationListCallback receives the answer while the
        // "Getting data..." dialog stays up.
        try {
            progressDialog.setMessage("Getting data...");
            progressDialog.show();
            GetApplicationFormRequest request = new GetApplicationFormRequest();
            request.setUsername(SessionData.userId);
            request.setSessionId(SessionData.sessionId);
            request.setSchoolId(SessionData.udiseCode);
            request.setVersion(SessionData.appVersion);
            request.setModule("GET APPLICATION FORM");
            request.setAppId(appId);

            // Same type-to-flag mapping as in submitApplication, so the fetch and the decision use
            // the same flag.
            if (applicationType != null && applicationType.equalsIgnoreCase("New School Request")) {
                request.setFlag("Permission");
            } else if (applicationType != null && applicationType.equalsIgnoreCase("School Recognition  Request")) {
                request.setFlag("Recognition");
            }

            Gson gson = new Gson();
            gson.toJson(request);

            if (AppUtils.isNetworkConnected(this)) {
                try {
                    apiService.getApplicationForm(request).enqueue(new ApplicationListCallback(this));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    AppUtils.showDialogWithExit(this, getString(R.string.app_name), "Data Fetching Failed due to exception", true);
                }
            } else {
                progressDialog.dismiss();
                AppUtils.showDialogWithExit(this, getString(R.string.app_name), "Please connect to internet to submit the data", true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(this, getString(R.string.app_name), "Data Loading Failed due to exception", true);
        }

        // Marks the next fix for the nearby-schools flow before asking for permission.
        viewSchoolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationMode = "nearby";
                requestLocationPermission();
            }
        });

        // Each decision button stores its status first, because submitApplication reads the status
        // from the activity.
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "Approved";
                if (validateFields(ApplicationListActivity.this)) submitApplication(ApplicationListActivity.this);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button sends "Rejected".
                status = "Rejected";
                if (validateFields(ApplicationListActivity.this)) submitApplication(ApplicationListActivity.this);
            }
        });

    }

    /**
     * Asks for fine location through Dexter. Once it is granted, the progress dialog is shown and
     * the device settings are checked against settingsRequest; the listeners are registered with
     * the activity so they are tied to its lifecycle.
     */
    public void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermission("android.permission.ACCESS_FINE_LOCATION")
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();

                        // Check the location settings; success and failure listeners are bound to this activity
                        ApplicationListActivity activity = ApplicationListActivity.this;
                        Task task = activity.activityApiClient.checkLocationSettings(activity.settingsRequest);
                        SettingsSuccessListener successListener = new SettingsSuccessListener(activity);
                        task.addOnSuccessListener(activity, successListener);
                        SettingsFailureListener failureListener = new SettingsFailureListener(activity);
                        task.addOnFailureListener(activity, failureListener);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial that can still be asked again does nothing here, so the user
                        // can tap again.
                        if (response.isPermanentlyDenied()) {
                            // Open the app's settings page so the permission can be granted there
                            Activity activity = ApplicationListActivity.this;
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The package name is written out, so the settings page opened is the
                            // one for "com.ap.sims".
                            intent.setData(Uri.fromParts("package", "com.ap.sims", null));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();
    }

    /**
     * A tap on an IMAGE row's camera tile: the fix is taken in photo mode (stored as the image
     * location, then the capture dialog), whatever mode the nearby-schools button left.
     */
    public void openSelectedApplication() {
        // Clearing the mode sends the next accepted fix to the photo coordinates and the capture
        // prompt.
        locationMode = "";
        requestLocationPermission();
    }

    /**
     * Removes the callback created in onCreate; the same instance must be passed or the updates
     * keep coming. LocationFetchListener runs once the removal completes.
     */
    public void stopLocationUpdates() {
        Task task = locationClient.removeLocationUpdates(locationCallback);
        LocationFetchListener completeListener = new LocationFetchListener(this);
        task.addOnCompleteListener(this, completeListener);
    }

    /**
     * Handles only request code 50 with RESULT_OK. The photo is rotated upright from its EXIF
     * orientation, stretched to 600 by 840, encoded and stored in the row at imagePosition; any
     * exception shows a "Please try again" dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 50 && resultCode == RESULT_OK) {
                // photoFile comes from the capture step or from the saved state; if the file does
                // not exist, nothing is stored.
                if (photoFile.exists()) {
                    Bitmap bitmap = AppUtils.decodeSampledPhoto(photoFile.getAbsolutePath());

                    ExifInterface exif = new ExifInterface(photoFile.getAbsolutePath());
                    // Orientations other than the three plain rotations, mirrored ones included,
                    // leave the bitmap as decoded.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = rotateBitmap(bitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = rotateBitmap(bitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = rotateBitmap(bitmap, 270);
                            break;
                        default:
                    }

                    // The scale factors are set separately, so the aspect ratio is not kept. An
                    // upright 1200 by 1600 photo scales by 0.5 across and 0.525 down to reach 600
                    // by 840.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int newWidth = 600;
                    int newHeight = 840;
                    float scaleWidth = ((float) newWidth) / width;
                    float scaleHeight = ((float) newHeight) / height;

                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

                    Bitmap bmp = resizedBitmap;
                    // After the scaling above, every photo is 600 by 840, so the check reads the
                    // upright bitmap from before the scaling. Only this block stores the image,
                    // so a landscape photo is not stored.
                    if (bitmap.getWidth() < bitmap.getHeight()) {
                        Canvas canvas = new Canvas(bmp);
                        canvas.drawBitmap(bmp, 0, 0, null);

                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        Typeface type = Typeface.create("Arial", Typeface.NORMAL);
                        paint.setTypeface(type);
                        paint.setARGB(255, 255, 255, 255);

                        Paint paint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint1.setARGB(255, 255, 0, 0);
                        paint1.setTextAlign(Paint.Align.CENTER);
                        paint1.setTextSize(15);
                        paint1.setTextSize(15);

                        canvas.translate((bmp.getHeight() / 100.5f) - 2, bmp.getHeight());
                        canvas.rotate(-90);

                        Drawable mDrawable = new BitmapDrawable(getResources(), resizedBitmap);
                        Bitmap finalBitmap = ((BitmapDrawable) mDrawable).getBitmap();

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG at quality 100; the byte size of the stored string grows with the
                        // photo content, not the fixed 600 by 840 size.
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byte_arr = stream.toByteArray();
                        // Base64.DEFAULT inserts line breaks. The adapter decodes with the same
                        // flag, so the stored string round-trips.
                        encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                        ((ApplicationDataList) dataList.get(imagePosition)).setValue(encodedImage);

                        // A fresh adapter is set so the IMAGE row rebinds and decodes the new
                        // value.
                        adapter = new ApplicationAdapter(dataList);
                        textRecyclerView.setAdapter(adapter);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            new android.app.AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Please try again")
                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        // The superclass still gets every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The form screen is opened with the same application type, and super is not called, so the
     * press does not run the default finish.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ApplicationListActivity.this, ApplicationFormActivity.class);
        intent.putExtra("Application", applicationType);
        startActivity(intent);
    }

    /**
     * Draws every row with one item layout, showing the one section that fits the row's input
     * type. The constructor also fetches the DownloadManager and registers a receiver for finished
     * downloads, bound to this adapter.
     */
    public class ApplicationAdapter extends RecyclerView.Adapter {

        public ArrayList<ApplicationDataList> dataList = new ArrayList<>();
        public DownloadManager downloadManager;
        /**
         * downloadId and downloadUrl hold the state of a link download for the click listener and
         * receiver.
         */
        public long downloadId;
        public BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
        public String downloadUrl;
        public ApplicationListActivity activity = ApplicationListActivity.this;

        /**
         * The list is kept by reference, so edits that RemarksTextWatcher makes through this
         * adapter land in the rows the activity validates and submits.
         */
        public ApplicationAdapter(ArrayList dataList) {
            this.dataList = dataList;
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            if (dataList != null && dataList.size() != 0) {
                return dataList.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ApplicationViewHolder applicationViewHolder = ((ApplicationViewHolder) holder);
            // The bound position must index an existing row; otherwise the holder keeps whatever
            // it showed before.
            if (position < dataList.size() && dataList.size() != 0) {
                // A recycled holder keeps the sections of the row it showed before, so each bind
                // starts from the layout's state: the container shown, every section hidden.
                applicationViewHolder.containerLayout.setVisibility(View.VISIBLE);
                applicationViewHolder.contactLayout.setVisibility(View.GONE);
                applicationViewHolder.linkLayout.setVisibility(View.GONE);
                applicationViewHolder.cameraLayout.setVisibility(View.GONE);
                applicationViewHolder.remarksLayout.setVisibility(View.GONE);
                if (dataList.get(position).getInputType() != null && dataList.get(position).getInputType().equalsIgnoreCase("TEXT")) {
                    // A TEXT row marked invisible hides its whole container.
                    if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                        applicationViewHolder.contactLayout.setVisibility(View.VISIBLE);
                        applicationViewHolder.contactView.setText(dataList.get(position).getComponentName());
                        applicationViewHolder.contactHeaderView.setText(dataList.get(position).getValue());
                    } else {
                        applicationViewHolder.containerLayout.setVisibility(View.GONE);
                    }
                } else if (dataList.get(position).getInputType().equalsIgnoreCase("TEXTLINK") && dataList.get(position).getIsMandatory().equalsIgnoreCase("NR")) {
                    applicationViewHolder.clickView.setText(dataList.get(position).getComponentName());
                    applicationViewHolder.linkView.setText(dataList.get(position).getValue());
                    applicationViewHolder.linkLayout.setVisibility(View.VISIBLE);
                    // The underlined blue label replaces the value set just above as the link
                    // text.
                    SpannableString spannableString = new SpannableString("View application form");
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), 0);
                    applicationViewHolder.linkView.setText(spannableString);
                } else if (dataList.get(position).getInputType().equalsIgnoreCase("IMAGE") && dataList.get(position).getIsMandatory().equalsIgnoreCase("Y")) {
                    applicationViewHolder.imageHeaderView.setText(dataList.get(position).getComponentName());
                    applicationViewHolder.cameraLayout.setVisibility(View.VISIBLE);
                    if (dataList.get(position).getValue() != null && !dataList.get(position).getValue().equalsIgnoreCase("")) {
                        // Stored value is a Base64-encoded JPEG
                        Bitmap bitmap;
                        try {
                            byte[] bytes = Base64.decode(dataList.get(position).getValue(), Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception e) {
                            e.getMessage();
                            bitmap = null;
                        }
                        applicationViewHolder.captureImageView.setImageBitmap(bitmap);
                    } else {
                        applicationViewHolder.captureImageView.setImageResource(R.drawable.ic_baseline_photo_camera_24);
                    }
                } else if (dataList.get(position).getInputType().equalsIgnoreCase("EDIT") && dataList.get(position).getIsMandatory().equalsIgnoreCase("Y")) {
                    applicationViewHolder.remarksLayout.setVisibility(View.VISIBLE);
                    applicationViewHolder.remarksHeaderView.setText(dataList.get(position).getComponentName());
                }
            }

            // Listeners are set on every bind, whatever the row type, with the current position;
            // mode 0 serves the link and mode 1 the camera tile.
            applicationViewHolder.linkLayout.setOnClickListener(new ApplicationDownloadClickListener(this, position, 0));
            applicationViewHolder.captureImageView.setOnClickListener(new ApplicationDownloadClickListener(this, position, 1));
            // A recycled EditText still holds the watcher of its previous row; removing it first
            // stops typing from writing into that row as well.
            Object oldWatcher = applicationViewHolder.remarksEdit.getTag(R.id.remarksET);
            if (oldWatcher instanceof TextWatcher) {
                applicationViewHolder.remarksEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RemarksTextWatcher watcher = new RemarksTextWatcher(this, position);
            applicationViewHolder.remarksEdit.addTextChangedListener(watcher);
            // The watcher is kept under the view id as tag key, so the next bind can find and
            // remove it.
            applicationViewHolder.remarksEdit.setTag(R.id.remarksET, watcher);
        }

        /**
         * viewType is not used; every row gets the same layout, and onBindViewHolder picks what
         * shows.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, R.layout.datalist_item, parent, false);
            return new ApplicationViewHolder(view);
        }

        public class ApplicationViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout contactLayout, containerLayout, cameraLayout, linkLayout, remarksLayout;
            public TextView contactHeaderView, contactView, imageHeaderView, remarksHeaderView, linkView, clickView;
            public ImageView captureImageView;
            public EditText remarksEdit;

            /**
             * Looks up each section and view once, so binding only toggles visibility and sets
             * text.
             */
            public ApplicationViewHolder(View itemView) {
                super(itemView);
                linkLayout = itemView.findViewById(R.id.linearLink);
                remarksLayout = itemView.findViewById(R.id.linearRemarks);
                contactLayout = itemView.findViewById(R.id.linearContact);
                containerLayout = itemView.findViewById(R.id.linearLayout);
                cameraLayout = itemView.findViewById(R.id.linearCamera);
                View view1 = itemView.findViewById(R.id.view_firstName);
                linkView = itemView.findViewById(R.id.linkTv);
                clickView = itemView.findViewById(R.id.clickTv);
                contactHeaderView = itemView.findViewById(R.id.contact_TV);
                contactView = itemView.findViewById(R.id.contactTv);
                imageHeaderView = itemView.findViewById(R.id.image_capture_header);
                remarksHeaderView = itemView.findViewById(R.id.remarksTV);
                remarksEdit = itemView.findViewById(R.id.remarksET);
                captureImageView = itemView.findViewById(R.id.capture_img_btn);
            }

        }

    }

}
