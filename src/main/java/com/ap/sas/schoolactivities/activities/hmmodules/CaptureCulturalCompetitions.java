/*
 * Records one cultural competition entry and sends it to the server: a culture name, a competition
 * level, a date and up to two pictures. onCreate copies the signed-in session from the "SIMS_AP"
 * preferences into the static SessionData, wires the views, and restores any pictures kept across
 * recreation. Each picture button sets imageSlot and calls launchImageCapture, which prepares
 * outputDir and offers camera or gallery. onActivityResult turns the returned picture into a
 * 600x840 JPEG, Base64-encodes it and stores it in v1_image or v2_image according to imageSlot.
 * The submit button checks the name, the level and the first picture in that order, then
 * submitData builds the request from those fields and SessionData and enqueues it on the
 * ApiService.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.beans.CulturalCompetitionsSubmissionRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppComponent;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CaptureChoiceListener;
import unnamed.DatePickerListener;
import unnamed.DateFormatUtils;
import unnamed.ExternalStorageChecker;
import unnamed.GalleryChoiceListener;
import unnamed.MediaNotMountedListener;
import unnamed.MemoryCardSettingsListener;
import unnamed.SessionData;
import unnamed.SpinnerUtils;
import unnamed.StatFsUtils;
import unnamed.SubmissionCallback;

public  class CaptureCulturalCompetitions extends BaseActivity {
    public Spinner competition_level_Spinner;
    public Spinner spinner_group;
    public Spinner spinner_single;
    public LinearLayout ll_group,ll_game,common_layout,ll_individual,cultureName_LL;
    public TextView school_name,teachername,udise,module_name_tv,login_id,date_of_Competition;


    public EditText cultureName_ET;
    public  ImageView competition1_capture_img_btn1,competition1_capture_img_btn2,SCP_start_date_picker_icon;
    // "First" or "Second": which image the next picture is for
    public String imageSlot;
    /**
     * Prefix handed to File.createTempFile in launchImageCapture; it is always the fixed name set
     * there.
     */
    public String imageNameVaccine;
    /**
     * Base64 JPEG text of the first and second picture, "" while empty. The submit check requires
     * v1_image, which is sent as the certificate image; v2_image is sent as the other image and
     * may stay empty.
     */
    public String v1_image="",v2_image="";
    /**
     * Last decoded picture and its orientation-corrected copy, kept in fields between the steps of
     * onActivityResult.
     */
    public Bitmap bitmapBP,rotatedBP;
    /**
     * The file the camera writes into and onActivityResult reads back under request code 50; its
     * path is saved across recreation because the camera result can arrive in a new instance of
     * this activity.
     */
    public File outputDir=null;
    /**
     * Today's date, refreshed on every picker click and used as the picker's starting date.
     */
    public int mYear,mMonth,mDay;
    public Button SCP_submit_btn;
    /**
     * Modal, non-cancellable progress dialog shown while a submission is being sent.
     */
    public ProgressDialog pd;

    public LinearLayout ll_three;
    /**
     * Network service taken from the AppComponent in onCreate; submitData enqueues the request on
     * it.
     */
    public ApiService service;

    public CaptureCulturalCompetitions() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_cultural_competitions);

        // The component is built by hand with an AppModule bound to this activity, and the
        // ApiService and database are pulled from its providers.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();

          service= (ApiService) appComponent.apiServiceProvider.get();
            SIMSDB simsDB=(SIMSDB) appComponent.databaseProvider.get();

        // Every missing key is read as "", so nothing copied into SessionData here is null.
        SharedPreferences sharedpreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);


        SessionData.userId=sharedpreferences.getString("userId", "");
        SessionData.teacherName=sharedpreferences.getString("teacherName", "");
        String users=sharedpreferences.getString("userType", "");
        String dist=sharedpreferences.getString("districtName", "");
        String mand=sharedpreferences.getString("mandalName", "");
        SessionData.schoolName=sharedpreferences.getString("schoolName", "");
        SessionData.udiseCode=sharedpreferences.getString("UDISECode", "");
        SessionData.sessionId=sharedpreferences.getString("sessionId", "");
        SessionData.schoolType=sharedpreferences.getString("schoolType", "");
        String distId=sharedpreferences.getString("districtId", "");
        String mandid=sharedpreferences.getString("mandalId", "");
        SessionData.flag = sharedpreferences.getString("flag", "");
        SessionData.isHM =sharedpreferences.getString("isHM","");
        String vs=sharedpreferences.getString("version","");
        SessionData.bmiStatus =sharedpreferences.getString("bmi_status","");
        SessionData.petHeight =sharedpreferences.getString("pet_height","");
        SessionData.petWeight =sharedpreferences.getString("pet_weight","");
        SessionData.appVersion=sharedpreferences.getString("app_version","");




        final Spinner spinner_game = (Spinner) findViewById(R.id.gameSpinner);
        competition_level_Spinner =findViewById(R.id.competition_level_Spinner);
        spinner_group = (Spinner) findViewById(R.id.goupgameSpinner);
        spinner_single = (Spinner) findViewById(R.id.singlegameSpinner);
        competition1_capture_img_btn1 = (ImageView)findViewById(R.id.scp_capture_img_btn1);
        competition1_capture_img_btn2 = (ImageView)findViewById(R.id.scp_capture_img_btn2);
        SCP_start_date_picker_icon = (ImageView)findViewById(R.id.SCP_start_date_picker_icon);
        date_of_Competition  = (TextView)findViewById(R.id.date_of_Competition);
        SCP_submit_btn=(Button) findViewById(R.id.scp_submit_btn);


        ll_game =(LinearLayout) findViewById(R.id.LL_game);
        LinearLayout competition_level_LL =findViewById(R.id.competition_level_LL);
        common_layout =(LinearLayout) findViewById(R.id.common_layout);
        ll_group =(LinearLayout) findViewById(R.id.LL_groupGame);
        ll_individual=(LinearLayout) findViewById(R.id.LL_athelate);
        common_layout =(LinearLayout) findViewById(R.id.common_layout);
        cultureName_LL=(LinearLayout) findViewById(R.id.cultureName_LL);
        cultureName_ET=(EditText) findViewById(R.id.cultureName_ET);

        school_name = (TextView) findViewById(R.id.school_name);
        teachername=(TextView) findViewById(R.id.teachername);
        udise=(TextView) findViewById(R.id.udise);
        login_id=(TextView) findViewById(R.id.login_id);
        module_name_tv=(TextView) findViewById(R.id.module_name_tv);

        // The group and single spinners belong to sections hidden below and stay disabled on this
        // screen.
        spinner_single.setEnabled(false);
        spinner_group.setEnabled(false);

        teachername.setText(SessionData.teacherName);
        udise.setText(SessionData.udiseCode);
        login_id.setText(SessionData.userId);
        school_name.setText(SessionData.schoolName);

        pd = new ProgressDialog(CaptureCulturalCompetitions.this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);

        module_name_tv.setText("Capture Cultural Competitions");
        // The layout is shared with game sections; only the culture-name section, the common
        // section and the submit button are shown here.
        ll_game.setVisibility(View.GONE);
        ll_group.setVisibility(View.GONE);
        ll_individual.setVisibility(View.GONE);
        cultureName_LL.setVisibility(View.VISIBLE);
        common_layout.setVisibility(View.VISIBLE);
        SCP_submit_btn.setVisibility(View.VISIBLE);

        // The date defaults to today in dd-MM-yyyy form, and submitData sends this text as it
        // stands.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
        String strCompDateTime = sdf2.format(new Date());
        date_of_Competition.setText(strCompDateTime);

        // Restores what onSaveInstanceState wrote. A missing cache file reads as "", so an empty
        // slot keeps its empty value and gets no thumbnail; if a read throws, the values not yet
        // read keep their "" defaults.
        if (savedInstanceState != null) {
            String savedOutput = savedInstanceState.getString("outputDir");
            if (savedOutput != null) outputDir = new File(savedOutput);
            imageSlot = savedInstanceState.getString("imageSlot");
            try {
                v1_image = readImageState("v1_image");
                v2_image = readImageState("v2_image");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Thumbnails are rebuilt by decoding the Base64 text back to JPEG bytes, so nothing
            // else about the pictures needs saving.
            if (v1_image.length() > 0) {
                byte[] b1 = Base64.decode(v1_image, Base64.DEFAULT);
                competition1_capture_img_btn1.setImageBitmap(BitmapFactory.decodeByteArray(b1, 0, b1.length));
            }
            if (v2_image.length() > 0) {
                byte[] b2 = Base64.decode(v2_image, Base64.DEFAULT);
                competition1_capture_img_btn2.setImageBitmap(BitmapFactory.decodeByteArray(b2, 0, b2.length));
            }
        }

        SCP_start_date_picker_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The picker opens on the current date on every click, not on the date already
                // shown, and setMaxDate keeps future dates out of reach.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(CaptureCulturalCompetitions.this,
                        new DatePickerListener(date_of_Competition, 1), mYear, mMonth, mDay);
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd.show();

            }
        });

        competition1_capture_img_btn1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // imageSlot must be set before the capture starts, because onActivityResult reads
                // it to decide which field and thumbnail receive the picture.
                imageSlot="First";
                launchImageCapture(CaptureCulturalCompetitions.this);
            }
        });
        competition1_capture_img_btn2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                imageSlot="Second";
                launchImageCapture(CaptureCulturalCompetitions.this);
            }
        });

        SCP_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown. The flag turns true
                // only when the name is non-blank, the level spinner is off its "select"
                // placeholder and the first picture exists; the second picture is not checked.
                boolean iscompetitionLevelSelected = false;
                if(cultureName_ET.getText().toString().trim().equalsIgnoreCase("")){
                    AppUtils.showOkDialog("please enter cultural Name",CaptureCulturalCompetitions.this);
                }
                else if(SpinnerUtils.isPlaceholderSelected(competition_level_Spinner,"select"))
                {
                    AppUtils.showOkDialog("Please select competition level", CaptureCulturalCompetitions.this);
                }
                else if(v1_image.length()==0){
                    AppUtils.showOkDialog("Please upload certificate", CaptureCulturalCompetitions.this);
                }
               else
                {
                    iscompetitionLevelSelected = true;
                }
                if (iscompetitionLevelSelected) {
                    submitData();
                }

            }
        });

    }



    /**
     * Handles the two picture sources, 50 for the camera and 100 for the gallery; other codes go
     * straight to super. Any exception on either path, such as an unreadable file or Uri, is
     * caught and answered with a "Please try again" dialog, and super is still called afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode)
            {
                // photo taken with the camera into outputDir
                case 50:
                    // A cancelled result leaves both images unchanged.
                    if (resultCode == RESULT_OK)
                    {
                        // If the camera left no file, nothing changes. Otherwise the photo is
                        // decoded from the path with sampling, and its EXIF orientation tag
                        // decides the rotation: a photo tagged ORIENTATION_ROTATE_90 is turned 90
                        // degrees before scaling, and an untagged one is used as decoded.
                        if (outputDir.exists())
                        {
                            bitmapBP=AppUtils.decodeSampledPhoto(outputDir.getAbsolutePath());
                            ExifInterface ei = new ExifInterface(outputDir.getAbsolutePath());

                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            switch (orientation)
                            {

                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotatedBP = rotateBitmap(bitmapBP, 90);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotatedBP = rotateBitmap(bitmapBP, 180);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotatedBP = rotateBitmap(bitmapBP, 270);
                                    break;

                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    rotatedBP = bitmapBP;
                            }

                            // Scaling stretches the picture to exactly 600x840 whatever its aspect
                            // ratio; see scaleBitmap.
                            Bitmap scaleBP =scaleBitmap(rotatedBP, 600, 840);
                            // After the fixed 600x840 scale the width is always less than the
                            // height, so this check reads the rotated picture before scaling.
                            if(rotatedBP.getWidth()<rotatedBP.getHeight()) {
                                Canvas canvas = new Canvas(scaleBP);
                                canvas.drawBitmap(scaleBP, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
                                paint.setTypeface(tf);

                                paint.setARGB(255, 255, 255, 255);

                                paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.setARGB(255, 255, 0, 0);

                                paint.setTextAlign(Paint.Align.CENTER);
                                paint.setTextSize(15);
                                paint.setTextSize(15);
                                // Translate and rotate.
                                float xx = scaleBP.getHeight() / 100.5f;
                                canvas.translate(xx - 2, scaleBP.getHeight());
                                canvas.rotate(-90);
                                BitmapDrawable drawable;
                                Bitmap bitmap;
                                    drawable = new BitmapDrawable(getResources(), scaleBP);
                                    bitmap = drawable.getBitmap();
                                // The scaled bitmap is compressed at JPEG quality 100,
                                // Base64-encoded and stored by imageSlot. A slot other than
                                // "First" or "Second" stores nothing.
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] imageInByte = stream.toByteArray();

                                if (imageSlot.equalsIgnoreCase("First")) {
                                    v1_image = encodeToBase64(imageInByte);
                                    competition1_capture_img_btn1.setImageBitmap(bitmap);
                                }
                                else if (imageSlot.equalsIgnoreCase("Second")) {
                                    v2_image = encodeToBase64(imageInByte);
                                    competition1_capture_img_btn2.setImageBitmap(bitmap);
                                }
                            }

                        }
                    }
                    break;
                // image picked from the gallery
                case 100:
                    // The gallery path has no EXIF step and no orientation check: the chosen image
                    // is scaled straight to 600x840, encoded the same way and stored by imageSlot.
                    if (resultCode == RESULT_OK) {
                        Uri imageUri = data.getData();
                        bitmapBP = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                        Bitmap ScaledBMAP = scaleBitmap(bitmapBP, 600, 840);
                        BitmapDrawable drawable;
                        Bitmap bitmap;
                            drawable = new BitmapDrawable(getResources(), ScaledBMAP);
                            bitmap = drawable.getBitmap();
                        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOutputStream);
                        byte[] imageInByte = byteOutputStream.toByteArray();

                        if (imageSlot.equalsIgnoreCase("First")) {
                            v1_image = encodeToBase64(imageInByte);
                            competition1_capture_img_btn1.setImageBitmap(bitmap);
                        } else if (imageSlot.equalsIgnoreCase("Second")) {
                            v2_image = encodeToBase64(imageInByte);
                            competition1_capture_img_btn2.setImageBitmap(bitmap);
                        }
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("Please try again");
                dialog.setTitle(R.string.app_name);
                dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * outputDir and imageSlot go into the Bundle, because a pending camera result needs them after
     * recreation. The two Base64 pictures go to cache files through writeImageState, which keeps
     * large strings out of the Bundle and its transaction size limit.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputDir != null) outState.putString("outputDir", outputDir.getAbsolutePath());
        outState.putString("imageSlot", imageSlot);
        try {
            // Both files are rewritten on every save, empty ones included, so a restore never
            // pairs a picture with one left over from an older save.
            writeImageState("v1_image", v1_image);
            writeImageState("v2_image", v2_image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the named file in the app cache directory with the UTF-8 bytes of value. The
     * stream is closed even if the write fails, and the IOException goes to the caller.
     */
    private void writeImageState(String name, String value) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(getCacheDir(), name));
        try {
            out.write(value.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * Reads back what writeImageState stored: a missing file gives "", otherwise the whole file is
     * read with one readFully into a buffer sized from the file length cast to int.
     */
    private String readImageState(String name) throws IOException {
        File f = new File(getCacheDir(), name);
        if (!f.exists()) return "";
        byte[] b = new byte[(int) f.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(f));
        try {
            in.readFully(b);
        } finally {
            in.close();
        }
        return new String(b, "UTF-8");
    }

    /**
     * Base64.DEFAULT output contains line breaks, which Base64.decode in onCreate accepts when
     * restoring.
     */
    public String encodeToBase64(byte[] image)
    {
        String encImage = Base64.encodeToString(image, Base64.DEFAULT);
        return encImage;
    }

    /**
     * Returns a new, filtered bitmap turned by the given degrees. For 90 or 270 the width and
     * height swap, so 3000x4000 becomes 4000x3000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches the bitmap to exactly wantedWidth x wantedHeight by scaling each axis on its own,
     * so the aspect ratio is not kept. For 600x840, a 1200x1680 bitmap scales by 0.5 both ways,
     * while 1600x1200 scales by 0.375 across and 0.7 down. Filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }


    // Prepares the file for the camera picture and lets the user choose camera or gallery.
    public static void launchImageCapture(CaptureCulturalCompetitions activity) {
        activity.imageNameVaccine = "";
        int madFlag;
        long MbLeftSize=0;

        String time = DateFormat.getDateTimeInstance().format(new Date());
        // The name is fixed, so every capture uses the same prefix; createTempFile below still
        // makes each file name unique.
        activity.imageNameVaccine = "SIMS" + "_MA" + ".jpg";

        // If external storage is not mounted, the method ends with a dialog and no outputDir is
        // prepared.
        if (!(ExternalStorageChecker.isMounted("mounted")))
        {

            new AlertDialog.Builder(activity)
                    .setMessage("Not enough space")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new MediaNotMountedListener(activity))
                    .setCancelable(false)
                    .show();
        }
        else
        {
            if (Environment.getExternalStorageDirectory() != null
                    && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                        .getPath());
                // Free space is worked out from the block size with a divisor of 1048576
                // (1024x1024). MbLeftSize stays 0 if the storage directory or its path is null,
                // and 0 fails the check below.
                MbLeftSize = StatFsUtils.availableSize(stat, stat.getBlockSizeLong(), 1048576L);
            }
            madFlag = 5;
            // Capture needs more than 5 free: a result of 5 shows the dialog, 6 goes on.
            if (madFlag >= MbLeftSize) {

                new AlertDialog.Builder(activity)
                        .setMessage("Not enough space")
                        .setTitle(R.string.app_name)
                        .setPositiveButton("Ok", new MemoryCardSettingsListener(activity))
                        .setCancelable(false)
                        .show();

            } else
            {
                // outputDir first points at a DCIM path. The temp file below replaces it unless
                // createTempFile throws; in that case the DCIM path stays and createNewFile tries
                // to create the file there.
                activity.outputDir =new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), activity.imageNameVaccine);
                DateFormatUtils.format(new SimpleDateFormat("HHmmss"));

                File storageDir1 = activity.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES);
                try
                {
                    // createTempFile puts a random part between prefix and suffix. The suffix here
                    // is "jpg" with no dot, so the name ends in that suffix directly.
                    activity.outputDir = File.createTempFile(
                            activity.imageNameVaccine, "jpg", storageDir1);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                if (!activity.outputDir.exists())
                {
                    try
                    {
                        activity.outputDir.createNewFile();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                Uri imageGalleryUri;
                // API 21 and below get a file Uri. Later versions use a content Uri from
                // FileProvider, whose authority "com.ap.sims.provider" must match a provider
                // declared for the app, or getUriForFile throws.
                if (Build.VERSION.SDK_INT <= 21)
                    imageGalleryUri = Uri.fromFile(activity.outputDir);
                else {
                    imageGalleryUri=FileProvider.getUriForFile(activity, "com.ap.sims.provider", activity.outputDir);
                }
                // Camera or gallery is chosen here. Both listeners receive the activity, whose
                // outputDir now names the prepared file.
                new AlertDialog.Builder(activity)
                        .setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo",
                                new CaptureChoiceListener(activity))
                        .setNegativeButton("Choose from gallery",
                                new GalleryChoiceListener(activity))
                        .show();
            }

        }

    }



    /**
     * Shows the progress dialog, copies the form fields and SessionData into a request, and
     * enqueues it on the ApiService with a SubmissionCallback. Only the offline and exception
     * paths dismiss the dialog in this method; on the enqueued path it is left showing.
     */
    public void submitData() {
        try {
            pd.setMessage("Please Wait processing...");
            pd.show();


            CulturalCompetitionsSubmissionRequest request = new CulturalCompetitionsSubmissionRequest();
            request.setUserName(SessionData.userId);
            request.setModule("CULTURE COMPETITION DATA SUBMISSION");
            request.setVersion(SessionData.appVersion);
            request.setSessionId(SessionData.sessionId);
            request.setCultureName(cultureName_ET.getText().toString().trim());
            // The level sent is the text of the spinner's current item; the submit check has
            // already ruled out the "select" placeholder.
            request.setComptetitionLevel(competition_level_Spinner.getSelectedItem().toString());
            request.setSchoolId(SessionData.udiseCode);
            // The date is sent as displayed: the dd-MM-yyyy default or whatever DatePickerListener
            // wrote into the view.
            request.setDateOfComptetition(date_of_Competition.getText().toString());
            request.setCertificateImage(v1_image);
            request.setImage(v2_image);
            Gson gson = new Gson();
            String s=gson.toJson(request);


            if (AppUtils.isNetworkConnected(this)) {
                try {
                    service.submitCulturalCompetitions(request).enqueue(new SubmissionCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                    AppUtils.showOkDialog("Data Submission Failed due to exception", this);
                }
            }
            else {
                pd.dismiss();
                AppUtils.showOkDialog("Please connect to internet to submit the data", this);
            }

        }

        catch (Exception e)
        {
            // Failures while building the request, such as a spinner with no selected item, land
            // here and get the same failure dialog as a failed enqueue.
            e.printStackTrace();
            pd.dismiss();
            AppUtils.showOkDialog("Data Submission Failed due to exception", this);

        }
    }

}
