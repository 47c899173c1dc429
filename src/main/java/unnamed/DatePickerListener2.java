package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;

/**
 * One date listener for two screens; the constructor used fixes mode, and mode decides which
 * activity target is cast back to and which date text it sets.
 */
public class DatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int mode;

    public DatePickerListener2(LessonPreparationActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public DatePickerListener2(SportsCompetitionsParticipationActivity activity) {
        this.mode = 1;
        this.target = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1.
        switch (this.mode) {
            case 0:
                // The teaching end date, in the same unpadded day-month-year form as the start
                // date; submit parses both with "dd-MM-yyyy".
                ((LessonPreparationActivity) target).endDateView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                break;
            default:
                // The competition date keeps the zero-padded "dd-MM-yyyy" form of its initial text.
                ((SportsCompetitionsParticipationActivity) target).dateOfCompetitionView.setText(
                        String.format("%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year));
                break;
        }
    }
}
