/*
 * Screen for recording one daily practice game session: pick a game, enter how many students took
 * part and how many teams played, capture a photo, then submit. onCreate loads the session values
 * from shared preferences into SessionData, queries the user's games from the local Room database
 * and fills the spinner with them. Tapping the image starts CameraActivity with a fresh file in
 * photoFile. onActivityResult turns the returned photo into a 600x840 JPEG held as Base64 in
 * encodedImage. The submit button checks the fields in order, and submitData sends them with
 * encodedImage through ApiService.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.beans.DailyPracticeSubRequest;
import com.ap.sas.schoolactivities.beans.GameData;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ActivityTask;
import unnamed.ApiResponseCallback;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EditTextUtils;
import unnamed.ExternalStorageChecker;
import unnamed.GameSpinnerListener;
import unnamed.NotEnoughSpaceListener;
import unnamed.SessionData;
import unnamed.SpinnerUtils;
import unnamed.StatFsUtils;
import unnamed.NoStorageListener;

public class DailyPracticeCaptureActivity extends BaseActivity {

    public Spinner gamesSpinner;
    public ApiService apiService;
    public SIMSDB simsDatabase;
    public ProgressDialog progressDialog;
    /**
     * Game rows from GameDao for the current user and school, replaced as a whole when the loading
     * task finishes.
     */
    public ArrayList gameDataList = new ArrayList();
    /**
     * Spinner labels, with the "Select One" placeholder at position 0, so spinner position p names
     * gameDataList entry p - 1.
     */
    public ArrayList gameNames = new ArrayList();
    public TextView schoolNameView, teacherNameView, udiseView, loginIdView;
    public EditText studentCountEditText,teamsPlayingEditText;
    public ImageView captureImageView;
    public Button submitButton;
    /**
     * Sent unchanged as the game id in submitData; this class itself only gives it the empty start
     * value.
     */
    public String gameId = "";
    /**
     * Target file for the camera capture; it is also saved in onSaveInstanceState so that the
     * result can still find it after the activity is recreated.
     */
    public File photoFile;
    public String imageFileName = "";
    public Bitmap originalBitmap;
    public Bitmap orientedBitmap;
    /**
     * Stays empty until a photo is accepted; submit is refused while it is empty, and each
     * accepted photo overwrites it.
     */
    public String encodedImage = "";

    // Request 50 returns a photo written to photoFile, request 100 returns an image URI
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any other request code, or request 100 with a result other than RESULT_OK, leaves
            // the image fields unchanged.
            if (requestCode != 50) {
                if (requestCode == 100 && resultCode == RESULT_OK) {
                    // A null result intent makes getData throw, which the catch below turns into
                    // the retry dialog.
                    Uri imageUri = data.getData();
                    originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    Bitmap scaledBitmap = scaleBitmap(originalBitmap, 600, 840);
                    Bitmap bitmap = new BitmapDrawable(getResources(), scaledBitmap).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    // Base64.DEFAULT breaks the output into lines. A non-empty encodedImage is what
                    // lets the submit check pass.
                    encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    captureImageView.setImageBitmap(bitmap);
                }
            } else if (resultCode == RESULT_OK && photoFile.exists()) {
                originalBitmap = AppUtils.decodeSampledPhoto(photoFile.getAbsolutePath());
                // Undo the camera rotation stored in the EXIF orientation tag
                int orientation = new ExifInterface(photoFile.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // Every value other than the three rotations, including ORIENTATION_UNDEFINED when
                // the tag is missing, keeps the decoded bitmap as it is.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    orientedBitmap = rotateBitmap(originalBitmap, 180);
                } else if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                    orientedBitmap = orientation != ExifInterface.ORIENTATION_ROTATE_270 ? originalBitmap : rotateBitmap(originalBitmap, 270);
                } else {
                    // A 90 or 270 degree turn swaps the sides, so a 4000x3000 sensor image becomes
                    // 3000x4000 and then passes the portrait check.
                    orientedBitmap = rotateBitmap(originalBitmap, 90);
                }
                // scaleBitmap stretches every photo to exactly 600x840, whatever its shape, so the
                // next check reads the shape from the oriented bitmap before scaling.
                Bitmap scaledPhoto = scaleBitmap(orientedBitmap, 600, 840);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                paint.setARGB(255, 255, 255, 255);
                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint2.setARGB(255, 255, 0, 0);
                paint2.setTextAlign(Paint.Align.CENTER);
                paint2.setTextSize(15.0f);
                paint2.setTextSize(15.0f);
                // Only portrait photos are accepted
                if (orientedBitmap.getWidth() < orientedBitmap.getHeight()) {
                    Canvas canvas = new Canvas(scaledPhoto);
                    canvas.drawBitmap(scaledPhoto, 0.0f, 0.0f, null);
                    // For the 840-pixel-high scaled photo the origin moves to about (6.36, 840)
                    // before the canvas turns by -90 degrees.
                    canvas.translate(((float) scaledPhoto.getHeight()) / 100.5f - 2.0f, (float) scaledPhoto.getHeight());
                    canvas.rotate(-90.0f);
                    Bitmap drawableBitmap = new BitmapDrawable(getResources(), scaledPhoto).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                    encodedImage = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), Base64.DEFAULT);
                    captureImageView.setImageBitmap(drawableBitmap);
                }
            }
        } catch (Exception e) {
            // Any failure in either branch, such as an unreadable file or a missing photoFile,
            // ends here and asks the user to try again.
            e.printStackTrace();
            new AlertDialog.Builder(this).setMessage("Please try again").setTitle(R.string.app_name).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setCancelable(false).show();
        }
        // The superclass sees every result, whichever branch ran and whether or not it failed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the whole bitmap by the given degrees around its origin; createBitmap then sizes the
     * output to the turned bounds, with filtering on to smooth the resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales x and y independently to exactly newWidth by newHeight pixels, without keeping the
     * aspect ratio.
     * For example, a 3000x4000 bitmap gets factors 0.2 and 0.21 and becomes 600x840.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        // Filtering is off here, so scaling picks the nearest pixels instead of blending them.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored before the first capture tap, and onCreate then leaves photoFile null.
        if (this.photoFile != null) {
            outState.putString("photoFile", this.photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_practice_capture);
        // Restores the capture target when the activity is rebuilt while the camera is open, so
        // the request 50 result still reads the right file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            this.photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // Builds the dependency component for this activity and takes the API service and the Room
        // database from its providers.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();
        this.apiService = (ApiService) appComponent.apiServiceProvider.get();
        this.simsDatabase = (SIMSDB) appComponent.databaseProvider.get();
        // Missing keys fall back to empty strings in SessionData.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // These static values must be set before the game query and submitData run, since both
        // read them; the query filters games by userId and udiseCode.
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        SessionData.schoolName = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");
        this.schoolNameView = (TextView) findViewById(R.id.school_name);
        this.teacherNameView = (TextView) findViewById(R.id.teachername);
        this.udiseView = (TextView) findViewById(R.id.udise);
        this.loginIdView = (TextView) findViewById(R.id.login_id);
        this.gamesSpinner = (Spinner) findViewById(R.id.games_spinner);
        this.studentCountEditText = (EditText) findViewById(R.id.participated_student_count_et);
        this.captureImageView = (ImageView) findViewById(R.id.capture_img_btn);
        this.submitButton = (Button) findViewById(R.id.submit_btn);
        this.teamsPlayingEditText =(EditText) findViewById(R.id.teams_playing_et);
        this.teacherNameView.setText(SessionData.teacherName);
        this.udiseView.setText(SessionData.udiseCode);
        this.loginIdView.setText(SessionData.userId);
        this.schoolNameView.setText(SessionData.schoolName);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.gamesSpinner.setOnItemSelectedListener(new GameSpinnerListener(this));
        // Shown before the games load and dismissed in onPostExecute, and not cancelable, which
        // blocks input until the spinner is filled.
        this.progressDialog.show();
        new ActivityTask(this) {
            @Override
            public void doInBackground() {
                // A null result is allowed; onPostExecute then shows only the placeholder.
                gameDataList = (ArrayList) simsDatabase.GameDao().getGames(SessionData.userId, SessionData.udiseCode);
            }


            @Override
            public void onPostExecute() {
                // Clearing first keeps the placeholder at index 0 and prevents duplicate names if
                // this runs again.
                gameNames.clear();
                gameNames.add("Select One");
                if (gameDataList != null) {
                    for (int i = 0; i < gameDataList.size(); i++) {
                        gameNames.add(((GameData) gameDataList.get(i)).getGameName());
                    }
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(DailyPracticeCaptureActivity.this, android.R.layout.simple_spinner_item, gameNames);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gamesSpinner.setAdapter(arrayAdapter);
                progressDialog.dismiss();
            }
        }.execute();
        this.captureImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailyPracticeCaptureActivity.this.imageFileName = "";
                DailyPracticeCaptureActivity.this.imageFileName = "SIMS_MA.jpg";
                // When this check fails, the "Not enough space" dialog at the end of this method
                // is shown with the no-storage listener instead.
                if (ExternalStorageChecker.isMounted("mounted")) {
                    long freeMegabytes = 0;
                    if (!(Environment.getExternalStorageDirectory() == null || Environment.getExternalStorageDirectory().getPath() == null)) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // The result is the free space divided into units of 1048576 bytes; if the
                        // storage path is unavailable it stays 0 and the capture is refused.
                        freeMegabytes = StatFsUtils.availableSize(statFs, statFs.getBlockSizeLong(), 1048576);
                    }
                    // The limit is inclusive: 5 free units still refuses the capture, and 6 allows
                    // it.
                    if (((long) 5) >= freeMegabytes) {
                        new AlertDialog.Builder(DailyPracticeCaptureActivity.this).setMessage("Not enough space").setTitle(R.string.app_name).setPositiveButton("Ok", new NotEnoughSpaceListener(DailyPracticeCaptureActivity.this)).setCancelable(false).show();
                        return;
                    }
                    DailyPracticeCaptureActivity.this.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DailyPracticeCaptureActivity.this.imageFileName);
                    File externalFilesDir = DailyPracticeCaptureActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    try {
                        // A temp file gets a unique name in the app's own Pictures folder. If
                        // creation throws, photoFile keeps the DCIM path set just above.
                        DailyPracticeCaptureActivity.this.photoFile = File.createTempFile(DailyPracticeCaptureActivity.this.imageFileName, "jpg", externalFilesDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Makes sure the fallback path exists as a file before it is handed to the
                    // camera.
                    if (!DailyPracticeCaptureActivity.this.photoFile.exists()) {
                        try {
                            DailyPracticeCaptureActivity.this.photoFile.createNewFile();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    Uri fromFile = Build.VERSION.SDK_INT <= 21 ? Uri.fromFile(DailyPracticeCaptureActivity.this.photoFile) : FileProvider.getUriForFile(DailyPracticeCaptureActivity.this, "com.ap.sims.provider", DailyPracticeCaptureActivity.this.photoFile);
                    Intent intent = new Intent(DailyPracticeCaptureActivity.this, CameraActivity.class);
                    // The File object itself is passed, and CameraActivity receives the path where
                    // it is expected to write the photo.
                    intent.putExtra("file", DailyPracticeCaptureActivity.this.photoFile);
                    intent.putExtra("CameraFacing", "back");
                    // Code 50 sends the result to the photoFile branch of onActivityResult.
                    DailyPracticeCaptureActivity.this.startActivityForResult(intent, 50);
                    return;
                }
                new AlertDialog.Builder(DailyPracticeCaptureActivity.this).setMessage("Not enough space").setTitle(R.string.app_name).setPositiveButton("Ok", new NoStorageListener(DailyPracticeCaptureActivity.this)).setCancelable(false).show();
            }
        });
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean valid = false;
                // Only the first failing check reports an error. valid becomes true only when
                // every check has passed.
                if (SpinnerUtils.isPlaceholderSelected(DailyPracticeCaptureActivity.this.gamesSpinner, "Select One")) {
                    AppUtils.showOkDialog("Please select a game", DailyPracticeCaptureActivity.this);
                } else if (DailyPracticeCaptureActivity.this.studentCountEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    DailyPracticeCaptureActivity.this.studentCountEditText.setError("Please enter the no.of students participated");
                } else if (EditTextUtils.parseCount(DailyPracticeCaptureActivity.this.studentCountEditText) == 0) {
                    DailyPracticeCaptureActivity.this.studentCountEditText.setError("No.of students participated should be greater than 0");
                } else if (DailyPracticeCaptureActivity.this.teamsPlayingEditText.getText().toString().trim().isEmpty() || EditTextUtils.parseCount(DailyPracticeCaptureActivity.this.teamsPlayingEditText) == 0) {
                    DailyPracticeCaptureActivity.this.teamsPlayingEditText.setError("No.of teams playing should be greater than 0");
                } else if (DailyPracticeCaptureActivity.this.encodedImage.length() == 0) {
                    // Clears any earlier error left on the student count field, since that field
                    // has now passed its checks.
                    DailyPracticeCaptureActivity.this.studentCountEditText.setError(null);
                    AppUtils.showOkDialog("Please capture a photo", DailyPracticeCaptureActivity.this);
                } else {
                    valid = true;
                }
                if (valid) {
                    DailyPracticeCaptureActivity.this.submitData();
                }
            }
        });
    }

    /**
     * Builds the request from SessionData, the trimmed field texts, gameId and encodedImage, then
     * sends it asynchronously. The progress dialog stays open when the call is queued; only the
     * failure paths in this method close it.
     */
    private void submitData() {
        try {
            this.progressDialog.setMessage("Please wait...");
            this.progressDialog.show();
            DailyPracticeSubRequest dailyPracticeSubRequest = new DailyPracticeSubRequest();
            dailyPracticeSubRequest.setUserId(SessionData.userId);
            dailyPracticeSubRequest.setSessionId(SessionData.sessionId);
            dailyPracticeSubRequest.setSchoolId(SessionData.udiseCode);
            dailyPracticeSubRequest.setVersion(SessionData.appVersion);
            dailyPracticeSubRequest.setModule("DAILY PRACTICE GAMES DATA SUBMISSION");
            dailyPracticeSubRequest.setGameId(this.gameId);
            dailyPracticeSubRequest.setNoOfStudents(this.studentCountEditText.getText().toString().trim());
            dailyPracticeSubRequest.setNoOfTeamsPlaying(this.teamsPlayingEditText.getText().toString().trim());
            dailyPracticeSubRequest.setImage(this.encodedImage);
            // Without a connection nothing is sent, and the entered data and photo stay on screen
            // so the user can retry.
            if (AppUtils.isNetworkConnected(this)) {
                try {
                    // The response is handled by ApiResponseCallback, which gets this activity.
                    this.apiService.submitDailyPracticeData(dailyPracticeSubRequest).enqueue(new ApiResponseCallback(this));
                } catch (Exception e) {
                    this.progressDialog.dismiss();
                    AppUtils.showOkDialog("Data Submission Failed due to exception", this);
                }
            } else {
                this.progressDialog.dismiss();
                AppUtils.showOkDialog("Please connect to internet to submit the data", this);
            }
        } catch (Exception e2) {
            this.progressDialog.dismiss();
            AppUtils.showOkDialog("Data Submission Failed due to exception", this);
        }
    }
}
