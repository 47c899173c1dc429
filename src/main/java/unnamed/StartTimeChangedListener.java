package unnamed;

import android.widget.TimePicker;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Keeps the special class start time in the same "hh:mm aa" form that ClassesTimeProceedListener
 * parses, for example 14:05 as "02:05 PM".
 */
public class StartTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final ClassesActivity activity;

    public StartTimeChangedListener(ClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        activity.placeholderText = new SimpleDateFormat("hh:mm aa").format(calendar.getTime());
    }
}
