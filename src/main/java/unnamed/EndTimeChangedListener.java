/*
 * On each change of the picker, builds a Calendar from the picked hour and minute and stores the
 * formatted time in the activity's placeholderTextTwo field.
 */
package unnamed;

import android.widget.TimePicker;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Keeps the special class end time in the "hh:mm aa" form that ClassesTimeProceedListener parses.
 */
public class EndTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final ClassesActivity activity;

    public EndTimeChangedListener(ClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // hh is the 12-hour clock and aa its AM/PM marker, so 13:05 is stored as 01:05 PM; the
        // marker text follows the default locale.
        activity.placeholderTextTwo = new SimpleDateFormat("hh:mm aa").format(calendar.getTime());
    }
}
