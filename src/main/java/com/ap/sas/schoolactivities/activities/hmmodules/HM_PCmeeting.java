/*
 * Records a headmaster's parent committee meeting and submits it: a date, the number of committee
 * members who attended, a Yes/No answer for each agenda item, a discussion text and one photo.
 * onCreate copies the stored login values into SessionData, fills the header views, builds the
 * agenda list and wires the date picker, photo and submit handlers. The photo comes back through
 * onActivityResult, which stores it in imageBase64 for the submit handler to read. The agenda list
 * object is shared with CtVsPcmAdapter. onSaveInstanceState and onCreate keep photoFile across
 * recreation so a camera result can still find its file.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.AgendaItem;
import com.ap.sas.schoolactivities.beans.HMVsPcmRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.DatePickerListener;
import unnamed.SessionData;
import unnamed.EditTextUtils;
import unnamed.PcmSubmitCallback;
import unnamed.AppComponent;
import unnamed.SpaceDialogClickListener;
import unnamed.MessageBuilder;
import unnamed.GalleryLaunchListener;
import unnamed.CameraLaunchListener;
import unnamed.CtVsPcmAdapter;
import unnamed.EmptyDialogClickListener;
import unnamed.StatFsUtils;
import unnamed.DateFormatUtils;
import unnamed.ExternalStorageChecker;
import unnamed.ApiService;

/**
 * Holds the form state in public fields that the click handlers and onActivityResult read and
 * write directly.
 */
public class HM_PCmeeting extends BaseActivity {

    public Button submitButton;
    public ImageView datePickerButton;
    /**
     * Filled with today's year, month and day each time the picker opens; the chosen date goes
     * into startDateView through DatePickerListener, not into these fields.
     */
    public int pickedYear, pickedMonth, pickedDay;
    public TextView startDateView, pcMemCountView;
    public LinearLayout pcMemCountLayout;
    /**
     * Output file for a camera capture; the requestCode 30 branch of onActivityResult reads it and
     * onCreate restores it from the saved state.
     */
    public File photoFile;
    public Bitmap originalBitmap, rotatedBitmap;
    public String photoFileName;
    public ImageView photoView;
    public EditText pcMemAttendedInput, discussionInput;
    public static final int initialIndex = 0;
    public String[] parentItems;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public TextView schoolNameView,teacherNameView,udiseView,loginIdView;
    /**
     * An empty string means no usable photo yet, and submit refuses to send while it is empty.
     */
    public String imageBase64 = "";
    public RecyclerView agendaRecycler;
    /**
     * Each entry is a two-element list holding the agenda label at index 0 and the Yes/No choice
     * at index 1, which starts as an empty string.
     */
    public ArrayList agendaItems = new ArrayList<>();

    /**
     * rotating a bitmap by given angle
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        // postRotate swaps the output dimensions for 90 and 270 degrees, so a 4000x3000 source
        // rotated by 90 gives a 3000x4000 bitmap.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering is on, so rotated pixels are smoothed rather than copied nearest-neighbour.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),	matrix, true);
    }

    /**
     * scale a bitmap to the given size
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // The float casts keep integer division from truncating; a 1200x1680 source gives 0.5 for
        // both factors, while a 840x600 landscape source gives about 0.714 and 1.4, so the aspect
        // ratio is not kept.
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();

        // resize the bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, false);
    }


    /**
     * handles the result of the camera and the gallery
     * and stores the picked image as Base64
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in either branch, such as a null result Intent, a null photoFile or a
        // failed decode, falls through to the "Please try again" dialog below.
        try
        {
            // This if has no braces, so the inner resultCode check is its whole body; this result
            // carries a content Uri read through the content resolver.
            if (requestCode == 60)
                if (resultCode == RESULT_OK) {
                    Uri targetUri = data.getData();
                    originalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), targetUri);
                    // The output is always 600x840, whatever the shape of the picked image.
                    Bitmap scaledBitmap = scaleBitmap(originalBitmap, 600, 840);
                    Resources resources = getResources();
                    BitmapDrawable bd = new BitmapDrawable(resources,scaledBitmap);
                    // BitmapDrawable.getBitmap returns the bitmap it wraps, so photoBitmap is the
                    // scaled bitmap itself.
                    Bitmap photoBitmap = bd.getBitmap();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageInByteArray = baos.toByteArray();
                    // JPEG at quality 100, then Base64.DEFAULT, which breaks the output into
                    // lines; this string is what the request's image field carries.
                    imageBase64 = Base64.encodeToString(imageInByteArray, Base64.DEFAULT);

                    photoView.setImageBitmap(photoBitmap);
                }
            // For this code the result Intent is not used; the photo is read from the file that
            // photoFile names.
            if (requestCode == 30)
            {
                if (resultCode == RESULT_OK)
                {
                    if (photoFile.exists()) {
                        originalBitmap = AppUtils.decodeSampledPhoto(photoFile.getAbsolutePath());
                        ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                        // A missing tag yields ORIENTATION_UNDEFINED; it and the flip or transpose
                        // values all reach the default case and are not rotated.
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        switch(orientation) {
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
                        Bitmap scaledBitmap = scaleBitmap(rotatedBitmap, 600, 840);

                        // scaleBitmap always returns 600x840 here, so the check reads the shape
                        // from rotatedBitmap before scaling. Only this branch sets imageBase64 for
                        // a camera photo.
                        if (rotatedBitmap.getWidth() < rotatedBitmap.getHeight())
                        {
                            // The Canvas wraps scaledBitmap, so anything drawn through it lands in
                            // the same pixels that are compressed below.
                            Canvas canvas = new Canvas(scaledBitmap);
                            canvas.drawBitmap(scaledBitmap, 0, 0, null);
                            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            Typeface tf = Typeface.create("Arial", Typeface.NORMAL);
                            paint.setTypeface(tf);
                            paint.setARGB(0xff, 0xff, 0xff, 0xff);
                            Paint paintText = new Paint(Paint.FILTER_BITMAP_FLAG);
                            paintText.setARGB(0xff, 0xff, 0x00, 0x00);
                            paintText.setTextAlign(Paint.Align.CENTER);
                            paintText.setTextSize(15);
                            paintText.setTextSize(15);
                            // For a 600x840 bitmap this moves the origin about 6.36 across and 840
                            // down, and the -90 rotation then makes later drawing run upward along
                            // the left edge.
                            canvas.translate((float)scaledBitmap.getHeight()/100.5f-2,(float)scaledBitmap.getHeight());
                            canvas.rotate(-90);

                            Resources resources = getResources();
                            BitmapDrawable bd = new BitmapDrawable(resources,scaledBitmap);
                            Bitmap photoBitmap = bd.getBitmap();

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageInByteArray = baos.toByteArray();

                            imageBase64 = Base64.encodeToString(imageInByteArray, Base64.DEFAULT);
                            photoView.setImageBitmap(photoBitmap);
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
                new AlertDialog.Builder(this)
                    .setMessage("Please try again")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                    {
                        public void onClick(
                                DialogInterface dialog,
                                int which)
                        {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
        }

        // The superclass receives every result, after both the success and the failure paths.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * keeps the camera output path across recreation
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // Storing the absolute path lets a recreated activity rebuild photoFile before the
            // camera result arrives.
            outState.putString("photoFilePath", photoFile.getAbsolutePath());
        }
    }

    /**
     * sets up the form; the submit button validates the data entered by user
     * and uploads it to the server if there is an internet connection,
     * else asks the user to connect to the internet
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_pcmeeting);
        // Both checks are needed: the Bundle is null on a first launch and has no path when no
        // capture was started.
        if (savedInstanceState != null && savedInstanceState.getString("photoFilePath") != null) {
            photoFile = new File(savedInstanceState.getString("photoFilePath"));
        }
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) builder.build();
        // The database handle is fetched from the component, but only apiService is used later in
        // this class.
        SIMSDB simsdb = (SIMSDB) appComponent.databaseProvider.get();
        apiService = (ApiService) appComponent.apiServiceProvider.get();
        // Every value defaults to an empty string, so a missing key never leaves a SessionData
        // field null; the existingPCMembersCount checks below call methods on it and rely on this.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        String userType = sharedPreferences.getString("userType", "");
        String districtName = sharedPreferences.getString("districtName", "");
        String mandalName = sharedPreferences.getString("mandalName", "");
        SessionData.schoolName  = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        String districtId = sharedPreferences.getString("districtId", "");
        String mandalId = sharedPreferences.getString("mandalId", "");
        SessionData.flag = sharedPreferences.getString("flag", "");
        SessionData.isHM = sharedPreferences.getString("isHM", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");
        SessionData.existingPCMembersCount = sharedPreferences.getString("existingPCMembersCount", "");

        photoView = (ImageView) findViewById(R.id.cap);
        startDateView = (TextView) findViewById(R.id.PCM_start_date_tv);
        pcMemCountView = (TextView) findViewById(R.id.pc_mem);
        pcMemAttendedInput = (EditText)findViewById(R.id.pc_mem_attended);
        discussionInput = (EditText)findViewById(R.id.entry);
        Button saveButton = (Button) findViewById(R.id.save_btn);
        submitButton = (Button) findViewById(R.id.button_submit);
        datePickerButton = (ImageView) findViewById(R.id.PCM_date_picker);
        agendaRecycler = (RecyclerView)findViewById(R.id.pc_vs_tc);
        RadioGroup radioGroup = (RadioGroup)findViewById(R.id.rap);
        schoolNameView = findViewById(R.id.school_name);
        teacherNameView = findViewById(R.id.teachername);
        udiseView = findViewById(R.id.udise);
        loginIdView = findViewById(R.id.login_id);
        pcMemCountLayout = findViewById(R.id.pc_mem_count_ll);

        // An empty stored count hides the row and also turns off the upper-limit check in the
        // submit handler.
        if(SessionData.existingPCMembersCount.equalsIgnoreCase(""))
        {
            pcMemCountLayout.setVisibility(View.GONE);
        }
        else {
            pcMemCountLayout.setVisibility(View.VISIBLE);
            pcMemCountView.setText(SessionData.existingPCMembersCount);
        }

        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // One agenda entry is created per string in the resource array, in array order, with its
        // choice blank; submit later numbers them from 1 in this same order.
        parentItems = getResources().getStringArray(R.array.CT_VS_PARENT_ITEMS);
        for(int i=0;i<parentItems.length; i++)
        {
            ArrayList itemDetails = new ArrayList<>();
            itemDetails.add(parentItems[i]);
            itemDetails.add("");
            agendaItems.add(itemDetails);
        }

        // The form defaults to today in dd-MM-yyyy form, and submit sends this text unchanged
        // unless the picker replaces it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String currDate = simpleDateFormat.format(new Date());
        startDateView.setText(currDate);


        Calendar.getInstance();
        datePickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                pickedYear = c.get(Calendar.YEAR);
                pickedMonth = c.get(Calendar.MONTH);
                pickedDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(HM_PCmeeting.this, new DatePickerListener(startDateView, 2), pickedYear, pickedMonth, pickedDay);
                // The max date is set before c is changed below, so it is the current moment and
                // future dates can't be picked.
                dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                // earliest selectable date is June 1st of the current academic year
                c.set(pickedMonth < 5 ? pickedYear - 1 : pickedYear,5,1);
                long time = c.getTimeInMillis();
                dialog.getDatePicker().setMinDate(time);
                dialog.show();
            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoFileName = "";
                photoFileName = "SIMS_MA.jpg";
                // When storage is not mounted, the else branch below shows the same "Not enough
                // space" message.
                if (ExternalStorageChecker.isMounted(Environment.MEDIA_MOUNTED)) {
                    long remaining = 0;
                    if(Environment.getExternalStorageDirectory()!=null){
                        if(Environment.getExternalStorageDirectory().getPath()!=null){
                            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            // The result is compared with a planned 5 below; if the directory or
                            // its path is null, remaining stays 0, and since 5 >= 0 the
                            // not-enough-space dialog is shown.
                            remaining = StatFsUtils.availableSize(stat, stat.getBlockSizeLong(), 1048576L);
                        }
                    }
                    long planned = 5;
                    if(planned >= remaining) {

                        new AlertDialog.Builder(HM_PCmeeting.this)
                                .setMessage("Not enough space")
                                .setTitle(R.string.app_name)
                                .setPositiveButton("Ok", new SpaceDialogClickListener(HM_PCmeeting.this))
                                .setCancelable(false).show();
                    }
                    else {
                        // This DCIM path is replaced by the temp file below, and stays in
                        // photoFile only when createTempFile throws.
                        photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), photoFileName);
                        SimpleDateFormat simple = new SimpleDateFormat("HHmmss");
                        DateFormatUtils.format(simple);
                        File outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        try {
                            // The temp file goes in the app's own external Pictures directory, and
                            // createTempFile adds a unique number after the prefix.
                            photoFile = File.createTempFile(
                                    photoFileName,
                                    "jpg",         /* suffix */
                                    outputDir      /* directory */
                            );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Makes sure the file exists before a capture is started.
                        if (!photoFile.exists()) {
                            try {
                                photoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        Uri output = null;
                        // Up to API 21 a plain file Uri is built; later versions get a content Uri
                        // from the FileProvider authority, because file Uris handed to other apps
                        // throw FileUriExposedException from API 24.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            output = Uri.fromFile(photoFile);
                        } else {
                            output = FileProvider.getUriForFile(HM_PCmeeting.this, "com.ap.sims.provider", photoFile);
                        }
                        // Both listeners receive this activity, and whatever they start returns
                        // its result through onActivityResult.
                        AlertDialog dialogBuilder = new AlertDialog.Builder(HM_PCmeeting.this)
                                .setTitle("Select an action")
                                .setPositiveButton("Capture a photo", new CameraLaunchListener(HM_PCmeeting.this))
                                .setNegativeButton("Choose from gallery", new GalleryLaunchListener(HM_PCmeeting.this))
                                .show();
                    }

                }

                else
                {
                    new AlertDialog.Builder(HM_PCmeeting.this)
                            .setMessage("Not enough space")
                            .setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new EmptyDialogClickListener(HM_PCmeeting.this))
                            .setCancelable(false).show();

                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        agendaRecycler.setLayoutManager(linearLayoutManager);
        // The adapter receives the same list object that the submit handler reads, so no copy
        // separates them.
        CtVsPcmAdapter ctVsPcmAdapter = new CtVsPcmAdapter(this, agendaItems);
        agendaRecycler.setAdapter(ctVsPcmAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs in two stages, attendance first and then the agenda, discussion
                // and photo; each failure shows its error and stops before anything is sent.
                boolean  isValid = false;
                int exitPCCount = 0;
                try {
                    // A blank or non-numeric stored count fails to parse and leaves exitPCCount at
                    // 0; the exception is swallowed.
                    exitPCCount = Integer.parseInt(SessionData.existingPCMembersCount);
                }
                catch(Exception e){}
                if(pcMemAttendedInput.getText().toString().trim().equalsIgnoreCase("")){
                    pcMemAttendedInput.setError("PC members count should not be empty");
                    return;
                }
                else if(EditTextUtils.parseCount(pcMemAttendedInput)==0 ){
                    pcMemAttendedInput.setError("PC members count should not be zero");
                    return;
                }
                else if(EditTextUtils.parseCount(pcMemAttendedInput) < 18 ){
                    pcMemAttendedInput.setError("PC members count should not be less than 18");
                    return;
                }
                else if(! SessionData.existingPCMembersCount.equalsIgnoreCase("") )
                {
                    if( EditTextUtils.parseCount(pcMemAttendedInput) > exitPCCount) {
                        pcMemAttendedInput.setError("PC members count should not be greater than existing PC member count");
                        return;
                    }
                    else
                    {
                        isValid = true;
                    }
                }
                else{
                    isValid = true;
                }
                if(isValid){
                    // Reset so that only the second stage decides whether the request is sent.
                    isValid = false;
                    for(int i=0;i<agendaItems.size(); i++)
                    {
                        // The first agenda entry whose choice is still blank stops submission, and
                        // the message names its label.
                        if(  ((ArrayList)agendaItems.get(i)).get(1).equals("") )
                        {
                            AppUtils.showOkDialog(MessageBuilder.start("Please select Yes/No option for ")
                                    .append((String) ((ArrayList)agendaItems.get(i)).get(0)).toString(), HM_PCmeeting.this);
                            return;
                        }
                    }
                    if(discussionInput.getText().toString().trim().equalsIgnoreCase("")){
                        discussionInput.setError("Discussion should not be empty");
                        return;
                    }
                    else if(imageBase64.length() == 0)
                    {
                        AppUtils.showOkDialog("Please capture an Image of Parent Teacher meeting", HM_PCmeeting.this);
                    }
                    else{
                        isValid = true;
                    }
                }

                if(isValid){
                    progressDialog.setMessage("Please wait...");
                    // The dialog is not cancelable, so it blocks the form until something
                    // dismisses it; the failure paths below do so.
                    progressDialog.show();
                    HMVsPcmRequest hmVsPcmRequest = new HMVsPcmRequest();
                    hmVsPcmRequest.setUserId(SessionData.userId);
                    hmVsPcmRequest.setSessionId(SessionData.sessionId);
                    hmVsPcmRequest.setUdiseCode(SessionData.udiseCode);
                    hmVsPcmRequest.setVersion(SessionData.appVersion);
                    hmVsPcmRequest.setModule("HM MEETING Vs PCM MEETING SUBMISSION");
                    hmVsPcmRequest.setSchoolType(SessionData.schoolType);
                    // The date is sent as the text shown in startDateView, not as a parsed value.
                    hmVsPcmRequest.setDate(startDateView.getText().toString().trim());
                    hmVsPcmRequest.setNoOfPcMemCount(pcMemAttendedInput.getText().toString().trim());
                    hmVsPcmRequest.setImage(imageBase64);
                    hmVsPcmRequest.setOtherDiscussion(discussionInput.getText().toString().trim());
                    ArrayList<AgendaItem> agendaItemsArrayList = new ArrayList<>();
                    if(agendaItems!=null)
                    {
                        for(int i=0; i< agendaItems.size(); i++)
                        {
                            AgendaItem agendaItem = new AgendaItem();
                            // Agenda ids are 1-based positions in list order, so the first
                            // resource string gets id "1".
                            agendaItem.setAgendaItemId(String.valueOf(i+1));
                            agendaItem.setAgendaItem((String) ((ArrayList)agendaItems.get(i)).get(0));
                            agendaItem.setChoice((String) ((ArrayList)agendaItems.get(i)).get(1));
                            agendaItemsArrayList.add(agendaItem);
                        }
                    }
                    hmVsPcmRequest.setAgendaItems(agendaItemsArrayList);
                    Gson gson = new Gson();
                    String json = gson.toJson(hmVsPcmRequest);

                    // enqueue returns at once and the response goes to PcmSubmitCallback, which
                    // receives this activity; the progress dialog stays up after the call returns.
                    if(AppUtils.isNetworkConnected(HM_PCmeeting.this)){
                        try {
                            apiService.submitHmVsPcm(hmVsPcmRequest).enqueue(new PcmSubmitCallback(HM_PCmeeting.this));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Data Submission Failed due to exception", HM_PCmeeting.this);
                        }
                    }
                    else{
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Please connect to internet to submit the data", HM_PCmeeting.this);
                    }
                }
            }
        });
    }
}
