/*
 * Robolectric tests of the head master's data entry. From the dashboard's first tile a school type
 * and a medium are chosen, then classes, and SelectedClassesActivity is started again for each
 * deeper level: a class, then its subjects. Every choice is made in a picker dialog of check
 * boxes. The tests check the screen rows, the tables of the app's local database read through
 * rows, and finally the server's stored submission. The helpers wait for progress dialogs to close
 * before tapping, because the rows are fetched from the test server.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import schoolserver.SchoolServer;

/** The head master's class, section, subject and teacher data entry and its submission. */
@RunWith(RobolectricTestRunner.class)
public class HeadMasterDataEntryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The rows of a query on the app's database, each column as text joined by "|". */
    static List<String> rows(SIMSDB database, String sql) {
        List<String> rows = new ArrayList<>();
        // The cursor is closed by the try block whether reading finishes or throws.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                // The builder is seeded with the first column, so that column must not be NULL;
                // later NULL columns are appended as the text null. For example, values 3, 1 and 6
                // give "3|1|6".
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The tick list of the picker dialog that a row tap opened. */
    static RecyclerView picker(SelectedClassesActivity screen) {
        // yes_no_rv is read only after the dialog is showing, because it belongs to the dialog the
        // row tap opened.
        TestSupport.waitFor(() -> screen.dialog != null && screen.dialog.isShowing());
        return screen.yes_no_rv;
    }

    /** Head master: school type "High School", medium "Telugu", the class dialog open. */
    static ClassesSelectionActivity openClassDialog() {
        DashboardActivity dashboard = TestSupport.login("hm23", "Head@23");
        // Position 0 is the head master's first tile, School Data Entry.
        dashboard.onItemClick(null, 0);
        ClassesSelectionActivity screen = TestSupport.startNext(dashboard, ClassesSelectionActivity.class);
        // Each step waits for what the next selection needs: four school types, then an enabled
        // medium spinner with three entries, then an enabled class selector once loading ends.
        TestSupport.waitFor(() -> screen.schoolTypeSpinner.getCount() == 4);
        screen.schoolTypeSpinner.setSelection(3);
        TestSupport.waitFor(() -> screen.mediumSpinner.isEnabled() && screen.mediumSpinner.getCount() == 3);
        screen.mediumSpinner.setSelection(1);
        TestSupport.waitFor(() -> screen.classSelectionTv.isEnabled() && !screen.progressDialog.isShowing());
        screen.classSelectionTv.performClick();
        return screen;
    }

    /** Class 6 chosen: the class overview of SelectedClassesActivity. */
    static SelectedClassesActivity chooseClass6() {
        ClassesSelectionActivity screen = openClassDialog();
        ((CheckBox) TestSupport.row(screen.classesRecyclerView, 0)).performClick();
        screen.proceedBtn.performClick();
        return TestSupport.startNext(screen, SelectedClassesActivity.class);
    }

    /** Taps the row, ticks the named entries of its picker (and unticks the others), proceeds. */
    static void pick(SelectedClassesActivity screen, int rowPosition, String... ticked) {
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
        TestSupport.row(screen.selected_classes_rv, rowPosition).performClick();
        RecyclerView picker = picker(screen);
        for (int i = 0; i < picker.getAdapter().getItemCount(); i++) {
            CheckBox box = (CheckBox) TestSupport.row(picker, i);
            // A box is clicked only when its state differs from whether its label is in ticked, so
            // afterwards exactly the named entries are ticked: a saved entry that is named stays
            // ticked, and one that is not gets unticked.
            if (box.isChecked() != Arrays.asList(ticked).contains(box.getText().toString())) {
                box.performClick();
            }
        }
        // proceed_btn is looked up in the dialog's view, since it is part of the picker and not of
        // the activity layout.
        screen.dialog.findViewById(R.id.proceed_btn).performClick();
    }

    static String status(SelectedClassesActivity screen, int position) {
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
        return ((TextView) TestSupport.row(screen.selected_classes_rv, position).findViewById(R.id.row_status_tv)).getText().toString();
    }

    @Test
    public void chosenClassesAreSavedAndOpenTheClassOverview() {
        ClassesSelectionActivity screen = openClassDialog();
        // Proceeding with nothing ticked must only show the warning and start nothing.
        screen.proceedBtn.performClick();
        assertEquals("Please select at least one class", TestSupport.message(TestSupport.awaitDialog()));

        ((CheckBox) TestSupport.row(screen.classesRecyclerView, 0)).performClick();
        screen.proceedBtn.performClick();
        SelectedClassesActivity overview = TestSupport.startNext(screen, SelectedClassesActivity.class);

        // Both classes offered are stored, the chosen one with classFlag Y and the other with N,
        // while the overview lists only the chosen class.
        assertEquals("[3|1|6|Class 6|Y, 3|1|7|Class 7|N]",
                rows(overview.database, "SELECT schoolType, medium, classId, className, classFlag FROM hm_class_details").toString());
        assertEquals("Class 6", ((TextView) TestSupport.row(overview.selected_classes_rv, 0).findViewById(R.id.row_title_tv)).getText().toString());
        assertEquals(1, overview.selected_classes_rv.getAdapter().getItemCount());
    }

    @Test
    public void sectionsSubjectsAndTeachersAreSavedShownAgainAndRemoved() {
        SelectedClassesActivity overview = chooseClass6();
        pick(overview, 0, "A");
        SelectedClassesActivity subjects = TestSupport.startNext(overview, SelectedClassesActivity.class);
        // After a section is picked, the next screen lists the class's three subjects, each first
        // marked as having no teachers.
        assertEquals(3, subjects.selected_classes_rv.getAdapter().getItemCount());
        assertEquals(subjects.getString(R.string.hm_teachers_not_assigned), status(subjects, 0));

        pick(subjects, 0, "Lakshmi Devi");
        SelectedClassesActivity again = TestSupport.startNext(subjects, SelectedClassesActivity.class);
        assertEquals(again.getString(R.string.hm_teachers_assigned), status(again, 0));
        assertEquals("[6|1|A]", rows(again.database, "SELECT classId, sectionId, sectionName FROM hm_section_details").toString());
        assertEquals("[6|4|Mathematics, 6|5|Science, 6|3|English]",
                rows(again.database, "SELECT classId, subjectId, subjectName FROM hm_subject_details").toString());
        assertEquals("[3|teacher01|Y]", rows(again.database, "SELECT subjectId, teacherId, teacherFlag FROM hm_teacher_details").toString());

        // The saved teacher comes ticked; unticking it for another removes its row.
        pick(again, 0, "Mohan Das");
        SelectedClassesActivity last = TestSupport.startNext(again, SelectedClassesActivity.class);
        // The replacement leaves one teacher row for the subject, now holding the other teacher.
        assertEquals("[3|teacher02]", rows(last.database, "SELECT subjectId, teacherId FROM hm_teacher_details").toString());
    }

    @Test
    public void wholeEntryIsSubmittedStoredAndTheTeacherSeesTheAssignedSubject() {
        SelectedClassesActivity screen = chooseClass6();
        pick(screen, 0, "A");
        // Each pass starts the screen the previous pick opened and assigns a teacher to the next
        // subject row, so all three subjects have teachers when the loop ends.
        for (int subject = 0; subject < 3; subject++) {
            screen = TestSupport.startNext(screen, SelectedClassesActivity.class);
            pick(screen, subject, subject == 0 ? "Lakshmi Devi" : "Mohan Das");
        }
        SelectedClassesActivity overview = TestSupport.startNext(screen, SelectedClassesActivity.class);
        // The submit button is awaited because it appears only once every subject has a teacher,
        // and the class row then shows the completed status.
        TestSupport.waitFor(() -> overview.submit.getVisibility() == View.VISIBLE);
        assertEquals(overview.getString(R.string.hm_class_completed), status(overview, 0));

        overview.submit.performClick();
        Dialog done = TestSupport.awaitDialog();
        assertEquals("Submitted Successfully", TestSupport.message(done));
        JsonObject stored = SchoolServer.data.table("hmDataEntry").get(0).getAsJsonObject();
        assertEquals("6", stored.get("Class").getAsString());
        assertEquals("[{\"SECTION_ID\":\"1\"}]", stored.get("Sections").toString());
        assertEquals("teacher01", stored.getAsJsonArray("Subjects").get(0).getAsJsonObject().getAsJsonArray("Teachers")
                .get(0).getAsJsonObject().get("TEACHER_ID").getAsString());
        // The submission also writes a local registration record with savedFlag U.
        assertEquals("[28130100101|hm23|3|1|U]",
                rows(overview.database, "SELECT schoolId, userId, schoolType, medium, savedFlag FROM hm_registration_saved_details").toString());
        TestSupport.click(done, DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog returns to the class selection screen.
        TestSupport.startNext(overview, ClassesSelectionActivity.class);

        DashboardActivity teacher = TestSupport.login("teacher01", "Teach@01");
        // A new AppModule opens the app's database after the teacher's login; the single distinct
        // row shows the teacher received only the subject assigned at row 0.
        assertEquals("[6|1|3|English]", rows(new AppModule(teacher).provideDatabase(),
                "SELECT DISTINCT class_id, medium_id, subject_id, subject_name FROM subject_details").toString());
    }

    @Test
    public void expiredSessionWhileFetchingSubjectsLeadsBackToLogin() {
        SelectedClassesActivity overview = chooseClass6();
        // Clearing the server's sessions after reaching the overview makes the subject fetch,
        // which starts when a section is picked, come back as expired.
        SchoolServer.data.sessions.clear();
        pick(overview, 0, "A");
        Dialog expired = TestSupport.awaitDialog();
        assertEquals("Your session has expired. Please login again.", TestSupport.message(expired));
        TestSupport.click(expired, DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestSupport.nextStarted(overview).getComponent().getClassName().endsWith("LoginActivity"));
    }
}
