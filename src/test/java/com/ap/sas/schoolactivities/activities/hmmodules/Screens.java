package com.ap.sas.schoolactivities.activities.hmmodules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** What the meeting, event and competition tests share: agenda rows, the date picker and the camera's photo. */
public final class Screens {
    private Screens() {
    }

    /** Ticks the Yes (or No) button of every agenda row, scrolling to each. */
    public static void answerAll(RecyclerView rows, int buttonId) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TestSupport.row(rows, i).findViewById(buttonId).performClick();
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

    /** The camera's part (TestSupport.takePhoto), asked for with the back camera. */
    public static void takePhoto(Activity screen, int requestCode) throws Exception {
        assertEquals("back", TestSupport.takePhoto(screen).getStringExtra("CameraFacing"));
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
