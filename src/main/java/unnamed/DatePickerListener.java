package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * One listener serves five screens; the constructor fixes the TextView to fill and the mode, and
 * mode decides how the date is written into it.
 */
public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int mode;

    /**
     * dateText is the TextView that gets the picked date. mode is 0 for LessonPreparationActivity,
     * 1 for CaptureCulturalCompetitions, 2 for HM_PCmeeting, 3 for PTMActivity and 4 for
     * StudentTeacherInteractionActivity.
     */
    public DatePickerListener(TextView dateText, int mode) {
        this.mode = mode;
        this.target = dateText;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear from DatePicker is zero-based, hence the +1 everywhere. The day is never
        // zero-padded.
        switch (this.mode) {
            case 0: {
                TextView lessonPreparationUiHolder = (TextView) target;
                // Modes 0 and 1 never pad the month: day 5 with monthOfYear 2 gives "5-3-"
                // followed by the year.
                lessonPreparationUiHolder.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                break;
            }
            case 1: {
                TextView captureCulturalCompetitionsuiholder = (TextView) target;
                captureCulturalCompetitionsuiholder.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                break;
            }
            case 2: {
                TextView HmpCmeetinguiHolder = (TextView) target;
                // monthOfYear below 9 means a shown month of 1 to 9, which gets a leading zero:
                // monthOfYear 2 gives "-03-", monthOfYear 10 gives "-11-".
                if (monthOfYear < 9) {
                    HmpCmeetinguiHolder.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                } else {
                    HmpCmeetinguiHolder.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
                break;
            }
            case 3: {
                TextView ptmactivityuiHolder = (TextView) target;
                if (monthOfYear < 9) {
                    ptmactivityuiHolder.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                } else {
                    ptmactivityuiHolder.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
                break;
            }
            // Mode 4, and any mode not listed above, ends here.
            default: {
                TextView studentTeacherInteractionActivityuiHolder =
                        (TextView) target;
                if (monthOfYear < 9) {
                    studentTeacherInteractionActivityuiHolder.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                } else {
                    studentTeacherInteractionActivityuiHolder.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
                break;
            }
        }
    }
}
