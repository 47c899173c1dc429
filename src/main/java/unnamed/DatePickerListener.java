package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity$DateClickListener;
import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions$DateClickListener;
import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting$DateClickListener;
import com.ap.sas.schoolactivities.activities.hmmodules.PTMActivity$DateClickListener;
import com.ap.sas.schoolactivities.activities.hmmodules.StudentTeacherInteractionActivity$DateClickListener;

import java.util.Objects;

/**
 * One listener serves five screens; the constructor overload fixes mode, and mode decides which
 * holder type target is cast back to.
 */
public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int mode;

    public DatePickerListener(LessonPreparationActivity$DateClickListener LessonpreparationUiHolder) {
        this.mode = 0;
        this.target = LessonpreparationUiHolder;
    }

    public DatePickerListener(CaptureCulturalCompetitions$DateClickListener captureCulturalCompetitionsuiholder) {
        this.mode = 1;
        this.target = captureCulturalCompetitionsuiholder;
    }

    public DatePickerListener(HM_PCmeeting$DateClickListener hmpcMeetinguiHolder) {
        this.mode = 2;
        this.target = hmpcMeetinguiHolder;
    }

    public DatePickerListener(PTMActivity$DateClickListener uiHolder) {
        this.mode = 3;
        this.target = uiHolder;
    }

    public DatePickerListener(StudentTeacherInteractionActivity$DateClickListener uiHolder) {
        this.mode = 4;
        this.target = uiHolder;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear from DatePicker is zero-based, hence the +1 everywhere. The day is never
        // zero-padded.
        switch (this.mode) {
            case 0: {
                LessonPreparationActivity$DateClickListener lessonPreparationUiHolder = (LessonPreparationActivity$DateClickListener) target;
                // Modes 0 and 1 never pad the month: day 5 with monthOfYear 2 gives "5-3-"
                // followed by the year.
                lessonPreparationUiHolder.this$0.dateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                Objects.requireNonNull(lessonPreparationUiHolder.this$0);
                break;
            }
            case 1: {
                CaptureCulturalCompetitions$DateClickListener captureCulturalCompetitionsuiholder = (CaptureCulturalCompetitions$DateClickListener) target;
                captureCulturalCompetitionsuiholder.this$0.dateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                Objects.requireNonNull(captureCulturalCompetitionsuiholder.this$0);
                break;
            }
            case 2: {
                HM_PCmeeting$DateClickListener HmpCmeetinguiHolder = (HM_PCmeeting$DateClickListener) target;
                // monthOfYear below 9 means a shown month of 1 to 9, which gets a leading zero:
                // monthOfYear 2 gives "-03-", monthOfYear 10 gives "-11-".
                if (monthOfYear < 9) {
                    HmpCmeetinguiHolder.this$0.dateText.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                    Objects.requireNonNull(HmpCmeetinguiHolder.this$0);
                } else {
                    HmpCmeetinguiHolder.this$0.dateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    Objects.requireNonNull(HmpCmeetinguiHolder.this$0);
                }
                break;
            }
            case 3: {
                PTMActivity$DateClickListener ptmactivityuiHolder = (PTMActivity$DateClickListener) target;
                if (monthOfYear < 9) {
                    ptmactivityuiHolder.this$0.dateText.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                    Objects.requireNonNull(ptmactivityuiHolder.this$0);
                } else {
                    ptmactivityuiHolder.this$0.dateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    Objects.requireNonNull(ptmactivityuiHolder.this$0);
                }
                break;
            }
            // Only mode 4 reaches here from the constructors; any other mode would fail on this
            // cast.
            default: {
                StudentTeacherInteractionActivity$DateClickListener studentTeacherInteractionActivityuiHolder =
                        (StudentTeacherInteractionActivity$DateClickListener) target;
                if (monthOfYear < 9) {
                    studentTeacherInteractionActivityuiHolder.this$0.dateText.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                    Objects.requireNonNull(studentTeacherInteractionActivityuiHolder.this$0);
                } else {
                    studentTeacherInteractionActivityuiHolder.this$0.dateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    Objects.requireNonNull(studentTeacherInteractionActivityuiHolder.this$0);
                }
                break;
            }
        }
    }
}
