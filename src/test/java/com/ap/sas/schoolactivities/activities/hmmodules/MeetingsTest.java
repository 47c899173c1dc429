/*
 * Tests three meeting records from the head master's and teacher's dashboards: the parent teacher
 * meeting, the HM versus parent committee meeting and the student teacher interaction. Each
 * success test fills the form through the screen, using the package's Screens helpers for date,
 * agenda answers and photo. It then asserts that exactly one row was stored in the server's table,
 * with the date stored as day 1, month and year from the picked date. Each refusal test walks the
 * validation messages in the order the screen raises them and checks that the table stays empty.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sims.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolServer;

/** Parent teacher meeting, HM meeting vs parent committee meeting, student teacher interaction. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.storage(true, 100);
    }

    /**
     * Fails unless exactly one row was stored, so both a missing and a repeated submission are
     * caught. Returns that row.
     */
    private static JsonObject stored(String table) {
        JsonArray rows = SchoolServer.data.table(table);
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }

    @Test
    public void headMasterRecordsParentTeacherMeeting() throws Exception {
        PTMActivity ptm = TestSupport.openTile("hm23", "Head@23", 2, PTMActivity.class);
        // The three feedback fields are built once the teachers have loaded, so the test waits for
        // all three before typing.
        TestSupport.waitFor(() -> ptm.feedbackLayout.getChildCount() == 3);
        // The returned array's elements 1 and 2 feed the stored date: a month of 3 gives "1-03-"
        // followed by the year.
        int[] date = Screens.pickFirstOfMonth(ptm.datePickerButton);
        ptm.maleParentsInput.setText("12");
        ptm.femaleParentsInput.setText("15");
        ptm.teachersInput.setText("3");
        Screens.answerAll(ptm.agendaRecycler, R.id.agenda_yes_rb);
        for (int i = 0; i < 3; i++) {
            ((EditText) ptm.feedbackLayout.getChildAt(i)).setText("Explained the progress " + i);
        }
        ptm.photoView.performClick();
        Screens.takePhoto(ptm, 30);
        Screens.assertShowsUprightPhoto(ptm.photoView);
        ptm.submitButton.performClick();

        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject meeting = stored("ptm_submissions");
        assertEquals(String.format("1-%02d-%d", date[1], date[2]), meeting.get("Date").getAsString());
        // The total is the sum of male and female parents: 12 + 15 = 27.
        assertEquals("27", meeting.get("NO_OF_PARENTS_ATTENDED_TOTAL").getAsString());
        // Every agenda item was answered yes, so item 3 is stored as Y. There is one feedback
        // entry per teacher, in field order.
        assertEquals("Y", meeting.getAsJsonArray("AGENDA_ITEMS").get(3).getAsJsonObject().get("CHOICE").getAsString());
        assertEquals(3, meeting.getAsJsonArray("TEACHER_WISE_FEEDBACK").size());
        assertEquals("Explained the progress 1", meeting.getAsJsonArray("TEACHER_WISE_FEEDBACK").get(1).getAsJsonObject().get("FEEDBACK").getAsString());
    }

    @Test
    public void parentTeacherMeetingRefusesMissingInput() throws Exception {
        PTMActivity ptm = TestSupport.openTile("hm23", "Head@23", 2, PTMActivity.class);
        TestSupport.waitFor(() -> ptm.feedbackLayout.getChildCount() == 3);
        // The validation order shown is: male parents as a field error, then an unanswered agenda
        // item, then the first teacher's feedback, then the photo.
        ptm.submitButton.performClick();
        assertEquals("Male parents count should not be empty", String.valueOf(ptm.maleParentsInput.getError()));
        ptm.maleParentsInput.setText("12");
        ptm.femaleParentsInput.setText("15");
        ptm.teachersInput.setText("3");
        ptm.submitButton.performClick();
        assertTrue(TestSupport.message(TestSupport.awaitDialog()).startsWith("Please select Yes/No option for "));
        Screens.answerAll(ptm.agendaRecycler, R.id.agenda_no_rb);
        ptm.submitButton.performClick();
        assertEquals("Please enter feedback on " + ptm.teachers.get(0).getTeacherName(), TestSupport.message(TestSupport.awaitDialog()));
        for (int i = 0; i < 3; i++) {
            ((EditText) ptm.feedbackLayout.getChildAt(i)).setText("Good");
        }
        ptm.submitButton.performClick();
        assertEquals("Please capture an Image of Parent Teacher meeting", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("ptm_submissions").size());
    }

    @Test
    public void teacherRecordsHmMeetingVsParentCommitteeMeeting() throws Exception {
        // Tile index 3 on teacher01's dashboard opens this screen, which shows 21 existing parent
        // committee members.
        HM_PCmeeting pcm = TestSupport.openTile("teacher01", "Teach@01", 3, HM_PCmeeting.class);
        assertEquals("21", pcm.pcMemCountView.getText().toString());
        int[] date = Screens.pickFirstOfMonth(pcm.datePickerButton);
        pcm.pcMemAttendedInput.setText("19");
        Screens.answerAll(pcm.agendaRecycler, R.id.agenda_yes_rb);
        pcm.discussionInput.setText("Repairs of the toilets");
        pcm.photoView.performClick();
        Dialog choice = TestSupport.awaitDialog();
        // Tapping the photo first asks for a choice. The positive button leads on to the camera
        // step.
        TestSupport.click(choice, Dialog.BUTTON_POSITIVE);
        Screens.takePhoto(pcm, 30);
        Screens.assertShowsUprightPhoto(pcm.photoView);
        pcm.submitButton.performClick();

        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject meeting = stored("pcm_submissions");
        assertEquals(String.format("1-%02d-%d", date[1], date[2]), meeting.get("Date").getAsString());
        // The attendance typed in and the submitting user ID are both sent.
        assertEquals("19", meeting.get("NO_0F_PC_MEMBERS_COUNT").getAsString());
        assertEquals("teacher01", meeting.get("SUBMITTED_BY").getAsString());
    }

    @Test
    public void hmMeetingVsParentCommitteeMeetingRefusesMissingInput() throws Exception {
        HM_PCmeeting pcm = TestSupport.openTile("teacher01", "Teach@01", 3, HM_PCmeeting.class);
        pcm.pcMemAttendedInput.setText("17");
        // Attendance must lie between 18 and the existing count of 21: 17 and 22 are refused with
        // field errors, and 21 is accepted.
        pcm.submitButton.performClick();
        assertEquals("PC members count should not be less than 18", String.valueOf(pcm.pcMemAttendedInput.getError()));
        pcm.pcMemAttendedInput.setText("22");
        pcm.submitButton.performClick();
        assertEquals("PC members count should not be greater than existing PC member count", String.valueOf(pcm.pcMemAttendedInput.getError()));
        pcm.pcMemAttendedInput.setText("21");
        Screens.answerAll(pcm.agendaRecycler, R.id.agenda_no_rb);
        pcm.submitButton.performClick();
        assertEquals("Discussion should not be empty", String.valueOf(pcm.discussionInput.getError()));
        pcm.discussionInput.setText("None");
        pcm.submitButton.performClick();
        assertEquals("Please capture an Image of Parent Teacher meeting", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("pcm_submissions").size());
    }

    @Test
    public void headMasterRecordsStudentTeacherInteraction() {
        // The same tile index 3 opens the student teacher interaction screen on hm23's dashboard.
        StudentTeacherInteractionActivity sti = TestSupport.openTile("hm23", "Head@23", 3, StudentTeacherInteractionActivity.class);
        int[] date = Screens.pickFirstOfMonth(sti.datePickerIcon);
        Screens.answerAll(sti.agendaRecyclerView, R.id.agenda_yes_rb);
        sti.submitButton.performClick();

        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject interaction = stored("sti_submissions");
        assertEquals(String.format("1-%02d-%d", date[1], date[2]), interaction.get("DATE").getAsString());
        // All five agenda answers are sent.
        assertEquals(5, interaction.getAsJsonArray("AGENDA_ITEMS").size());
    }

    @Test
    public void studentTeacherInteractionRefusesUnansweredQuestionExpiredSessionAndOffline() throws Exception {
        StudentTeacherInteractionActivity sti = TestSupport.openTile("hm23", "Head@23", 3, StudentTeacherInteractionActivity.class);
        sti.submitButton.performClick();
        // The message names the first unanswered question.
        assertEquals("Please select Yes/No option for " + sti.questions[0], TestSupport.message(TestSupport.awaitDialog()));

        Screens.answerAll(sti.agendaRecyclerView, R.id.agenda_no_rb);
        // With its sessions cleared the server no longer knows the login, and OK on the expiry
        // dialog starts LoginActivity.
        SchoolServer.data.sessions.clear();
        sti.submitButton.performClick();
        Dialog expired = TestSupport.awaitDialog();
        assertEquals("Your session has expired. Please login again.", TestSupport.message(expired));
        TestSupport.click(expired, Dialog.BUTTON_POSITIVE);
        assertEquals("com.ap.sas.schoolactivities.activities.LoginActivity", TestSupport.nextStarted(sti).getComponent().getClassName());

        // Offline, the submission is refused with a message, and no row is stored.
        TestSupport.goOffline();
        sti.submitButton.performClick();
        assertEquals("Please connect to internet to submit the data", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("sti_submissions").size());
    }
}
