/*
 * Robolectric tests walk the teacher's lesson-completion chain, where each level (medium, class,
 * section, period, subject, lessons) is a fresh ClassesActivity started by the one before it. Each
 * test starts the server in setUp and logs in through openChain. It then moves down with tap
 * followed by shown, in that order, because shown looks for the activity the previous screen
 * started and then waits until its rows are bound. The assertions read each step's heading and row
 * labels, the ids left in the "SIMS_AP" preferences and the records the server stored.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sims.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import schoolserver.SchoolServer;

/** The teacher's selection chain and the period status. */
@RunWith(RobolectricTestRunner.class)
public class ClassesActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** teacher01 (who granted the app's permissions) logs in and taps the classes tile. */
    static ClassesActivity openChain() {
        // Permissions are granted on the application shadow before login, so the screens reached
        // from here see them as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity dashboard = TestSupport.login("teacher01", "Teach@01");
        // Position 1 is the second dashboard tile, which for this teacher starts ClassesActivity,
        // as DashboardActivityTest checks.
        tap(dashboard, 1);
        return shown(dashboard);
    }

    /** Taps the row at position of the screen's list. */
    static void tap(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewId);
        // Robolectric does no layout on its own, and without a measured and laid-out list
        // findViewHolderForAdapterPosition returns null; the 10000-pixel height leaves room for a
        // holder on every row, including the last special class period.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        // A position with no bound holder gives null here, so tapping past the end fails with a
        // NullPointerException instead of passing silently.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The chain step that the screen starts, once its rows have loaded. */
    static ClassesActivity shown(Activity from) {
        ClassesActivity step = TestSupport.startNext(from, ClassesActivity.class);
        // The adapter is set only once the step's rows are available, so waiting on it keeps later
        // taps and name reads from seeing an empty list.
        TestSupport.waitFor(() -> step.adapter != null);
        return step;
    }

    static List<String> names(ClassesActivity step) {
        List<String> names = new ArrayList<>();
        for (ArrayList<String> row : step.rows) {
            // Element 1 of each row is the label the tests compare, for example "Telugu" and
            // "English" on the mediums step.
            names.add(row.get(1));
        }
        return names;
    }

    /** Telugu medium, class VI, section A: the periods. */
    static ClassesActivity toPeriods() {
        ClassesActivity mediums = openChain();
        // Position 0 at each of the three levels picks the first medium, class and section.
        tap(mediums, 0);
        ClassesActivity classes = shown(mediums);
        tap(classes, 0);
        ClassesActivity sections = shown(classes);
        tap(sections, 0);
        return shown(sections);
    }

    /** From the periods: the first period conducted, Mathematics; the lessons. */
    static ClassesActivity toLessons(ClassesActivity periods) {
        tap(periods, 0);
        // Tapping a period only selects it; clicking spareLabelK then opens the subjects, where
        // position 1 is the second of English, Mathematics, Science.
        periods.spareLabelK.performClick();
        ClassesActivity subjects = shown(periods);
        tap(subjects, 1);
        return shown(subjects);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
    }

    @Test
    public void classesTileOpensTheChainAndBackStepsBackOneLevel() {
        ClassesActivity mediums = openChain();
        assertEquals("Mediums", mediums.headingView.getText().toString());
        assertEquals(Arrays.asList("Telugu", "English"), names(mediums));
        tap(mediums, 1);
        ClassesActivity classes = shown(mediums);
        assertEquals("Classes", classes.headingView.getText().toString());
        assertEquals(Arrays.asList("VI", "VII"), names(classes));
        tap(classes, 1);
        ClassesActivity sections = shown(classes);
        assertEquals(Arrays.asList("A"), names(sections));
        tap(sections, 0);
        ClassesActivity periods = shown(sections);
        assertEquals("09:30-10:15", names(periods).get(0));
        assertEquals("Special Class", names(periods).get(names(periods).size() - 1));
        // Tapping a period row does not leave the screen; it writes the chosen period's time range
        // into the status prompt.
        tap(periods, 1);
        assertEquals("Select Period-10:15-11:00 Status", periods.spareLabelJ.getText().toString());
        periods.spareLabelK.performClick();
        ClassesActivity subjects = shown(periods);
        assertEquals(Arrays.asList("English", "Mathematics", "Science"), names(subjects));
        tap(subjects, 2);
        RecyclerView subjectList = subjects.findViewById(R.id.recyclerViewId);
        assertEquals("Subject-1", ((TextView) subjectList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.subject_type)).getText().toString());
        ClassesActivity lessons = shown(subjects);
        assertEquals("Lessons", lessons.headingView.getText().toString());
        assertEquals(Arrays.asList("Nutrition in Plants"), names(lessons));
        // The five values are the ids saved as each level was chosen, read in chain order: medium,
        // class, section, period, subject.
        assertEquals(Arrays.asList("2", "7", "1", "62", "5"), Arrays.asList(prefs().getString("mediumId", ""),
                prefs().getString("classId", ""), prefs().getString("sectionId", ""), prefs().getString("periodId", ""),
                prefs().getString("subjectId", "")));

        // Back on the lessons step finishes it and starts a new subjects step rather than
        // uncovering an earlier one, which is why shown is called on lessons and the subject rows
        // load again.
        lessons.onBackPressed();
        assertTrue(lessons.isFinishing());
        ClassesActivity back = shown(lessons);
        assertEquals("Subjects", back.headingView.getText().toString());
        assertEquals(Arrays.asList("English", "Mathematics", "Science"), names(back));
    }

    @Test
    public void periodNotConductedSendsTheRemarks() {
        ClassesActivity periods = toPeriods();
        tap(periods, 1);
        // spareLabelL reveals the remarks area; the first spareLabelM click with an empty field
        // must only set an error and send nothing.
        periods.spareLabelL.performClick();
        assertEquals(View.VISIBLE, periods.spareLayoutQ.getVisibility());
        periods.spareLabelM.performClick();
        assertEquals("Please enter remarks", String.valueOf(periods.inputEditText.getError()));

        periods.inputEditText.setText("Teacher on training");
        periods.spareLabelM.performClick();
        Dialog done = TestSupport.awaitDialog();
        assertEquals("Submitted Successfully", TestSupport.message(done));
        // A single stored record shows that the earlier click with blank remarks submitted
        // nothing.
        JsonArray stored = SchoolServer.data.table("TeachingSubmissions");
        assertEquals(1, stored.size());
        JsonObject submission = stored.get(0).getAsJsonObject();
        assertEquals("62", submission.get("PERIOD_ID").getAsString());
        assertEquals("N", submission.get("IS_CONDUCTED").getAsString());
        assertEquals("Teacher on training", submission.get("REMARKS").getAsString());
    }

    @Test
    public void specialClassTakesACustomTimeRange() {
        ClassesActivity periods = toPeriods();
        // The special class is the last period row, so its index comes from the row count.
        tap(periods, periods.rows.size() - 1);
        periods.startTimePicker.setHour(8);
        periods.startTimePicker.setMinute(0);
        // spareLabelH is pressed three times: at 08:00 it is refused with the minimum-time
        // message, at 09:00 it accepts the start and shows the end picker, and once the end is set
        // it opens the subjects.
        periods.spareLabelH.performClick();
        assertEquals("Start time can't be less than 08:30 AM", TestSupport.message(TestSupport.awaitDialog()));

        periods.startTimePicker.setHour(9);
        periods.spareLabelH.performClick();
        assertEquals(View.VISIBLE, periods.endTimePicker.getVisibility());
        periods.endTimePicker.setHour(9);
        periods.endTimePicker.setMinute(45);
        periods.spareLabelH.performClick();
        ClassesActivity subjects = shown(periods);
        assertEquals("Subjects", subjects.headingView.getText().toString());
        // For a special class the periodId preference holds the chosen range, here 09:00 AM-09:45
        // AM, instead of a period id.
        assertEquals("09:00 AM-09:45 AM", prefs().getString("periodId", ""));
    }

    @Test
    public void anUnknownStepRestartsTheChainAtMediums() {
        // The login gives the fresh activity below a session; the flag is then overwritten with a
        // value that is not one of the chain's steps.
        openChain();
        // What the lessons step leaves once the teaching methods screen has been opened.
        prefs().edit().putString("flag", "TeachingMethods").commit();
        // setup() takes the activity through create, start and resume, so it reads the stale flag
        // and itself starts the mediums step that shown picks up.
        ClassesActivity stale = Robolectric.buildActivity(ClassesActivity.class).setup().get();
        ClassesActivity mediums = shown(stale);
        assertEquals("Mediums", mediums.headingView.getText().toString());
    }
}
