/*
 * Lets a teacher resubmit a rejected lesson plan. It shows teacher and school details from saved
 * preferences and lists the remarks passed in the launching intent. It collects up to three page
 * images and sends them with new remarks through ApiService. Tapping an image view stores that
 * slot's name in captureSlot and opens the camera-or-gallery chooser. The result returns in
 * onActivityResult, where the bitmap is scaled to 600x840, JPEG-compressed, Base64-encoded and
 * kept in that slot's string field. The submit handler reads those three strings and the ids from
 * the intent, and RejectedPlanResubmitCallback handles the server's answer.
 */
package com.ap.sas.schoolactivities.activities;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.RejectedLessonPlanSubmitRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CameraChoiceListener;
import unnamed.AppComponent;
import unnamed.DateFormatUtils;
import unnamed.ExternalStorageChecker;
import unnamed.GalleryChoiceListener;
import unnamed.RemarksAdapter;
import unnamed.SessionData;
import unnamed.StatFsUtils;
import unnamed.StorageErrorListener;
import unnamed.StorageFullListener;
import unnamed.RejectedPlanResubmitCallback;

public class RejectedPlansSubmit extends BaseActivity {
    public EditText remarksEditText;
    public RecyclerView planRecyclerView;
    public ApiService apiService;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public String imageFileName;
    /**
     * Camera target created by openImageSourceDialog; its path is saved in onSaveInstanceState so
     * onActivityResult can still read the photo if the activity was recreated meanwhile.
     */
    public File photoFile;
    /**
     * Base64 JPEG text for each slot; an empty string means the slot has no image, and submit
     * needs at least one of the three to be non-empty.
     */
    public String firstImageData="";
    public String secondImageData="";
    public String thirdImageData="";
    public String SubjectId,mediumId,classId,lessonId;
    /**
     * Holds "First", "Second" or "Third"; it is set before the chooser opens and read when the
     * result arrives, so it must outlive a recreation of the activity.
     */
    public String captureSlot;
    public ImageView firstImageView,secondImageView,thirdImageView;
    public TextView teacherNameView ,lessonNameView,udiseView, loginIdView,schoolNameView;
    /**
     * originalBitmap is the decoded source image, and orientedBitmap is that image after the EXIF
     * rotation in the camera path.
     */
    public Bitmap originalBitmap;
    public Bitmap orientedBitmap;

    public RejectedPlansSubmit() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving because the remarks and captured images exist only in this activity;
        // Yes opens RejectedLessonPlansActivity and finishes this screen, Cancel only closes the
        // dialog.
        android.app.AlertDialog.Builder   alertDialogBuilder = new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setCancelable(false)
                .setMessage("Changes will not be saved. Do you want to proceed?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                Intent intent=new Intent(RejectedPlansSubmit.this,RejectedLessonPlansActivity.class);

                                startActivity(intent);
                                finish();

                            }
                        })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                dialog.dismiss();

                            }
                        });
        alertDialogBuilder.show();

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be destroyed; saving the slot name and photo
        // path lets onCreate restore them before the result is delivered.
        outState.putString("captureSlot", captureSlot);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected_plans_submit);
        // Restoring here, before any listener or result runs, is what keeps captureSlot and
        // photoFile non-null when a capture result arrives after recreation.
        if (savedInstanceState != null) {
            captureSlot = savedInstanceState.getString("captureSlot");
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }

        // Builds the dependency component by hand with this activity as the module's context and
        // takes the ApiService from its provider.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(RejectedPlansSubmit.this);
        apiService = (ApiService) ((AppComponent) builder.build()).apiServiceProvider.get();
        SharedPreferences sp = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        // Copies the stored login values into the static SessionData fields, which both the header
        // views and the submit request read; a missing key gives an empty string.
        SessionData.userId = sp.getString("userId", "");
        SessionData.teacherName = sp.getString("teacherName", "");
        sp.getString("userType", "");
        sp.getString("districtName", "");
        sp.getString("mandalName", "");
        SessionData.schoolName = sp.getString("schoolName", "");
        SessionData.udiseCode = sp.getString("UDISECode", "");
        SessionData.sessionId = sp.getString("sessionId", "");
        SessionData.schoolType = sp.getString("schoolType", "");
        sp.getString("districtId", "");
        sp.getString("mandalId", "");
        SessionData.appVersion = sp.getString("app_version", "");
        remarksEditText = findViewById(R.id.RLP_remarks_et);
        planRecyclerView = findViewById(R.id.rejectedplanRV);
        firstImageView=findViewById(R.id.rlp_capture_img_btn1);
        secondImageView=findViewById(R.id.rlp_capture_img_btn2);
        thirdImageView=findViewById(R.id.rlp_capture_img_btn3);
        submitButton = findViewById(R.id.RLP_submit_btn);
        lessonNameView = findViewById(R.id.RLP_lesson_name);
        teacherNameView= findViewById(R.id.teachername);
        udiseView=findViewById(R.id.udise);
        loginIdView=findViewById(R.id.login_id);
        schoolNameView=findViewById(R.id.school_name);
        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);
        progressDialog = new ProgressDialog(RejectedPlansSubmit.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Remarks list from the launching intent; when it is absent, the list view gets no adapter
        // and the rest of the screen still works.
        ArrayList planLists = (ArrayList) getIntent().getSerializableExtra("questionsAndRemarks");
        // These ids are not checked here and go into the request unchanged, so a missing extra is
        // sent as null.
        mediumId=getIntent().getStringExtra("mediumId");
        classId=getIntent().getStringExtra("classId");
        SubjectId=getIntent().getStringExtra("subjectId");
        lessonId=getIntent().getStringExtra("lessonId");
        String lessonName=getIntent().getStringExtra("lessonName");
        lessonNameView.setText(lessonName);

        if (planLists != null) {
            RemarksAdapter rejectedLPListAdapter = new RemarksAdapter(planLists);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            planRecyclerView.setLayoutManager(layoutManager);
            planRecyclerView.setAdapter(rejectedLPListAdapter);

        }
        // The three image listeners differ only in the slot name they set before calling the
        // shared chooser.
        firstImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                captureSlot="First";
                RejectedPlansSubmit.openImageSourceDialog(RejectedPlansSubmit.this);

            }
        });
        secondImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                captureSlot="Second";
                RejectedPlansSubmit.openImageSourceDialog(RejectedPlansSubmit.this);

            }
        });
        thirdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                captureSlot="Third";
                RejectedPlansSubmit.openImageSourceDialog(RejectedPlansSubmit.this);

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked here and again just before sending the request.
                if (AppUtils.isNetworkConnected(RejectedPlansSubmit.this)) {

                    boolean cancel = false;

                    // Remarks are validated first: input such as "   " trims to "" and shows the
                    // field error, and the image check below is then skipped.
                    if (remarksEditText.getText().toString().trim().equalsIgnoreCase("")) {
                        remarksEditText.setError("Please enter remarks");
                        cancel = true;
                    }
                    else if (firstImageData.length() == 0 && secondImageData.length() == 0&&thirdImageData.length() == 0) {
                    // Reached only when remarks are filled; if all three slots are empty, a dialog
                    // blocks the submit instead of a field error.
                    remarksEditText.setError(null);
                    AppUtils.showOkDialog("Please capture a lesson plan copy",RejectedPlansSubmit.this);
                    cancel = true;
                }

                    else {

                        remarksEditText.setError(null);
                    }
                    if (!cancel) {
                        // The dialog is dismissed here only if queuing throws or the network is
                        // gone. Otherwise the result goes to RejectedPlanResubmitCallback.
                        progressDialog.setMessage("Submitting the Lesson Plan and remarks.....");
                        progressDialog.show();
                        // The request carries the session identity from SessionData, the ids from
                        // the intent, the trimmed remarks and all three image strings, with empty
                        // strings for unfilled slots.
                        RejectedLessonPlanSubmitRequest request = new RejectedLessonPlanSubmitRequest();
                        request.setUserName(SessionData.userId);
                        request.setSessionId(SessionData.sessionId);
                        request.setVersion(SessionData.appVersion);
                        request.setModule("RESUBMIT LESSON PLAN");
                        request.setSchoolCategory(SessionData.schoolType);
                        request.setSchoolId(SessionData.udiseCode);
                        request.setMediumId(mediumId);
                        request.setClassId(classId);
                        request.setSubjectId(SubjectId);
                        request.setLessonId(lessonId);
                        request.setRemarks(remarksEditText.getText().toString().trim());
                        request.setImage1LP(firstImageData);
                        request.setImage2LP(secondImageData);
                        request.setImage3LP(thirdImageData);

                        Gson gson = new Gson();
                        gson.toJson(
                                request
                        );
                        if (AppUtils.isNetworkConnected(RejectedPlansSubmit.this)) {
                            try {
                                // enqueue sends the call asynchronously, so the catch below covers
                                // only failures while building or queuing the call, not a
                                // server-side error.
                                apiService.resubmitLessonPlan(request).enqueue(
                                        new RejectedPlanResubmitCallback(RejectedPlansSubmit.this));
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                AppUtils.showOkDialog("Data Submission Failed due to exception", RejectedPlansSubmit.this);
                            }
                        } else {
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Please connect to internet to submit the request data", RejectedPlansSubmit.this);
                        }
                    }
                } else {
                    AppUtils.showOkDialog("please connect to internet and try again",RejectedPlansSubmit.this);
                }



            }
        });
    }

  //Open dialog to select image capturing method...
    public static void openImageSourceDialog(RejectedPlansSubmit activity) {

        //reset the image file name.
        activity.imageFileName = "";

        //Create an image file name
        DateFormat.getDateTimeInstance()
                .format(new Date());
        // Every capture uses this same prefix; createTempFile below adds a unique numeric part, so
        // a new file is created for each capture.
        activity.imageFileName = "SIMS_MA.jpg";

        if (!ExternalStorageChecker.isMounted(Environment.MEDIA_MOUNTED)) {

            new android.app.AlertDialog.Builder(activity)
                    .setMessage("Not enough space")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new StorageErrorListener(activity))
                    .setCancelable(false)
                    .show();

        }

        else {

            // l stays 0 when external storage or its path is null, which then falls into the
            // not-enough-space branch below.
            long l = 0;

            if (Environment.getExternalStorageDirectory() != null &&
                    Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                l = statFs.getBlockSizeLong();
                // The block size and 1048576, the number of bytes in a MiB, are passed to
                // StatFsUtils.availableSize, and its result is compared with 5 below.
                l = StatFsUtils.availableSize(statFs, l, 1048576L);
            }

            //if free space available on device is less than 5 MB, don't proceed.
            if (5 >= l) {

                new android.app.AlertDialog.Builder(activity)
                        .setMessage("Not enough space")
                        .setTitle(R.string.app_name)
                        .setPositiveButton("Ok", new StorageFullListener(activity))
                        .setCancelable(false)
                        .show();

            }

            else {

                // photoFile first points into DCIM and is then replaced by the temp file in the
                // app's Pictures folder; the DCIM path is kept only if createTempFile throws.
                activity.photoFile = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        activity.imageFileName);

                DateFormatUtils.format(new SimpleDateFormat("HHmmss"));
                File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                try {

                    // The suffix has no dot, so the name ends in "jpg" right after the random
                    // digits, for example SIMS_MA.jpg, then digits, then jpg.
                    activity.photoFile = File.createTempFile(
                            activity.imageFileName,  /* prefix */
                            "jpg",         /* suffix */
                            storageDir      /* directory */
                    );

                }


                catch (IOException e) {
                    e.printStackTrace();
                }
                // After a failed createTempFile this creates the DCIM file instead; a failure here
                // is only logged, and the chooser still opens.
                if (!activity.photoFile.exists()) {
                    try {
                        activity.photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                    Uri.fromFile(activity.photoFile);

                else
                    FileProvider.getUriForFile(activity, "com.ap.sims.provider", activity.photoFile);

                // Each button's listener receives the activity; the results are told apart in
                // onActivityResult by request code.
                AlertDialog.Builder chooser = new AlertDialog.Builder(activity)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new CameraChoiceListener(activity))
                        .setNegativeButton("Choose from gallery", new GalleryChoiceListener(activity));

                chooser.show();

            }
        }
    }
    //convert bytearray to string
    public String encodeToBase64(byte[] image) {
        // Base64.DEFAULT breaks the text into lines of 76 characters and ends it with a newline,
        // and the string is stored in that form for the request.
        String encImage = Base64.encodeToString(image, Base64.DEFAULT);
        return encImage;
    }
    public static Bitmap rotate(Bitmap bitmap, float degree)
    {
        // createBitmap with the rotation matrix returns a new bitmap; for 90 or 270 degrees the
        // width and height swap, so 4000x3000 becomes 3000x4000, and filter=true smooths the
        // resampling.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }
    public static Bitmap resize(Bitmap bitmap, int width, int height)
    {
        int widthMain = bitmap.getWidth();
        int heightMain = bitmap.getHeight();

        // Width and height are scaled separately, so the aspect ratio is not kept: 3000x4000 gives
        // scales 0.2 and 0.21, and the output is 600x840.
        float scaleWidth = ((float) width) / widthMain;
        float scaleHeight = ((float) height) / heightMain;


        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                widthMain, heightMain,
                matrix, false);
        return resizedBitmap;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 100: picked from gallery, 50: captured with the camera
        try {
            if (requestCode == 100 && resultCode == RESULT_OK)
            {
                // Gallery path: the picked image is loaded at full size from its content Uri and
                // scaled without any EXIF rotation.
                Uri imageUri = intent.getData();

                originalBitmap = MediaStore.Images.Media
                        .getBitmap(getContentResolver(), imageUri);
                Bitmap imgBitmap = resize(originalBitmap, 600, 840);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), imgBitmap);
                Bitmap imageBitmap = drawable.getBitmap();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 gives the largest JPEG, and Base64 then makes it about a third
                // longer again in the request.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                // A null captureSlot throws here and ends in the retry dialog; any value other
                // than the three names fills no slot.
                if (captureSlot.equalsIgnoreCase("First")) {
                    firstImageData = encodeToBase64(byteArray);
                    firstImageView.setImageBitmap(imageBitmap);
                }
               else if (captureSlot.equalsIgnoreCase("Second")) {
                    secondImageData = encodeToBase64(byteArray);
                    secondImageView.setImageBitmap(imageBitmap);
                }
              else  if (captureSlot.equalsIgnoreCase("Third")) {
                    thirdImageData = encodeToBase64(byteArray);
                    thirdImageView.setImageBitmap(imageBitmap);
                }

            }
            else if (requestCode == 50) {
                // A cancelled capture changes nothing; photoFile must be non-null here, which the
                // restore in onCreate ensures after a recreation.
                if (resultCode == RESULT_OK && photoFile.exists()) {
                    String absolutePhotoPath = photoFile.getAbsolutePath();

                    originalBitmap = AppUtils.decodeSampledPhoto(absolutePhotoPath);
                    // Orientation comes from the file's EXIF tag; a missing tag gives
                    // ORIENTATION_UNDEFINED, which the default branch treats like normal.
                    ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());

                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);

                    // A frame of 4000x3000 tagged ROTATE_90 comes out of this switch as 3000x4000,
                    // so it passes the portrait test below.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            orientedBitmap = rotate(originalBitmap, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            orientedBitmap = rotate(originalBitmap, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            orientedBitmap = rotate(originalBitmap, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            orientedBitmap = originalBitmap;

                    }
                    Bitmap cropImageBitmap = resize(orientedBitmap, 600, 840);

                    // Only portrait results are stored. resize always returns 600x840, so the
                    // shape is read from orientedBitmap before resizing.
                    if (orientedBitmap.getWidth() < orientedBitmap.getHeight()) {
                        Canvas canvas = new Canvas(cropImageBitmap);
                        canvas.drawBitmap(cropImageBitmap, 0, 0, null);
                        Paint tPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

                        tPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

                        tPaint.setARGB(255, 255, 255, 255);

                        Paint rectPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        rectPaint.setARGB(255, 255, 0, 0);
                        rectPaint.setTextAlign(Paint.Align.CENTER);
                        rectPaint.setTextSize(15);
                        rectPaint.setTextSize(15);
                        float xPos = cropImageBitmap.getHeight() / 100.5F;
                        float yPos = cropImageBitmap.getHeight();
                        canvas.translate(xPos - 2, yPos);
                        canvas.rotate(-90);

                        // The encoded bytes are those of cropImageBitmap, 600x840, compressed at
                        // quality 100 like in the gallery path.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), cropImageBitmap);
                        Bitmap imageBitmap = drawable.getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();


                        if (captureSlot.equalsIgnoreCase("First")) {
                            firstImageData = encodeToBase64(byteArray);
                            firstImageView.setImageBitmap(imageBitmap);
                        }
                       else if (captureSlot.equalsIgnoreCase("Second")) {
                            secondImageData = encodeToBase64(byteArray);
                            secondImageView.setImageBitmap(imageBitmap);
                        }
                     else  if (captureSlot.equalsIgnoreCase("Third")) {
                            thirdImageData = encodeToBase64(byteArray);
                            thirdImageView.setImageBitmap(imageBitmap);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // A failure in either path, such as an unreadable Uri or EXIF data, or a null slot,
            // shows one retry dialog and leaves the slots already filled unchanged.
            e.printStackTrace();

            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("Please try again")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();

        }
        // super runs after the handling above, including when the catch has already shown its
        // dialog.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
