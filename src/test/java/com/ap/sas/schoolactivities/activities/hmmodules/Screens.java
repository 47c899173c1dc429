package com.ap.sas.schoolactivities.activities.hmmodules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

/** What the meeting, event and competition tests share: tiles, agenda rows, the date picker, storage and the camera. */
public final class Screens {
    private Screens() {
    }

    /** Logs the user in and taps the dashboard tile at position; returns the screen it opens. */
    public static <T extends Activity> T openTile(String user, String password, int position, Class<T> screen) {
        DashboardActivity dashboard = TestSupport.login(user, password);
        RecyclerView tiles = dashboard.findViewById(com.ap.sims.R.id.recyclerViewId);
        tiles.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return TestSupport.startNext(dashboard, screen);
    }

    /** Ticks the Yes (or No) button of every agenda row, scrolling to each. */
    public static void answerAll(RecyclerView rows, int buttonId) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(buttonId).performClick();
        }
    }

    /** Taps the date icon and picks the 1st of this month in the dialog; returns {day, month, year}. */
    public static int[] pickFirstOfMonth(android.view.View dateIcon) {
        dateIcon.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        TestSupport.click(picker, DialogInterface.BUTTON_POSITIVE);
        return new int[]{1, today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR)};
    }

    /**
     * External storage mounted with the given MB free (the screens want more than 5). Robolectric
     * gives each test new folders, which FileProvider's cache of the first test's roots lacks: it is
     * emptied (on a device the folders stay).
     */
    public static void storage(boolean mounted, int freeMegabytes) throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(mounted ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
        int blocks = freeMegabytes * 256; // ShadowStatFs blocks are 4 KB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
    }

    /**
     * The camera's part: CameraActivity was started for the photo; the device writes a landscape
     * 200x100 JPEG, taken turned (EXIF rotate 90), into the file it was given and answers RESULT_OK.
     */
    public static void takePhoto(Activity screen, int requestCode) throws Exception {
        Intent camera = TestSupport.nextStarted(screen);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("back", camera.getStringExtra("CameraFacing"));
        writePhoto((File) camera.getExtras().get("file"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void writePhoto(File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /** The photo a view shows: turned upright from the EXIF rotation and scaled to 600x840, as the screens do. */
    public static void assertShowsUprightPhoto(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(600, shown.getWidth());
        assertEquals(840, shown.getHeight());
        String made = shadowOf(shown).getDescription();
        assertEquals(made, true, made.contains("rotate 90.0") && made.contains("scale 6.0 4.2"));
    }
}
