/*
 * Drives the head master's lesson approval screens under Robolectric, starting each test from
 * TestSupport.startServer. open logs in as hm23 and taps dashboard item 1. openPlan narrows the
 * spinners to Telugu, VI and one subject, ticks the single plan and presses Proceed. answer clicks
 * Yes or No on each questionnaire row. The tests check spinner labels, whose bracketed numbers
 * count pending plans, the dialog messages, and the STATUS of lessonPlans rows, read back through
 * LessonPlanTest's plans and fields helpers.
 */
package com.ap.sas.schoolactivities.activities;

import static com.ap.sas.schoolactivities.activities.LessonPlanTest.choose;
import static com.ap.sas.schoolactivities.activities.LessonPlanTest.fields;
import static com.ap.sas.schoolactivities.activities.LessonPlanTest.items;
import static com.ap.sas.schoolactivities.activities.LessonPlanTest.plans;
import static com.ap.sas.schoolactivities.activities.LessonPlanTest.rowViews;
import static com.ap.sas.schoolactivities.activities.LessonPlanTest.rows;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.LpaQuestionActivity;
import com.ap.sims.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The head master sees the pending lesson plans by medium, class and subject, and answers a
 * plan's questionnaire to approve or reject it.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonApprovalTest {

    @Before
    public void setUp() throws Exception {
        // The expected counts, such as Telugu (2), depend on the state left by startServer at the
        // start of each test, not on changes made by earlier tests.
        TestSupport.startServer();
    }

    @Test
    public void headMasterSeesPendingCountsNarrowsAndSeesThePlans() {
        LessonApprovalActivity screen = open();
        assertEquals(List.of("Select One", "Telugu (2)"), items(screen.mediumSpinner));
        // choose waits until the class spinner has more than its Select One entry, so the next
        // assertion sees the classes filtered for Telugu.
        choose(screen.mediumSpinner, "Telugu (2)", screen.classSpinner);
        assertEquals(List.of("Select One", "VI (2)"), items(screen.classSpinner));
        choose(screen.classSpinner, "VI (2)", screen.subjectSpinner);
        // The subject counts add up to the class count: Science (1) plus English (1) gives the VI
        // (2) above.
        assertEquals(List.of("Select One", "Science (1)", "English (1)"), items(screen.subjectSpinner));
        // The subject is the last spinner, so there is nothing to wait on here; rows waits for the
        // list's adapter instead.
        choose(screen.subjectSpinner, "Science (1)", null);
        assertEquals(List.of("Food: Where Does It Come From?"), rows(screen.lessonRecyclerView, R.id.lesson_name_tv));
        assertEquals(List.of("teacher01"), rows(screen.lessonRecyclerView, R.id.teacher_id_tv));
    }

    @Test
    public void allAnsweredYesApprovesThePlanAndItLeavesTheCounts() {
        LpaQuestionActivity questions = openPlan("Science (1)");
        // Five answers click Yes on the first five rows; answer only touches as many rows as
        // choices are passed.
        answer(questions, "Y", "Y", "Y", "Y", "Y");
        questions.submitButton.performClick();
        Dialog done = TestSupport.awaitDialog();
        assertEquals("Submitted Successfully", TestSupport.message(done));
        TestSupport.click(done, DialogInterface.BUTTON_POSITIVE);

        // Pressing OK on the success dialog leads back to the approval screen, which reloads its
        // counts, so the wait below is needed before reading them.
        LessonApprovalActivity again = TestSupport.startNext(questions, LessonApprovalActivity.class);
        TestSupport.waitFor(() -> again.mediumSpinner.getCount() > 1);
        // Telugu drops from (2) to (1) because the approved plan no longer counts as pending.
        assertEquals(List.of("Select One", "Telugu (1)"), items(again.mediumSpinner));
        // The test expects the Science plan to be the first lessonPlans row, read by position.
        assertEquals("Approved", fields(plans().get(0), "STATUS"));
    }

    @Test
    public void unansweredQuestionIsRefusedAndANoWithRemarksRejectsThePlanToTheTeacher() {
        LpaQuestionActivity questions = openPlan("English (1)");
        // Submitting with no answers is refused, and the message names the first question.
        questions.submitButton.performClick();
        assertEquals("Please select Yes/No option for Are the learning outcomes of the lesson clearly stated?",
                TestSupport.message(TestSupport.awaitDialog()));
        // The third answer is No, and its row is the one that gets the remarks.
        answer(questions, "Y", "Y", "N", "Y", "Y");
        ((EditText) rowViews(questions.questionRecyclerView).get(2).findViewById(R.id.remarks_et)).setText("List the charts");
        // The remarks were typed into row index 2, the No row, before this submit.
        questions.submitButton.performClick();
        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        // The English plan is the second lessonPlans row; after a No it is Rejected, not Approved.
        assertEquals("Rejected", fields(plans().get(1), "STATUS"));

        DashboardActivity teacher = TestSupport.login("teacher01", "Teach@01");
        // Dashboard item 2 is the teacher's rejected plans list.
        teacher.onItemClick(null, 2);
        RejectedLessonPlansActivity rejected = TestSupport.startNext(teacher, RejectedLessonPlansActivity.class);
        // The plan just rejected comes first, ahead of Integers, which was already rejected.
        assertEquals(List.of("Who Did Patrick's Homework?", "Integers"), rows(rejected.lessonPlanRecyclerView, R.id.rejected_lesson_name_tv));
        // The head master's remark reaches the teacher as the HM remarks of the first rejected
        // question of the first plan.
        assertEquals("List the charts", rejected.lessonPlans.get(0).getRejqst().get(0).getHmRemarks());
    }

    static LessonApprovalActivity open() {
        DashboardActivity dashboard = TestSupport.login("hm23", "Head@23");
        // Dashboard item 1 is the lesson approval tile for this login.
        dashboard.onItemClick(null, 1);
        LessonApprovalActivity screen = TestSupport.startNext(dashboard, LessonApprovalActivity.class);
        // The mediums are loaded after the screen starts, so the spinner has only Select One until
        // they arrive.
        TestSupport.waitFor(() -> screen.mediumSpinner.getCount() > 1);
        return screen;
    }

    /** Telugu, class VI and the subject: its one pending plan ticked, Proceed opens the questionnaire. */
    static LpaQuestionActivity openPlan(String subject) {
        LessonApprovalActivity screen = open();
        choose(screen.mediumSpinner, "Telugu (2)", screen.classSpinner);
        choose(screen.classSpinner, "VI (2)", screen.subjectSpinner);
        choose(screen.subjectSpinner, subject, null);
        // After narrowing there is one plan, at row 0; it is ticked before Proceed is pressed.
        rowViews(screen.lessonRecyclerView).get(0).findViewById(R.id.lesson_cb).performClick();
        screen.proceedButton.performClick();
        return TestSupport.startNext(screen, LpaQuestionActivity.class);
    }

    static void answer(LpaQuestionActivity questions, String... choices) {
        List<View> rows = rowViews(questions.questionRecyclerView);
        for (int i = 0; i < choices.length; i++) {
            // Row i gets yes_rb for "Y" and no_rb for any other string. Rows past choices.length
            // stay unanswered, and more choices than rows would make rows.get throw.
            rows.get(i).findViewById(choices[i].equals("Y") ? R.id.yes_rb : R.id.no_rb).performClick();
        }
    }
}
