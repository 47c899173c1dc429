/*
 * Screen for recording whether a mass drill was held and submitting that report with a photo or
 * remarks. Choosing yes or no in the radio group sets conductedStatus and shows either the photo
 * and count section or the remarks section. Tapping the image checks storage, prepares photoFile
 * and opens CameraActivity. The camera result is decoded, turned upright from EXIF, scaled to
 * 600x840, JPEG-compressed and Base64-encoded into imageBase64. The submit handler validates these
 * fields and sends a MassDrillRequest through apiService; photoFile is kept in the saved state so
 * the camera result can still find it after recreation.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.beans.MassDrillRequest;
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
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.AppComponent;
import unnamed.DateFormatUtils;
import unnamed.EditTextUtils;
import unnamed.ExternalStorageChecker;
import unnamed.NoStorageListener;
import unnamed.NotEnoughSpaceListener;
import unnamed.SessionData;
import unnamed.StatFsUtils;
import unnamed.SubmitCallback;

public class MassDrillActivity extends BaseActivity {

    public RadioGroup eventRadioGroup;
    public RadioButton yesRadioButton, noRadioButton;
    public TextView moduleNameTextView, radioTextView, schoolNameTextView, teacherNameTextView, loginIdTextView, udiseTextView;
    public EditText participatedStudentsEditText, remarksEditText;
    public Button submitButton;
    public LinearLayout radioLayout, capLayout, remarksLayout, spinnerLayout;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    /**
     * bitmap holds the decoded photo; rotatedBitmap is the upright version, and it is the same
     * object as bitmap when no EXIF rotation applies.
     */
    public Bitmap bitmap, rotatedBitmap;
    /**
     * Target file handed to CameraActivity and read back in onActivityResult, so it must survive
     * from the tap until the camera result arrives.
     */
    public File photoFile;
    public ImageView eventCapImageView;
    public String photoFileName;
    /**
     * Stays empty until a radio button is chosen, then holds exactly "Y" or "N"; the submit
     * handler branches on this value.
     */
    public String conductedStatus = "";
    /**
     * Empty until a photo has been processed in onActivityResult; an empty value blocks submission
     * when the drill is marked as conducted.
     */
    public String imageBase64 = "";

    public MassDrillActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the path is stored, under the key "photoFile", which is the key onCreate reads
        // back.
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_drill);
        // photoFile is restored before any listener can run, so a camera result that arrives after
        // recreation sees the same file that was passed to CameraActivity.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        Spinner spinner = findViewById(R.id.eventSpinner);
        participatedStudentsEditText = findViewById(R.id.students_paticipated);
        eventCapImageView = findViewById(R.id.Eventcap);
        eventRadioGroup = findViewById(R.id.event_radiogp);
        radioLayout = findViewById(R.id.radioLayout);
        capLayout = findViewById(R.id.capLayout);
        remarksLayout = findViewById(R.id.remarksLayout);
        yesRadioButton = findViewById(R.id.yes_events);
        noRadioButton = findViewById(R.id.no_events);
        radioTextView = findViewById(R.id.radio_txt);
        schoolNameTextView = findViewById(R.id.school_name);
        TextView schoolTypeTextView = findViewById(R.id.school_type);
        udiseTextView = findViewById(R.id.udise);
        loginIdTextView = findViewById(R.id.login_id);
        spinnerLayout = findViewById(R.id.spinnerLayout);
        teacherNameTextView = findViewById(R.id.teachername);
        submitButton = findViewById(R.id.Event_Submit_btn);
        remarksEditText = findViewById(R.id.Event_remarks);
        moduleNameTextView = findViewById(R.id.module_name_tv);

        // The component is built by hand with an AppModule tied to this activity, and apiService
        // is taken from its provider for the submit handler.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent component = (AppComponent) builder.build();
        SIMSDB simsDb = (SIMSDB) component.databaseProvider.get();
        apiService = (ApiService) component.apiServiceProvider.get();

        // Session values are copied from the "SIMS_AP" preferences into SessionData's static
        // fields, defaulting to empty strings. Those fields fill the header views below and every
        // field of the request that identifies the user, session, school and version.
        SharedPreferences sharedPreferences = this.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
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

        teacherNameTextView.setText(SessionData.teacherName);
        udiseTextView.setText(SessionData.udiseCode);
        loginIdTextView.setText(SessionData.userId);
        schoolNameTextView.setText(SessionData.schoolName);

        // The dialog cannot be cancelled by back or outside taps, so the user cannot interact
        // while a submission is pending; the failure paths below dismiss it explicitly.
        progressDialog = new ProgressDialog(MassDrillActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The starting state shows only the yes/no question; the photo, remarks and spinner
        // sections stay hidden until a choice is made.
        moduleNameTextView.setText("Mass Drill");
        radioLayout.setVisibility(View.VISIBLE);
        radioTextView.setText("Mass drill conducted");
        capLayout.setVisibility(View.GONE);
        remarksLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.GONE);

        eventRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The check reads the buttons rather than checkedId. Switching from yes to no only
                // hides the photo section: imageBase64 and the typed count are kept and still
                // sent, because the request copies all fields whatever the status.
                if (yesRadioButton.isChecked()) {
                    conductedStatus = "Y";
                    capLayout.setVisibility(View.VISIBLE);
                    remarksLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                } else if (noRadioButton.isChecked()) {
                    conductedStatus = "N";
                    remarksLayout.setVisibility(View.VISIBLE);
                    capLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.VISIBLE);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first failing check in a branch is reported. For example, with yes
                // chosen, an empty count and no photo, only the count error appears. A later tap
                // reveals the missing-image dialog once the count is filled.
                boolean isInputValid = true;
                if (eventRadioGroup.getCheckedRadioButtonId() == -1) {
                    AppUtils.showOkDialog("please select yes or No option for mass drill conducted", MassDrillActivity.this);
                    isInputValid = false;
                } else if (conductedStatus.equalsIgnoreCase("Y")) {
                    if (participatedStudentsEditText.getText().toString().equalsIgnoreCase("")) {
                        participatedStudentsEditText.setError("Participated student count should not be empty");
                        isInputValid = false;
                    } else if (EditTextUtils.parseCount(participatedStudentsEditText) == 0) {
                        participatedStudentsEditText.setError("Participated student count should not be 0");
                        isInputValid = false;
                    } else if (imageBase64.length() == 0) {
                        AppUtils.showOkDialog("Please capture an image", MassDrillActivity.this);
                        isInputValid = false;
                    }
                } else if (conductedStatus.equalsIgnoreCase("N")) {
                    if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                        remarksEditText.setError("remarks should not be empty");
                        isInputValid = false;
                    }
                }

                if (isInputValid) {
                    try {
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();

                        MassDrillRequest request = new MassDrillRequest();
                        request.setUserName(SessionData.userId);
                        request.setSessionId(SessionData.sessionId);
                        request.setModule("Mass Drill DATA SUBMISSION");
                        request.setVersion(SessionData.appVersion);
                        request.setStatus(conductedStatus);
                        request.setSchoolId(SessionData.udiseCode);
                        // The count, image and remarks are copied regardless of status, so a "Y"
                        // report carries empty remarks and a "N" report may carry an empty count
                        // and image.
                        request.setNoOfStudents(participatedStudentsEditText.getText().toString());
                        request.setImage(imageBase64);
                        request.setRemarks(remarksEditText.getText().toString());

                        Gson gson = new Gson();
                        gson.toJson(request);

                        // The connectivity check happens before the call is queued. When offline,
                        // the progress dialog is dismissed at once, because no callback will ever
                        // dismiss it.
                        if (AppUtils.isNetworkConnected(MassDrillActivity.this)) {
                            try {
                                // The call is enqueued, so its outcome arrives later in
                                // SubmitCallback, which receives this activity; the inner catch
                                // handles only failures thrown while creating or queueing the
                                // call.
                                apiService.submitMassDrill(request).enqueue(new SubmitCallback(MassDrillActivity.this));

                            } catch (Exception ex) {
                                progressDialog.dismiss();
                                AppUtils.showDialogWithExit(MassDrillActivity.this, getString(R.string.app_name), "Data Submission Failed due to exception", true);
                            }
                        } else {
                            progressDialog.dismiss();
                            AppUtils.showDialogWithExit(MassDrillActivity.this, getString(R.string.app_name), "Please connect to internet to submit the data", true);
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        AppUtils.showDialogWithExit(MassDrillActivity.this, getString(R.string.app_name), "Submission Failed due to exception", true);
                    }
                }
            }
        });
        eventCapImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photoFileName = "";
                photoFileName = "SIMS_MA.jpg";
                // Storage must be mounted before any space check; otherwise the NoStorageListener
                // dialog in the else branch is shown.
                if (ExternalStorageChecker.isMounted(
                        Environment.MEDIA_MOUNTED)) {
                    // availableSpace stays 0 when the storage directory or its path is null, so
                    // that case lands in the not-enough-space dialog, because 5 >= 0.
                    long availableSpace = 0;
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                        final StatFs statFs = new StatFs(
                                Environment
                                        .getExternalStorageDirectory()
                                        .getPath());
                        availableSpace = StatFsUtils.availableSize(statFs, statFs.getBlockSizeLong(), 1024L * 1024L);
                    }

                    // The threshold 5 is compared with the value StatFsUtils.availableSize returns
                    // for the block size and the 1024*1024 divisor; at or below 5, no file is
                    // created and the camera is not opened.
                    if (5L >= availableSpace) {
                        new AlertDialog.Builder(MassDrillActivity.this)
                                .setMessage("Not enough space")
                                .setTitle(R.string.app_name)
                                .setPositiveButton("Ok", new NotEnoughSpaceListener(MassDrillActivity.this))
                                .setCancelable(false)
                                .show();
                    } else {

                        // This DCIM path is only a fallback: if createTempFile below throws,
                        // photoFile keeps this value and the existence check creates it.
                        photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), photoFileName);
                        DateFormatUtils.format(new SimpleDateFormat("HHmmss"));
                        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                        try {
                            // createTempFile builds the name as prefix, random digits, then the
                            // suffix as given, so the file ends in "jpg" with no dot, inside the
                            // app's own pictures folder.
                            photoFile = File.createTempFile(photoFileName, "jpg", storageDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (!photoFile.exists()) {
                            try {
                                photoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (Build.VERSION.SDK_INT <= 21) {
                            Uri.fromFile(photoFile);
                        } else {
                            FileProvider.getUriForFile(MassDrillActivity.this,
                                    "com.ap.sims.provider",
                                    photoFile);
                        }
                        // The camera is not started if the activity is already finishing. Request
                        // code 30 must match the first branch of onActivityResult, and File is
                        // passed as a Serializable extra under "file".
                        if (!isFinishing()) {
                            Intent intent = new Intent(MassDrillActivity.this, CameraActivity.class);
                            intent.putExtra("file", photoFile);
                            intent.putExtra("CameraFacing", "back");
                            startActivityForResult(intent, 30);
                        }
                    }
                } else {
                    new AlertDialog.Builder(MassDrillActivity.this)
                            .setMessage("Not enough space")
                            .setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new NoStorageListener(MassDrillActivity.this))
                            .setCancelable(false)
                            .show();
                }
            }
        });
    }
    /**
     * The rotation is applied through a matrix with filtering on. A 90 or 270 degree turn swaps
     * the dimensions; for example, a 3000x4000 source becomes 4000x3000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Each axis is scaled independently, so the aspect ratio is not kept. For example, 1200x1600
     * gives factors 0.5 and 0.525, and the result is exactly 600x840. Filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

        return scaledBitmap;
    }

    /**
     * Every exception in either branch, including a missing file or an unreadable image, ends in
     * the "Please try again" dialog. super is called afterwards in all cases.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Bitmap drawable;
        try {
            if (requestCode == 30) {

                if (resultCode == RESULT_OK) {
                    // photoFile is set in the click handler, and kept in the saved state if the
                    // activity is recreated while the camera is open.
                    if (photoFile.exists()) {

                        bitmap = AppUtils.decodeSampledPhoto(photoFile.getAbsolutePath());

                        ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                        // The orientation is read from the saved file, not from the decoded
                        // bitmap. Flip values and missing tags fall to the default case and leave
                        // the bitmap unrotated.
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = rotateBitmap(bitmap, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = rotateBitmap(bitmap, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = rotateBitmap(bitmap, 270);
                                break;
                            default:
                                rotatedBitmap = bitmap;
                        }

                        // The target is always 600x840, so the portrait check below reads the
                        // rotated bitmap before scaling.
                        Bitmap bitmap_photo = scaleBitmap(rotatedBitmap, 600, 840);

                        // imageBase64 is set only inside this portrait check. It reads the upright
                        // photo, so a landscape photo is not stored.
                        if (rotatedBitmap.getWidth() < rotatedBitmap.getHeight()) {
                            Canvas cs = new Canvas(bitmap_photo);
                            cs.drawBitmap(bitmap_photo, 0f, 0f, null);
                            Paint tPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            tPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                            tPaint.setARGB(255, 255, 255, 255);

                            Paint titlePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            titlePaint.setARGB(255, 255, 0, 0);

                            titlePaint.setTextAlign(Paint.Align.CENTER);
                            titlePaint.setTextSize(15);
                            titlePaint.setTextSize(15);

                            // With an 840-pixel-high bitmap, titleX is 840 / 100.5, about 8.36.
                            // The canvas origin therefore moves to about (6.36, 840), the
                            // bottom-left corner, and the -90 rotation makes its x axis run up the
                            // left edge.
                            float titleX = (bitmap_photo.getHeight() / (100 + 0.5f));
                            float titleY = (float) bitmap_photo.getHeight();
                            cs.translate(titleX - 2f, titleY);
                            cs.rotate(-90);

                            // BitmapDrawable.getBitmap returns the bitmap the drawable was built
                            // from, so drawable is the scaled photo itself.
                            drawable = new BitmapDrawable(getResources(), bitmap_photo).getBitmap();
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // Quality 100 keeps JPEG compression at its lowest loss, so the Base64
                            // string grows with the 600x840 image detail.
                            drawable.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            byte[] b = bos.toByteArray();

                            // Base64.DEFAULT wraps lines at 76 characters and ends with a
                            // newline. The receiving side must accept that.
                            imageBase64 = Base64.encodeToString(b, Base64.DEFAULT);
                            // The preview shows the same bitmap that was encoded, so what the user
                            // sees matches what is submitted.
                            eventCapImageView.setImageBitmap(drawable);
                        }
                    }


                }

            } else if (requestCode == 60) {
                // This branch reads the image from the result Intent's URI, so data must be
                // non-null; a null data ends in the error dialog through the catch.
                if (resultCode == RESULT_OK) {

                    Uri selectedImage = data.getData();
                    // The full-size image is loaded without EXIF correction or the portrait check
                    // used in the camera branch, so any orientation is stored here, stretched to
                    // 600x840.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    Bitmap bitmap_photo = scaleBitmap(bitmap, 600, 840);
                    drawable = new BitmapDrawable(getResources(), bitmap_photo).getBitmap();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    drawable.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    byte[] b = bos.toByteArray();

                    // The encoding matches the camera branch, so the submit handler treats both
                    // sources the same.
                    imageBase64 = Base64.encodeToString(b, Base64.DEFAULT);
                    eventCapImageView.setImageBitmap(drawable);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            new AlertDialog
                    .Builder(this)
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
        super.onActivityResult(requestCode, resultCode, data);
    }
}
