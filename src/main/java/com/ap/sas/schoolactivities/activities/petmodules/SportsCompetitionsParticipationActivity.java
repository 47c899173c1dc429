/*
 * Lets a user record a school's entry in a sports competition. It loads the games stored for the
 * current user and school from the local database into a spinner, and collects a competition
 * level, a date and up to two certificate photos. It then sends all of these to the server as one
 * request. Photos come from the camera or the gallery: showImageSourceDialog prepares a target
 * file and offers both sources, and onActivityResult scales and encodes the returned image into
 * the slot named by currentImageSlot. The public selection fields start empty, are only read here
 * by validation and submit, and decide which id the request carries. currentImageSlot and
 * imageFile are kept across recreation, so a camera result can still find its file and slot.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.beans.GameData;
import com.ap.sas.schoolactivities.beans.SportsCompetitionSubRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActivityTask;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DatePickerListener2;
import unnamed.DateFormatUtils;
import unnamed.ExternalStorageChecker;
import unnamed.SportsGalleryChoiceListener;
import unnamed.GameSelectedListener;
import unnamed.GroupGameSelectedListener;
import unnamed.NotEnoughSpaceListener;
import unnamed.OpenCameraListener;
import unnamed.SessionData;
import unnamed.SingleGameSelectedListener;
import unnamed.SpinnerUtils;
import unnamed.StatFsUtils;
import unnamed.NoStorageListener;
import unnamed.SportsCompetitionSubmitCallback;

/**
 * Activity that owns the form state; most fields are public, so the listener objects built with
 * this activity can reach them.
 */
public class SportsCompetitionsParticipationActivity extends BaseActivity{

    /**
     * Both dependencies are taken from AppComponent in onCreate and stay null until then.
     */
    public ApiService apiService;
    public SIMSDB database;
    /**
     * Fixed name used as the prefix for File.createTempFile, so the real file name carries extra
     * characters after it.
     */
    public String imageFileName;
    /**
     * Target file for a camera capture. It is rebuilt every time the image-source dialog runs and
     * is restored from the saved state, so a result delivered to a recreated activity can still be
     * read.
     */
    public File imageFile;
    /**
     * The child and team spinners start disabled in onCreate; the competition level label is sent
     * in the request as shown.
     */
    public Spinner gameSpinner,competitionLevelSpinner,groupGameSpinner,singleGameSpinner;
    public ImageView certificateImageView1,certificateImageView2,datePickerIconView;
    public TextView schoolNameView,teacherNameView,udiseView,loginIdView,moduleNameView,dateOfCompetitionView;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public LinearLayout gameLayout,commonLayout,groupGameLayout,athleteLayout,cultureNameLayout;
    /**
     * Set to today's date each time the picker icon is tapped, and used only as the picker's
     * initial selection.
     */
    public int year,month,dayOfMonth;
    /**
     * Overwritten on each camera result: originalBitmap holds the decoded photo and rotatedBitmap
     * holds it turned upright.
     */
    public Bitmap rotatedBitmap;
    public Bitmap originalBitmap;
    /**
     * Base64 JPEG strings for the "First" and "Second" slots. They stay empty when no image was
     * taken, and submit sends them unchanged in either case.
     */
    public String certificateImageBase64 = "",imageBase64 = "";
    /**
     * Either "First" or "Second", set by the image view click listeners before the source dialog
     * opens. onActivityResult compares it case-insensitively; if it is null there, the exception
     * is caught and the retry dialog shows.
     */
    public String currentImageSlot;
    /**
     * Filled from the DAO in the background, with GameData elements. Spinner position i
     * corresponds to gamesList index i-1, because gameNames puts the placeholder at index 0.
     */
    public ArrayList gamesList = new ArrayList();
    public ArrayList gameNames = new ArrayList();
    /**
     * "GROUP" or "ATHLETICS" decides which id goes into groupOrStudentId and which extra spinner
     * validation checks.
     */
    public String selectedGameType = "";
    public String selectedGameId = "";
    public String selectedGroupId = "";
    public String selectedStudentId = "";
    public ArrayList pendingItems = new ArrayList();

    /**
     * Saves the slot and the photo path, so a camera result that arrives after the activity was
     * recreated fills the right slot from the right file.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentImageSlot", currentImageSlot);
        // imageFile is null until the image-source dialog has run at least once, so nothing is
        // saved before that.
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getAbsolutePath());
        }
    }

    /**
     * Builds the form in this order: restore the camera state, obtain the API and database, copy
     * the stored login into SessionData, bind the views, load the games, default the date and wire
     * the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_competitions_participation);
        // Restored first, so a pending camera result handled after onCreate sees the same slot and
        // file as before recreation.
        if (savedInstanceState != null) {
            currentImageSlot = savedInstanceState.getString("currentImageSlot");
            String imagePath = savedInstanceState.getString("imageFile");
            if (imagePath != null) {
                imageFile = new File(imagePath);
            }
        }

        // Wires dependencies by hand: the builder gets an AppModule bound to this activity, and
        // both providers are read immediately.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(SportsCompetitionsParticipationActivity.this);
        AppComponent appComponent = (AppComponent) builder.build();
        apiService = (ApiService) appComponent.apiServiceProvider.get();
        database = (SIMSDB) appComponent.databaseProvider.get();

        // Every key from "SIMS_AP" falls back to an empty string, so missing login data shows up
        // as blank header labels rather than null.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sharedPreferences.getString("userId","");
        SessionData.teacherName = sharedPreferences.getString("teacherName","");
        sharedPreferences.getString("userType","");
        sharedPreferences.getString("districtName","");
        sharedPreferences.getString("mandalName","");
        SessionData.schoolName = sharedPreferences.getString("schoolName","");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode","");
        SessionData.sessionId = sharedPreferences.getString("sessionId","");
        SessionData.schoolType = sharedPreferences.getString("schoolType","");
        sharedPreferences.getString("districtId","");
        sharedPreferences.getString("mandalId","");
        SessionData.flag = sharedPreferences.getString("flag","");
        SessionData.isHM = sharedPreferences.getString("isHM","");
        sharedPreferences.getString("version","");
        SessionData.bmiStatus = sharedPreferences.getString("bmi_status","");
        SessionData.petHeight = sharedPreferences.getString("pet_height","");
        SessionData.petWeight = sharedPreferences.getString("pet_weight","");
        SessionData.appVersion = sharedPreferences.getString("app_version","");

        gameSpinner = (Spinner) findViewById(R.id.gameSpinner);
        competitionLevelSpinner = (Spinner) findViewById(R.id.competition_level_Spinner);
        groupGameSpinner = (Spinner) findViewById(R.id.goupgameSpinner);
        singleGameSpinner = (Spinner) findViewById(R.id.singlegameSpinner);
        certificateImageView1 = (ImageView) findViewById(R.id.scp_capture_img_btn1);
        certificateImageView2 = (ImageView) findViewById(R.id.scp_capture_img_btn2);
        datePickerIconView = (ImageView) findViewById(R.id.SCP_start_date_picker_icon);
        dateOfCompetitionView = (TextView) findViewById(R.id.date_of_Competition);
        submitButton = (Button) findViewById(R.id.scp_submit_btn);
        gameLayout = (LinearLayout) findViewById(R.id.LL_game);
        LinearLayout competitionLevelLayout = (LinearLayout) findViewById(R.id.competition_level_LL);
        commonLayout = (LinearLayout) findViewById(R.id.common_layout);
        groupGameLayout = (LinearLayout) findViewById(R.id.LL_groupGame);
        athleteLayout = (LinearLayout) findViewById(R.id.LL_athelate);
        commonLayout = (LinearLayout) findViewById(R.id.common_layout);
        cultureNameLayout = (LinearLayout) findViewById(R.id.cultureName_LL);
        EditText cultureName = (EditText) findViewById(R.id.cultureName_ET);

        schoolNameView = (TextView) findViewById(R.id.school_name);
        teacherNameView = (TextView) findViewById(R.id.teachername);
        udiseView = (TextView) findViewById(R.id.udise);
        loginIdView = (TextView) findViewById(R.id.login_id);
        moduleNameView = (TextView) findViewById(R.id.module_name_tv);

        singleGameSpinner.setEnabled(false);
        groupGameSpinner.setEnabled(false);

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        moduleNameView.setText("Sports Competition Participation");
        // Only the game section shows at first. The common section and the submit button start
        // hidden, so this method alone offers no way to submit.
        gameLayout.setVisibility(View.VISIBLE);
        cultureNameLayout.setVisibility(View.GONE);
        commonLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

        gameSpinner.setOnItemSelectedListener(new GameSelectedListener(SportsCompetitionsParticipationActivity.this));
        groupGameSpinner.setOnItemSelectedListener(new GroupGameSelectedListener(SportsCompetitionsParticipationActivity.this));
        singleGameSpinner.setOnItemSelectedListener(new SingleGameSelectedListener(SportsCompetitionsParticipationActivity.this));
        // The dialog cannot be cancelled and onPostExecute dismisses it, so the screen stays
        // blocked until the game list is loaded.
        progressDialog.show();


        // Games for the logged-in user and school are queried in doInBackground. Only
        // onPostExecute touches the views.
        new ActivityTask(SportsCompetitionsParticipationActivity.this) {
            @Override
            public void doInBackground() {
                gamesList = (ArrayList) database.GameDao().getGames(SessionData.userId, SessionData.udiseCode);
            }

            @Override
            public void onPostExecute() {
                // Clearing first keeps a repeated load from duplicating names. For example, two
                // stored games give three labels: the placeholder, then the two game names in DAO
                // order.
                gameNames.clear();
                gameNames.add("Select One");
                // A null DAO result leaves only the placeholder, so validation rejects every
                // submit.
                if (gamesList != null) {
                    for (int i = 0; i < gamesList.size(); i++) {
                        gameNames.add(((GameData) gamesList.get(i)).getGameName());
                    }
                }
                ArrayAdapter gameAdapter = new ArrayAdapter(SportsCompetitionsParticipationActivity.this, android.R.layout.simple_spinner_item, gameNames);
                gameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gameSpinner.setAdapter(gameAdapter);
                progressDialog.dismiss();
            }

        }.execute();


        // The competition date defaults to today as a two-digit day, a two-digit month and a
        // four-digit year, joined by hyphens; submit sends this text as it is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(new Date());
        dateOfCompetitionView.setText((CharSequence)currentDate);
        datePickerIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today, not on the date currently shown in the field.
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SportsCompetitionsParticipationActivity.this, (DatePickerDialog.OnDateSetListener)new DatePickerListener2(SportsCompetitionsParticipationActivity.this), year, month, dayOfMonth);
                // The maximum is the current time, so today is the latest day that can be picked
                // and future dates are blocked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // The slot must be set before the dialog opens, because onActivityResult reads it to
        // choose the image view and the Base64 field to fill.
        certificateImageView1.setOnClickListener(view -> {
            currentImageSlot = "First";
            showImageSourceDialog(SportsCompetitionsParticipationActivity.this);
        });

        certificateImageView2.setOnClickListener(view -> {
            currentImageSlot = "Second";
            showImageSourceDialog(SportsCompetitionsParticipationActivity.this);
        });


        // Checks run in order and stop at the first failure, so each tap shows at most one
        // message. A child is required only for ATHLETICS and a team only for GROUP. Neither photo
        // is checked, so a request can go out with empty image strings.
        submitButton.setOnClickListener(view -> {
            boolean isValid = true;
            if (SpinnerUtils.isPlaceholderSelected(gameSpinner, "Select One")) {
                AppUtils.showOkDialog("Please select game type", SportsCompetitionsParticipationActivity.this);
                isValid = false;
            } else if (selectedGameType.equalsIgnoreCase("ATHLETICS") && SpinnerUtils.isPlaceholderSelected(singleGameSpinner, "Select One")) {
                AppUtils.showOkDialog("Please select child name", SportsCompetitionsParticipationActivity.this);
                isValid = false;
            } else if (selectedGameType.equalsIgnoreCase("GROUP") && SpinnerUtils.isPlaceholderSelected(groupGameSpinner, "Select One")) {
                AppUtils.showOkDialog("Please select team name", SportsCompetitionsParticipationActivity.this);
                isValid = false;
            } else if (SpinnerUtils.isPlaceholderSelected(competitionLevelSpinner, "Select One")) {
                AppUtils.showOkDialog("Please select competition level", SportsCompetitionsParticipationActivity.this);
                isValid = false;
            }
            if (isValid)
                submit();
        });

    }

    /**
     * Static helper that works on the activity passed in. It prepares imageFile and offers camera
     * or gallery, or it shows an alert when storage is not mounted or too full.
     */
    public static void showImageSourceDialog(SportsCompetitionsParticipationActivity sportsParticipationActivityARG) {
        sportsParticipationActivityARG.imageFileName = "";
        DateFormat.getDateTimeInstance().format(new Date());
        sportsParticipationActivityARG.imageFileName = "SIMS_MA.jpg";
        String string = "mounted";
        // Both failure branches show the same "Not enough space" text, but each has its own OK
        // listener.
        if (ExternalStorageChecker.isMounted(string)) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // Free space is computed in megabytes: StatFsUtils receives the block size and the
            // divisor of 1048576 bytes.
            long MEGABYTE = 1048576;
            long availableMegabytes = 0;

            if (externalStorageDirectory != null && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                availableMegabytes = StatFsUtils.availableSize(statFs, statFs.getBlockSizeLong(), MEGABYTE);
            }
            // The check is inclusive. At 5 MB free the capture is blocked, at 6 MB it continues,
            // and a directory that could not be measured counts as 0 and is blocked.
            if (5 >= availableMegabytes) {
                new AlertDialog.Builder(sportsParticipationActivityARG).setMessage("Not enough space").setTitle(R.string.app_name).setPositiveButton("Ok", (DialogInterface.OnClickListener) new NotEnoughSpaceListener(sportsParticipationActivityARG)).setCancelable(false).show();
            } else {

                // This DCIM path is replaced by the temp file below and is kept only if
                // createTempFile throws.
                sportsParticipationActivityARG.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), sportsParticipationActivityARG.imageFileName);
                DateFormatUtils.format(new SimpleDateFormat("HHmmss"));
                File directory = sportsParticipationActivityARG.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file7;
                try {
                    // createTempFile inserts a unique string between the prefix and the suffix,
                    // and the suffix has no dot, so the file name ends in "jpg" without a
                    // separating dot.
                    file7 = File.createTempFile(sportsParticipationActivityARG.imageFileName, "jpg", directory);
                    sportsParticipationActivityARG.imageFile = file7;

                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
                // createTempFile already creates the file, so this step only matters for the DCIM
                // fallback.
                if (!sportsParticipationActivityARG.imageFile.exists()) {
                    try {
                        (sportsParticipationActivityARG.imageFile).createNewFile();
                    } catch (IOException iOException2) {
                        iOException2.printStackTrace();
                    }
                }
                if (Build.VERSION.SDK_INT <= 21) {
                    Uri uri = Uri.fromFile(sportsParticipationActivityARG.imageFile);
                } else {
                    Uri uri2 = FileProvider.getUriForFile(sportsParticipationActivityARG, "com.ap.sims.provider", sportsParticipationActivityARG.imageFile);
                }
                // The dialog can be cancelled; backing out leaves imageFile prepared but takes no
                // image. Both choice listeners receive the activity.
                new AlertDialog.Builder(sportsParticipationActivityARG).setCancelable(true).setTitle((CharSequence) "Select an action").setPositiveButton((CharSequence) "Capture a photo", (DialogInterface.OnClickListener) new OpenCameraListener(sportsParticipationActivityARG)).setNegativeButton((CharSequence) "Choose from gallery", (DialogInterface.OnClickListener) new SportsGalleryChoiceListener(sportsParticipationActivityARG)).show();
            }

        } else {
            new AlertDialog.Builder(sportsParticipationActivityARG).setMessage("Not enough space").setTitle(R.string.app_name).setPositiveButton("Ok", (DialogInterface.OnClickListener) new NoStorageListener(sportsParticipationActivityARG)).setCancelable(false).show();
        }
    }

    /**
     * Base64.DEFAULT inserts line breaks into long output. The encoded string goes into the
     * request as is.
     */
    public String encodeToBase64(byte[] imagesBytesArrayARG) {
        String string2 = Base64.encodeToString(imagesBytesArrayARG, Base64.DEFAULT);
        return string2;
    }

    /**
     * Rotates about the origin. With the matrix, createBitmap shifts the result back into view, so
     * 90 and 270 swap the dimensions, for example turning 3000x4000 into 4000x3000. The last
     * argument turns on filtering.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
    }

    /**
     * Handles the gallery and camera request codes; any other code goes straight to super. Both
     * paths end by storing a quality-100 JPEG, Base64-encoded, in the current slot's field and
     * showing it in that slot's image view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap;
        switch (requestCode) {
            // Image picked from the gallery
            case 100:
                // A cancelled pick leaves the slot's previous image and string untouched.
                if (resultCode != RESULT_OK) break;
                try {

                    Uri selectedImage = intent.getData();

                    // Loads the full-size image and then stretches it to exactly 600x840, whatever
                    // its original aspect ratio.
                    originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImage);
                    bitmap = SportsCompetitionsParticipationActivity.scaleBitmap(originalBitmap,600,840);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),bitmap);
                    bitmap = bitmapDrawable.getBitmap();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream);
                    byte[] imagesBytesArray = stream.toByteArray();

                    // If the slot matches neither name, the bytes are encoded nowhere and no view
                    // changes.
                    if(currentImageSlot.equalsIgnoreCase("First")) {
                        certificateImageBase64 = encodeToBase64(imagesBytesArray);
                        certificateImageView1.setImageBitmap(bitmap);
                    }else if (currentImageSlot.equalsIgnoreCase("Second")){
                        imageBase64 = encodeToBase64(imagesBytesArray);
                        certificateImageView2.setImageBitmap(bitmap);
                    }

                }
                catch (Exception exception) {
                    // Any failure, including a null intent, an unreadable URI or a null slot,
                    // shows "Please try again" and leaves the slot's earlier values as they were.
                    exception.printStackTrace();
                    final String btnOk1 = "Ok";
                    AlertDialog.Builder builder = new AlertDialog.Builder(SportsCompetitionsParticipationActivity.this).setMessage((CharSequence) "Please try again").setTitle(R.string.app_name).setPositiveButton((CharSequence) btnOk1, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(false);
                    builder.show();

                }

                break;
            // Photo captured by the camera into imageFile
            case 50:
                try {
                    // A cancelled capture or a missing file ends silently, with no dialog.
                    if (resultCode == RESULT_OK && imageFile.exists()) {
                        originalBitmap = AppUtils.decodeSampledPhoto(imageFile.getAbsolutePath());

                        // Camera apps often record the sensor orientation in EXIF instead of
                        // rotating the pixels, so the tag is read to turn the photo upright.
                        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = SportsCompetitionsParticipationActivity.rotateBitmap(originalBitmap, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = SportsCompetitionsParticipationActivity.rotateBitmap(originalBitmap, 180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = SportsCompetitionsParticipationActivity.rotateBitmap(originalBitmap, 270);
                                break;

                            // Normal, undefined and mirrored orientations keep the decoded bitmap
                            // as it is.
                            default:
                                rotatedBitmap = originalBitmap;
                        }
                        // Scaling after rotation makes the 600x840 portrait target match the
                        // upright image. The portrait test below reads the unscaled rotatedBitmap:
                        // 3000x4000 passes, while 4000x3000 or a square photo is dropped with no
                        // message.
                        Bitmap rotatedScaledBitmap = SportsCompetitionsParticipationActivity.scaleBitmap(rotatedBitmap,600,840);

                        // Only portrait images are accepted
                        if (rotatedBitmap.getWidth() < rotatedBitmap.getHeight()) {
                            Canvas canvas = new Canvas(rotatedScaledBitmap);

                            canvas.drawBitmap(rotatedScaledBitmap, 0.0f, 0.0f, null);

                            final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            final String typeface = "Arial";
                            paint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
                            paint.setARGB(255, 255, 255, 255);

                            Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                            paint2.setARGB(255, 255, 0, 0);
                            paint2.setTextAlign(Paint.Align.CENTER);
                            paint2.setTextSize(15.0f);
                            paint2.setTextSize(15.0f);
                            canvas.translate(rotatedScaledBitmap.getHeight() / 100.5f - 2.0f, rotatedScaledBitmap.getHeight());
                            canvas.rotate(-90.0f);

                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), rotatedScaledBitmap);
                            Bitmap newBitmap = bitmapDrawable.getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The stored result is the scaled, upright bitmap as a quality-100
                            // JPEG.
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] imagesBytesArray = stream.toByteArray();

                            if (currentImageSlot.equalsIgnoreCase("First")) {
                                certificateImageBase64 = encodeToBase64(imagesBytesArray);
                                certificateImageView1.setImageBitmap(newBitmap);
                            } else if (currentImageSlot.equalsIgnoreCase("Second")) {
                                imageBase64 = encodeToBase64(imagesBytesArray);
                                certificateImageView2.setImageBitmap(newBitmap);
                            }

                        }
                    }

                } catch (Exception exception) {
                    // As in the gallery path, any decode, EXIF or encode failure shows a retry
                    // dialog and leaves the slot unchanged.
                    exception.printStackTrace();

                    final String btnOk1 = "Ok";
                    AlertDialog.Builder builder = new AlertDialog.Builder(SportsCompetitionsParticipationActivity.this).setMessage((CharSequence) "Please try again").setTitle(R.string.app_name).setPositiveButton((CharSequence) btnOk1, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(false);
                    builder.show();
                }
                break;
        }
        // Called after both cases, so the base class still sees every result, including the codes
        // handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight, with a separate factor for each axis
     * and no filtering. For example, 1200x1600 to 600x840 uses 0.5 horizontally and 0.525
     * vertically, so the aspect ratio is not kept.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Builds the request from SessionData, the selections, the date and both images, and enqueues
     * it only when the network is up. The progress dialog stays visible after a successful
     * enqueue; only the failure paths here dismiss it.
     */
    private void submit(){
        try {
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            SportsCompetitionSubRequest subRequest = new SportsCompetitionSubRequest();
            subRequest.setUserName(SessionData.userId);
            subRequest.setModule("SPORTS COMPETITION DATA SUBMISSION");
            subRequest.setVersion(SessionData.appVersion);
            subRequest.setSessionId(SessionData.sessionId);
            subRequest.setGameId(selectedGameId);
            // Sends the label text of the selected level; validation has already rejected the
            // placeholder.
            subRequest.setCompetitionLevel(competitionLevelSpinner.getSelectedItem().toString());
            // For any other game type, groupOrStudentId is never set on the request.
            if(selectedGameType.equalsIgnoreCase("GROUP")) {
                subRequest.setGroupOrStudentId(selectedGroupId);
            }else if(selectedGameType.equalsIgnoreCase("ATHLETICS")){
                subRequest.setGroupOrStudentId(selectedStudentId);
            }
            subRequest.setSchoolId(SessionData.udiseCode);
            // The date goes out as text in whatever form the field holds: today's default pattern,
            // or what the picker listener wrote.
            subRequest.setDateOfComptetition(dateOfCompetitionView.getText().toString());
            subRequest.setCertificateImage(certificateImageBase64);
            subRequest.setImage(imageBase64);

            Gson gson = new Gson();
            gson.toJson(subRequest);

            boolean isNetworkConnected = AppUtils.isNetworkConnected(SportsCompetitionsParticipationActivity.this);
            if (isNetworkConnected) {
                // This catch sees only errors raised while creating or enqueuing the call. The
                // outcome of the request itself is handled by SportsCompetitionSubmitCallback.
                try {
                    apiService.submitSportsCompetition(subRequest).enqueue(new SportsCompetitionSubmitCallback(SportsCompetitionsParticipationActivity.this));
                }catch (Exception e){
                    e.printStackTrace();
                    progressDialog.dismiss();
                    AppUtils.showOkDialog("Data Submission Failed due to exception",SportsCompetitionsParticipationActivity.this);
                }
            }else {
                progressDialog.dismiss();
                AppUtils.showOkDialog("Please connect to internet to submit the data",SportsCompetitionsParticipationActivity.this);
            }
        }catch (Exception e){
            // The outer catch covers building the request, such as a null selected level, and
            // reports it with the same failure message.
            e.printStackTrace();
            progressDialog.dismiss();
            AppUtils.showOkDialog("Data Submission Failed due to exception",SportsCompetitionsParticipationActivity.this);
        }
    }

}
