/*
 * Runs the proceed button of a two-step time dialog in ClassesActivity. The first click checks the
 * start time and, if it is in range, swaps the start picker for the end picker. The next click
 * checks the end time and, if it is valid, saves the period to the activity's preferences editor
 * and relaunches ClassesActivity. The step is chosen only by whether startTimePicker is visible,
 * and both times are read as "hh:mm aa" text from placeholderText and placeholderTextTwo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class ClassesTimeProceedListener implements View.OnClickListener {
    public final ClassesActivity activity;

    public ClassesTimeProceedListener(ClassesActivity classesActivity) {
        this.activity = classesActivity;
    }

    @Override
    public void onClick(View view) {
        // A visible start picker means step one. Times parsed with only hour, minute and AM/PM all
        // land on the same calendar day, so comparing getTime() compares clock times: "08:00 AM"
        // is rejected, while "08:30 AM" and "06:00 PM" pass.
        if (activity.startTimePicker.getVisibility() == View.VISIBLE) {
            ClassesActivity classesActivity = activity;
            Objects.requireNonNull(classesActivity);
            boolean startTimeValid = true;
            try {
                Date startTime = new SimpleDateFormat("hh:mm aa").parse(classesActivity.placeholderText);
                Date earliestStart = new SimpleDateFormat("hh:mm aa").parse("08:30 AM");
                Date latestStart = new SimpleDateFormat("hh:mm aa").parse("06:00 PM AM");
                if (startTime.getTime() < earliestStart.getTime()) {
                    AppUtils.showOkDialog("Start time can't be less than 08:30 AM", classesActivity);
                    startTimeValid = false;
                } else if (startTime.getTime() > latestStart.getTime()) {
                    AppUtils.showOkDialog("Start time can't be greater than 06:00 PM", classesActivity);
                    startTimeValid = false;
                }
            } catch (ParseException e) {
                AppUtils.showOkDialog(e.getMessage(), classesActivity);
                e.printStackTrace();
                startTimeValid = false;
            }
            // On success the labels become the end-step title and a back action. On failure or a
            // parse error the start picker stays, so the user can correct the time.
            if (startTimeValid) {
                this.activity.startTimePicker.setVisibility(View.GONE);
                this.activity.endTimePicker.setVisibility(View.VISIBLE);
                this.activity.spareLabelG.setText("Select End Time");
                this.activity.spareLabelI.setText("Back");
                return;
            }
            return;
        }
        ClassesActivity classesActivity2 = activity;
        Objects.requireNonNull(classesActivity2);
        boolean endTimeValid = false;
        try {
            Date startTime = new SimpleDateFormat("hh:mm aa").parse(classesActivity2.placeholderText);
            Date endTime = new SimpleDateFormat("hh:mm aa").parse(classesActivity2.placeholderTextTwo);
            Date earliestEnd = new SimpleDateFormat("hh:mm aa").parse("08:30 AM");
            Date latestEnd = new SimpleDateFormat("hh:mm aa").parse("06:00 PM");
            // The checks run in this order, so at most one dialog is shown. Equal start and end
            // times pass, e.g. "10:00 AM" to "10:00 AM".
            if (startTime.getTime() > endTime.getTime()) {
                AppUtils.showOkDialog("Start time can't be greater than end time", classesActivity2);
            } else if (endTime.getTime() < earliestEnd.getTime()) {
                AppUtils.showOkDialog("End time can't be less than 08:30 AM", classesActivity2);
            } else if (endTime.getTime() > latestEnd.getTime()) {
                AppUtils.showOkDialog("End time can't be greater than 06:00 PM", classesActivity2);
            } else {
                endTimeValid = true;
            }
        } catch (ParseException e) {
            AppUtils.showOkDialog(e.getMessage(), classesActivity2);
            e.printStackTrace();
        }
        // The period id joins both texts with a hyphen, e.g. "09:00 AM-10:00 AM". commit() writes
        // synchronously before the dialog is dismissed and the activity is started again.
        if (endTimeValid) {
            this.activity.preferencesEditor.putString("flag", "Subjects");
            this.activity.preferencesEditor.putString("periodId", this.activity.placeholderText + "-" + this.activity.placeholderTextTwo);
            this.activity.preferencesEditor.putString("periodName", "Select Classes");
            this.activity.preferencesEditor.commit();
            this.activity.auxiliaryGroupOne.dismiss();
            this.activity.startActivity(new Intent(this.activity, ClassesActivity.class));
        }
    }
}
