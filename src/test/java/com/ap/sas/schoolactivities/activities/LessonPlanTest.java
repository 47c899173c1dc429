/*
 * Exercises the teacher's lesson preparation screen and the resubmission of rejected plans under
 * Robolectric, checking the lessonPlans rows in SchoolServer.data after each submit. Each test
 * logs in as teacher01. open taps dashboard item 0 and waits for the mediums, and chooseLesson
 * walks the spinner chain, where each choice fills the next spinner. pickDate and takePhoto drive
 * the date dialog and the capture dialog with the camera. The static helpers items, choose, rows,
 * rowViews, plans and fields are also imported by LessonApprovalTest, so changing their signatures
 * or waits affects both classes.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sims.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

/**
 * The teacher prepares a lesson plan, which the server keeps pending for the head master;
 * a plan the head master rejected is corrected and resubmitted.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonPlanTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void teacherPreparesALessonPlanAndItIsPendingForTheHeadMaster() throws Exception {
        LessonPreparationActivity screen = open();
        chooseLesson(screen);
        // Sections and topics were filled while chooseLesson ran; these lists show what it picked
        // from.
        assertEquals(List.of("Select One", "A", "B"), items(screen.sectionSpinner));
        assertEquals(List.of("Select One", "Comparing Numbers", "Large Numbers in Practice"), items(screen.topicSpinner));
        // The month is zero-based, as DatePickerDialog.updateDate expects, so 6 is July: the row
        // stores 1-7-2024 and 12-7-2024.
        pickDate(screen.startDatePickerIcon, 2024, 6, 1);
        pickDate(screen.endDatePickerIcon, 2024, 6, 12);
        screen.allocatedPeriodsEditText.setText("8");
        takePhoto(screen, screen.captureImageView1);

        screen.submitButton.performClick();
        assertEquals("Lesson plan submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        // The values read in order are STATUS Pending, MEDIUM_ID 1, CLASS_ID 6, SECTION_ID 1,
        // SUBJECT_ID 4, LESSON_ID 1, ALLOTTED_PERIODS 8 and the two dates, followed by 1 image
        // from the single takePhoto. The new plan is at index 3, after the three rows that the
        // refusal test counts.
        assertEquals("Pending 1 6 1 4 1 8 1-7-2024 12-7-2024 1", fields(plans().get(3),
                "STATUS", "MEDIUM_ID", "CLASS_ID", "SECTION_ID", "SUBJECT_ID", "LESSON_ID", "ALLOTTED_PERIODS",
                "TEACHING_START_DATE", "TEACHING_END_DATE") + " " + plans().get(3).getAsJsonArray("IMAGES").size());
    }

    @Test
    public void photoIsKeptWhenTheScreenIsRebuiltWhileTheCameraIsOpen() throws Exception {
        LessonPreparationActivity screen = open();
        // Storage is reported available before the capture click; the dialog's positive button
        // then starts the camera intent taken below.
        TestSupport.storage(true, 400);
        screen.captureImageView1.performClick();
        TestSupport.click(TestSupport.awaitDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent camera = TestSupport.nextStarted(screen);
        // The system drops the screen while the camera is open and builds it again from its saved state.
        Bundle saved = new Bundle();
        // The bundle is filled by the first screen and handed to setup(saved), so rebuilt is a new
        // activity restored only from saved state.
        screen.onSaveInstanceState(saved);
        LessonPreparationActivity rebuilt = Robolectric.buildActivity(LessonPreparationActivity.class, screen.getIntent()).setup(saved).get();

        // The picture goes into the file named by the camera intent's "file" extra before the
        // result is delivered.
        TestSupport.writePhoto((File) camera.getExtras().get("file"));
        // The result goes to rebuilt, not to screen. A non-empty hmApprovedCopy1 shows that the
        // photo's target survived the rebuild.
        shadowOf(rebuilt).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling runs the main-looper work queued by the result before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rebuilt.hmApprovedCopy1.isEmpty());
    }

    @Test
    public void missingChoiceEmptyPeriodsAndNoPhotoAreRefused() {
        LessonPreparationActivity screen = open();
        // With nothing chosen, the medium check comes first and is shown as a dialog.
        screen.submitButton.performClick();
        assertEquals("Please select a medium", TestSupport.message(TestSupport.awaitDialog()));
        chooseLesson(screen);
        screen.submitButton.performClick();
        // Empty periods are reported as an error on the field, not as a dialog.
        assertEquals("Please enter the number of periods allotted", String.valueOf(screen.allocatedPeriodsEditText.getError()));
        screen.allocatedPeriodsEditText.setText("8");
        screen.submitButton.performClick();
        assertEquals("Please capture an HM approved lesson copy", TestSupport.message(TestSupport.awaitDialog()));
        // None of the refused submits added a row: the table still holds its three rows.
        assertEquals(3, plans().size());
    }

    @Test
    public void rejectedPlanShowsTheRemarksAndIsResubmittedAsPending() throws Exception {
        DashboardActivity dashboard = TestSupport.login("teacher01", "Teach@01");
        dashboard.onItemClick(null, 2);
        RejectedLessonPlansActivity list = TestSupport.startNext(dashboard, RejectedLessonPlansActivity.class);
        // Before the head master test's rejection, the teacher has a single rejected plan.
        assertEquals(List.of("Integers"), rows(list.lessonPlanRecyclerView, R.id.rejected_lesson_name_tv));
        // Tapping the first row opens that plan's resubmission screen.
        list.lessonPlanRecyclerView.getChildAt(0).performClick();

        RejectedPlansSubmit plan = TestSupport.startNext(list, RejectedPlansSubmit.class);
        assertEquals(List.of("Are the teaching methods suitable for the lesson and the class?",
                "Are assessment activities planned for the lesson?"), rows(plan.planRecyclerView, R.id.question_tv));
        // There is one HM remark per rejected question, in the same order as the questions above.
        assertEquals(List.of("Add group work on number lines", "Plan a short quiz"), rows(plan.planRecyclerView, R.id.hm_remarks_tv));
        plan.remarksEditText.setText("Group work and a quiz added");
        takePhoto(plan, plan.firstImageView);
        plan.submitButton.performClick();
        android.app.Dialog done = TestSupport.awaitDialog();
        assertEquals("Lesson plan resubmitted successfully", TestSupport.message(done));
        // OK on the success dialog returns to the rejected list, which is read again below.
        TestSupport.click(done, DialogInterface.BUTTON_POSITIVE);

        RejectedLessonPlansActivity after = TestSupport.startNext(plan, RejectedLessonPlansActivity.class);
        // The list is now empty because the resubmitted plan is no longer rejected.
        assertEquals(List.of(), rows(after.lessonPlanRecyclerView, R.id.rejected_lesson_name_tv));
        // Integers is the third lessonPlans row; it is Pending again and carries the teacher's
        // remark.
        assertEquals("Pending Group work and a quiz added", fields(plans().get(2), "STATUS", "TEACHER_REMARKS"));
    }

    @Test
    public void expiredSessionSendsTheTeacherBackToLogin() {
        DashboardActivity dashboard = TestSupport.login("teacher01", "Teach@01");
        // Every server session is removed after login, so the rejected list's request fails its
        // session check, and the dialog below reports it.
        SchoolServer.data.sessions.clear();
        dashboard.onItemClick(null, 2);
        RejectedLessonPlansActivity list = TestSupport.startNext(dashboard, RejectedLessonPlansActivity.class);
        android.app.Dialog expired = TestSupport.awaitDialog();
        assertEquals("Your session has expired. Please login again.", TestSupport.message(expired));
        TestSupport.click(expired, DialogInterface.BUTTON_POSITIVE);
        // OK on the expiry dialog starts the login screen from the list.
        TestSupport.startNext(list, LoginActivity.class);
    }

    static LessonPreparationActivity open() {
        DashboardActivity dashboard = TestSupport.login("teacher01", "Teach@01");
        // Dashboard item 0 is lesson preparation for this login.
        dashboard.onItemClick(null, 0);
        LessonPreparationActivity screen = TestSupport.startNext(dashboard, LessonPreparationActivity.class);
        // The screen is returned only once the mediums have arrived, because every chooseLesson
        // step starts from them.
        TestSupport.waitFor(() -> screen.mediumSpinner.getCount() > 1);
        return screen;
    }

    /** Telugu, class VI, section A, Mathematics, "Knowing Our Numbers", its first topic: each choice fills the next spinner. */
    static void chooseLesson(LessonPreparationActivity screen) {
        assertEquals(List.of("Select One", "Telugu", "English"), items(screen.mediumSpinner));
        choose(screen.mediumSpinner, "Telugu", screen.classSpinner);
        assertEquals(List.of("Select One", "VI", "VII"), items(screen.classSpinner));
        choose(screen.classSpinner, "VI", screen.subjectSpinner);
        // Section is chosen without waiting on another spinner; its choices are taken as present
        // once the class choice has filled the subjects.
        choose(screen.sectionSpinner, "A", null);
        assertEquals(List.of("Select One", "English", "Mathematics", "Science"), items(screen.subjectSpinner));
        choose(screen.subjectSpinner, "Mathematics", screen.lessonSpinner);
        assertEquals(List.of("Select One", "Knowing Our Numbers", "Whole Numbers"), items(screen.lessonSpinner));
        // Picking the lesson waits for the topic spinner, which is filled only for that lesson.
        choose(screen.lessonSpinner, "Knowing Our Numbers", screen.topicSpinner);
        choose(screen.topicSpinner, "Comparing Numbers", null);
    }

    /**
     * Reads every entry, Select One included, through String.valueOf, so tests compare labels as
     * shown text.
     */
    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    /** Picks the item as the user does; waits until the next spinner has its choices. */
    static void choose(Spinner spinner, String item, Spinner next) {
        // indexOf gives -1 for a label not in the spinner, and that value is passed to
        // setSelection unchanged.
        spinner.setSelection(items(spinner).indexOf(item));
        // Idling the main looper runs the selection listener that loads the next spinner's
        // choices.
        shadowOf(Looper.getMainLooper()).idle();
        if (next != null) {
            // The next spinner must be both enabled and past its Select One entry before the
            // caller moves on.
            TestSupport.waitFor(() -> next.isEnabled() && next.getCount() > 1);
        }
    }

    static void pickDate(View icon, int year, int month, int day) {
        icon.performClick();
        // The icon's click is expected to have shown a DatePickerDialog as the latest dialog; the
        // month passed is zero-based.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        TestSupport.click(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** "Capture a photo" for the slot: the device's storage has room, and the camera hands back its picture. */
    static void takePhoto(Activity screen, View slot) throws Exception {
        TestSupport.storage(true, 400);
        slot.performClick();
        // The positive button of the capture dialog chooses the camera, and TestSupport.takePhoto
        // then hands the picture back to the screen.
        TestSupport.click(TestSupport.awaitDialog(), DialogInterface.BUTTON_POSITIVE);
        TestSupport.takePhoto(screen);
    }

    /** The texts of the view in each row of the list, once it is filled. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rowViews(list)) {
            // Each row must hold a TextView with textId; the text is read from whatever rowViews
            // laid out.
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The rows of the list once it is filled, laid out tall enough to show every row. */
    static List<View> rowViews(RecyclerView list) {
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // RecyclerView creates row views only during layout, and only as many as fit, so an exact
        // 480 by 4000 size lays out every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<JsonObject> plans() {
        List<JsonObject> plans = new ArrayList<>();
        // Rows are copied in table order, so tests pick a plan by its position, such as get(3) for
        // a newly added plan.
        SchoolServer.data.table("lessonPlans").forEach(plan -> plans.add(plan.getAsJsonObject()));
        return plans;
    }

    /**
     * Joins the named values with single spaces; STATUS and TEACHER_REMARKS give "Pending Group
     * work and a quiz added". A missing key makes row.get return null, and getAsString then
     * throws.
     */
    static String fields(JsonObject row, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(row.get(key).getAsString());
        }
        return String.join(" ", values);
    }
}
