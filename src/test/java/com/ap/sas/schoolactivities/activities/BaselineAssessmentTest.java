package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sims.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;
import unnamed.DetailsForm;

/** Baseline assessment of a class and section's students against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaselineAssessmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // A phone tall enough to show the form below the class, section and student pickers.
        RuntimeEnvironment.setQualifiers("+h800dp");
    }

    /** Head master: class VI, section A chosen and its students loaded. */
    static BaselineAssessmentActivity openClassVIA() {
        DashboardActivity dashboard = TestSupport.login("hm23", "Head@23");
        // The dashboard's item click handler is called directly, with a null parent, at position
        // 6; startNext then fails unless that position opened BaselineAssessmentActivity.
        dashboard.onItemClick(null, 6);
        BaselineAssessmentActivity screen = TestSupport.startNext(dashboard, BaselineAssessmentActivity.class);
        // Waits for the class list (three entries) and for the progress dialog to close, so
        // position 1 exists when it is chosen.
        TestSupport.waitFor(() -> screen.classSpinner.getCount() == 3 && !screen.progressDialog.isShowing());
        screen.classSpinner.setSelection(1);
        // The section list is awaited after the class choice: the spinner must be enabled and hold
        // three entries before position 1 is chosen.
        TestSupport.waitFor(() -> screen.sectionSpinner.isEnabled() && screen.sectionSpinner.getCount() == 3);
        screen.sectionSpinner.setSelection(1);
        // Choosing the section fills assessmentItems with the students; the closed progress dialog
        // marks the end of that load.
        TestSupport.waitFor(() -> !screen.assessmentItems.isEmpty() && !screen.progressDialog.isShowing());
        return screen;
    }

    /** The names (with "*" for a submitted student) that the student picker lists. */
    static List<String> listed(BaselineAssessmentActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.secondaryRecyclerView;
        // The adapter is checked again on each pass because the screen drops it when a search
        // matches nobody, which yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = TestSupport.row(list, i);
            // The "*" is added when the row's status text is visible, as with "Anil Kumar*" after
            // a submission.
            names.add(((TextView) row.findViewById(R.id.student_name_tv)).getText()
                    + (row.findViewById(R.id.student_status_tv).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return names;
    }

    /** Opens the picker and the first student's form (Anil Kumar). */
    static BaselineAssessmentActivity openForm() {
        BaselineAssessmentActivity screen = openClassVIA();
        screen.studentsLayout.performClick();
        // Tapping row 0 opens that student's form; a set studentAdapter and a closed progress
        // dialog mean its questions have loaded.
        TestSupport.row(screen.secondaryRecyclerView, 0).performClick();
        TestSupport.waitFor(() -> screen.studentAdapter != null && !screen.progressDialog.isShowing());
        return screen;
    }

    static DetailsForm.SpinnerHolder holder(BaselineAssessmentActivity screen, int position) {
        TestSupport.row(screen.assessmentRecyclerView, position);
        // The cast holds for every row these tests use: heading, spinner, radio and text box rows
        // all come as a DetailsForm.SpinnerHolder.
        return (DetailsForm.SpinnerHolder) screen.assessmentRecyclerView.findViewHolderForAdapterPosition(position);
    }

    static BaselineDetails detail(BaselineAssessmentActivity screen, int position) {
        return screen.studentAdapter.details.get(position);
    }

    /** Chooses an option of the row's spinner (the bold one for a heading dropdown) as a user does. */
    static void choose(BaselineAssessmentActivity screen, int row, int option) {
        DetailsForm.SpinnerHolder holder = holder(screen, row);
        // Rows of input type Dropdown_H answer through boldSpinner, other dropdown rows through
        // spinner.
        Spinner spinner = detail(screen, row).getInputType().equals("Dropdown_H") ? holder.boldSpinner : holder.spinner;
        spinner.setSelection(option);
        // The wait ends once the screen has copied the item's label into the row's value:
        // choose(screen, 1, 1) waits until row 1's value is "Telugu".
        TestSupport.waitFor(() -> detail(screen, row).getValue().equals(spinner.getItemAtPosition(option)));
    }

    static List<String> options(Spinner spinner) {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            options.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return options;
    }

    @Test
    public void classAndSectionListTheStudentsAndSearchNarrowsThem() {
        BaselineAssessmentActivity screen = openClassVIA();
        screen.studentsLayout.performClick();
        assertEquals("[Anil Kumar, Bhavani]", listed(screen).toString());

        screen.searchEditText.setText("bha");
        // The search ignores case: "bha" keeps only Bhavani.
        assertEquals("[Bhavani]", listed(screen).toString());
        screen.searchEditText.setText("zz");
        // With no match the screen removes the adapter and shows its no-data text.
        assertNull(screen.secondaryRecyclerView.getAdapter());
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
    }

    @Test
    public void studentFormShowsTheServersQuestionsAndMediumShowsTheRest() {
        BaselineAssessmentActivity screen = openForm();
        assertEquals("Anil Kumar", screen.studentNameText.getText().toString());
        assertEquals("Baseline assessment of the child", holder(screen, 0).headerText1.getText().toString());
        assertEquals("[Select, Telugu, English]", options(holder(screen, 1).boldSpinner).toString());
        assertEquals(View.VISIBLE, holder(screen, 1).spinnerHeadingLayout.getVisibility());
        // Row 2 stays hidden until a medium is chosen; choosing Telugu below reveals it with its
        // own language list.
        assertEquals(View.GONE, holder(screen, 2).spinnerLayout.getVisibility());

        choose(screen, 1, 1);
        TestSupport.waitFor(() -> holder(screen, 2).spinnerLayout.getVisibility() == View.VISIBLE);
        assertEquals("[Select, Telugu, Urdu, Lambadi]", options(holder(screen, 2).spinner).toString());
        assertEquals("Can/Cannot", holder(screen, 4).canRadio.getText() + "/" + holder(screen, 4).cannotRadio.getText());
        assertEquals("Not achieved/Partly achieved/Achieved", holder(screen, 5).radioNa.getText() + "/"
                + holder(screen, 5).radioWa.getText() + "/" + holder(screen, 5).radioCa.getText());
        assertEquals(View.VISIBLE, holder(screen, 5).threeRadioLayout.getVisibility());
        DetailsForm.SpinnerHolder remarks = holder(screen, 6);
        assertEquals("Teacher's remarks", remarks.editTextLabel.getText().toString());
        remarks.editText.setText("Reads <well>!");
        // The text box filters what is typed: "Reads <well>!" loses its angle brackets and "!",
        // and the row's value gets the filtered text.
        assertEquals("Reads well", remarks.editText.getText().toString());
        assertEquals("Reads well", detail(screen, 6).getValue());
    }

    @Test
    public void subjectAndMediumRulesHideAndClearTheirDependentRows() {
        BaselineAssessmentActivity screen = openForm();
        choose(screen, 1, 1);
        holder(screen, 6).editText.setText("Fluent");

        // Subject English (05004): the remarks row is hidden and cleared, the reading rows stay.
        choose(screen, 3, 2);
        TestSupport.waitFor(() -> holder(screen, 6).textBoxLayout.getVisibility() == View.GONE);
        assertEquals("", detail(screen, 6).getValue());
        // The hidden remarks row also becomes not mandatory ("N").
        assertEquals("N", detail(screen, 6).getIsMandatory());
        assertEquals(View.VISIBLE, holder(screen, 4).twoRadioLayout.getVisibility());

        // Medium English (01002): every row but the medium and the heading is hidden and cleared.
        choose(screen, 1, 2);
        TestSupport.waitFor(() -> holder(screen, 3).spinnerLayout.getVisibility() == View.GONE);
        // Hiding a spinner row clears its selected sub-category id too, not only its value.
        assertEquals("", detail(screen, 3).getSelectedSubCatId());
        assertEquals(View.GONE, holder(screen, 4).twoRadioLayout.getVisibility());
        assertEquals(View.VISIBLE, holder(screen, 0).headerLayout.getVisibility());
    }

    @Test
    public void filledFormIsStoredAndTheStudentShowsAsSubmitted() {
        BaselineAssessmentActivity screen = openForm();
        choose(screen, 1, 1);
        choose(screen, 2, 1);
        choose(screen, 3, 2);
        holder(screen, 4).canRadio.performClick();
        holder(screen, 5).radioCa.performClick();
        screen.submitButton.performClick();

        // The students are loaded again behind the message, so its dialog is not the newest.
        TestSupport.waitFor(() -> !screen.assessmentItems.isEmpty() && "Y".equals(screen.assessmentItems.get(0).getIsBaselineSubmitted()));
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last shown dialog that is not a ProgressDialog, in the order the dialogs
            // were shown.
            shown = dialog instanceof ProgressDialog ? shown : dialog;
        }
        assertEquals("Submitted Successfully", TestSupport.message(shown));
        // ANSWERS maps each category id to the chosen sub-category id: medium Telugu 01001,
        // language Telugu 04001, subject English 05004, Can 06001, Achieved 07003, and 08, the
        // remarks, empty because subject English hid and cleared it.
        assertEquals("{\"01\":\"01001\",\"04\":\"04001\",\"05\":\"05004\",\"06\":\"06001\",\"07\":\"07003\",\"08\":\"\"}",
                SchoolServer.data.table("baselineAssessments").get(0).getAsJsonObject().get("ANSWERS").toString());
        screen.studentsLayout.performClick();
        // Reopening the picker shows the new state: Anil Kumar now carries the "*", Bhavani does
        // not.
        assertEquals("[Anil Kumar*, Bhavani]", listed(screen).toString());
    }

    @Test
    public void mandatoryRowLeftEmptyIsRefused() {
        BaselineAssessmentActivity screen = openForm();
        screen.submitButton.performClick();
        // The refusal names the empty mandatory medium row, and nothing reaches the server's
        // baselineAssessments table.
        assertEquals("Please select Medium of instruction", TestSupport.message(TestSupport.awaitDialog()));
        assertTrue(SchoolServer.data.table("baselineAssessments").isEmpty());
    }
}
