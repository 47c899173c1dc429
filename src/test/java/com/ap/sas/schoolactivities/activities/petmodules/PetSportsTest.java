/*
 * Robolectric tests cover the PET's Sports Registration menu and the screens it opens, plus the
 * BMI screen started by Intent. Each test logs in as pet49, works a screen with taps and spinner
 * choices, then checks dialogs, field errors, the next started activity, and the server's tables
 * or user record. openTile goes through the menu by tapping a row and taking the activity it
 * started. tap and settle idle the main looper so posted work has run before asserting. Team
 * writes end by starting a new TeamsFormationActivity, whose reloaded list is what gets checked.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import schoolserver.SchoolServer;
import unnamed.SessionData;

/** The PET's sports registration menu, student registration, teams, daily practice and BMI. */
@RunWith(RobolectricTestRunner.class)
public class PetSportsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; qualifiers affect activities built afterwards, so the screen
        // size is set before any screen opens.
        TestSupport.startServer();
        // A phone's screen: Robolectric's default one leaves the team form's student list no height.
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
    }

    /** The PET logs in and opens the dashboard's Sports Registration tile. */
    static SportsRegistrationActivity sportsMenu() {
        // Tile 0 of the dashboard is Sports Registration.
        return TestSupport.openTile("pet49", "Pet@49", 0, SportsRegistrationActivity.class);
    }

    /**
     * Menu rows are 0 student registration, 1 teams and 2 daily practice. The tapped row's started
     * activity is built so its fields can be driven.
     */
    static <T extends Activity> T openTile(int position, Class<T> screen) {
        SportsRegistrationActivity menu = sportsMenu();
        tap(menu.recyclerView, position);
        return TestSupport.startNext(menu, screen);
    }

    static void tap(RecyclerView list, int position) {
        // A click only posts work to the main looper; idle() runs it so the started Intent or the
        // updated row is visible to the next assert.
        TestSupport.row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the server's student list is shown and stays: a spinner may ask again a few frames later. */
    static void settle(ProgressDialog progress, RecyclerView list) {
        // shown is declared outside the loop so the while condition can compare adapters. For
        // example, if the game choice triggers a second load after the class choice, the adapter
        // seen first gets replaced during the 200 ms idle, and the loop waits again. It ends only
        // when one adapter survives 200 ms with the progress dialog closed.
        Object shown;
        do {
            TestSupport.waitFor(() -> list.getAdapter() != null && !progress.isShowing());
            shown = list.getAdapter();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        } while (list.getAdapter() != shown || progress.isShowing());
    }

    @Test
    public void sportsMenuTilesOpenTheirScreens() {
        SportsRegistrationActivity menu = sportsMenu();
        // The test stays on the menu and checks, in turn, the class each tap's Intent names.
        Class<?>[] screens = {StudentRegistration.class, TeamsFormationActivity.class, DailyPracticeCaptureActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(menu.recyclerView, i);
            assertEquals(screens[i].getName(), TestSupport.nextStarted(menu).getComponent().getClassName());
        }
    }

    static StudentRegistration studentsOfClassSixForKabaddi() {
        StudentRegistration screen = openTile(0, StudentRegistration.class);
        // The class list comes from the server behind the progress dialog; position 1 must be VI
        // for the student rows below to mean class VI.
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing() && screen.classSpinner.getAdapter() != null);
        assertEquals("VI", screen.classSpinner.getAdapter().getItem(1));
        TestSupport.choose(screen.classSpinner, 1);
        // Game position 1 is stored as GAME_ID 1.
        TestSupport.choose(screen.gameSpinner, 1);
        settle(screen.progressDialog, screen.childRecyclerView);
        return screen;
    }

    @Test
    public void studentRegistrationStoresTheTickedStudentsOfTheClass() {
        StudentRegistration screen = studentsOfClassSixForKabaddi();
        // There are three students in class VI; ticking rows 0 and 2 gives two stored rows, 601
        // and 603, in list order.
        assertEquals(3, screen.childRecyclerView.getAdapter().getItemCount());
        tap(screen.childRecyclerView, 0);
        tap(screen.childRecyclerView, 2);
        screen.submitButton.performClick();

        assertEquals("Students registered successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonArray stored = SchoolServer.data.table("gameRegistrations");
        assertEquals(2, stored.size());
        assertEquals("601", stored.get(0).getAsJsonObject().get("STUDENT_ID").getAsString());
        assertEquals("1", stored.get(0).getAsJsonObject().get("GAME_ID").getAsString());
        assertEquals("603", stored.get(1).getAsJsonObject().get("STUDENT_ID").getAsString());
    }

    @Test
    public void studentRegistrationWithNoStudentTickedIsRefused() {
        StudentRegistration screen = studentsOfClassSixForKabaddi();
        // Nothing is ticked, so the submit is refused before anything reaches gameRegistrations.
        screen.submitButton.performClick();

        assertEquals("Please select atleast one student", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("gameRegistrations").size());
    }

    @Test
    public void teamIsFormedAndListed() {
        TeamsFormationActivity teams = openTile(1, TeamsFormationActivity.class);
        TestSupport.waitFor(() -> teams.teamsRecyclerView.getAdapter() != null);
        // The adapter exists even while the list is empty.
        assertEquals(0, teams.teamsRecyclerView.getAdapter().getItemCount());
        teams.addTeamButton.performClick();
        TFRegistrationActivity form = TestSupport.startNext(teams, TFRegistrationActivity.class);
        TestSupport.choose(form.gameNameSpinner, 1);
        // Choosing the game loads its students and its team size, here 4, which the four ticks
        // below match.
        settle(form.progressDialog, form.childRecyclerView);
        assertEquals("Team size: 4", form.teamSizeText.getText().toString());
        form.teamNameInput.setText("Rampur Raiders");
        // Rows 1 to 4 are ticked and row 0 is skipped, so the stored list begins with 602, the
        // student at row 1.
        for (int student = 1; student < 5; student++) {
            tap(form.childRecyclerView, student);
        }
        form.submitButton.performClick();

        Dialog done = TestSupport.awaitDialog();
        assertEquals("Team formed successfully", TestSupport.message(done));
        // Confirming the success dialog starts a new TeamsFormationActivity; the list is read from
        // that instance, not from teams.
        TestSupport.click(done, DialogInterface.BUTTON_POSITIVE);
        TeamsFormationActivity list = TestSupport.startNext(form, TeamsFormationActivity.class);
        TestSupport.waitFor(() -> list.teamsRecyclerView.getAdapter() != null);
        assertEquals(1, list.teamsRecyclerView.getAdapter().getItemCount());
        assertEquals("Rampur Raiders", list.teamsAdapter.teams.get(0).getTeamName());
        JsonObject stored = SchoolServer.data.table("teams").get(0).getAsJsonObject();
        assertEquals("1", stored.get("GAME_ID").getAsString());
        assertEquals(4, stored.getAsJsonArray("STUDENTS_LIST").size());
        assertEquals("602", stored.getAsJsonArray("STUDENTS_LIST").get(0).getAsJsonObject().get("STUDENT_ID").getAsString());
    }

    @Test
    public void teamIsEdited() {
        // stored is read again after the update, so the test relies on team() returning the object
        // the server's table holds.
        JsonObject stored = TestSupport.team("1", "Sprinters", "3", "Athletics 100m", "601");
        TeamsFormationActivity teams = openTile(1, TeamsFormationActivity.class);
        tap(teams.teamsRecyclerView, 0);
        TFRegistrationActivity form = TestSupport.startNext(teams, TFRegistrationActivity.class);
        // Tapping a team opens the form in edit mode: its game is preselected and locked, and
        // member 601 (row 0) is already ticked.
        settle(form.progressDialog, form.childRecyclerView);
        assertEquals("Athletics 100m", form.gameNameSpinner.getSelectedItem());
        assertFalse(form.gameNameSpinner.isEnabled());
        CheckBox member = (CheckBox) TestSupport.row(form.childRecyclerView, 0);
        assertTrue(member.isChecked());
        // This unticks 601 and ticks row 4, so the updated member list then begins with 702.
        tap(form.childRecyclerView, 0);
        tap(form.childRecyclerView, 4);
        form.teamNameInput.setText("Relay Stars");
        form.submitButton.performClick();

        assertEquals("Team updated successfully", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals("Relay Stars", stored.get("TEAM_NAME").getAsString());
        assertEquals("702", stored.getAsJsonArray("STUDENTS_LIST").get(0).getAsJsonObject().get("STUDENT_ID").getAsString());
    }

    @Test
    public void teamIsDeletedAfterConfirming() {
        TestSupport.team("1", "Sprinters", "3", "Athletics 100m", "601");
        TeamsFormationActivity teams = openTile(1, TeamsFormationActivity.class);
        TestSupport.waitFor(() -> teams.teamsRecyclerView.getAdapter() != null);
        // The delete control is clicked directly because tapping the row itself opens the edit
        // form.
        TestSupport.row(teams.teamsRecyclerView, 0).findViewById(com.ap.sims.R.id.delete_team_tv).performClick();
        Dialog confirm = TestSupport.awaitDialog();
        assertEquals("Do you want to delete this team?", TestSupport.message(confirm));
        TestSupport.click(confirm, DialogInterface.BUTTON_POSITIVE);

        // Confirming restarts the list, which reloads with no teams.
        TeamsFormationActivity list = TestSupport.startNext(teams, TeamsFormationActivity.class);
        TestSupport.waitFor(() -> list.teamsRecyclerView.getAdapter() != null);
        assertEquals(0, list.teamsRecyclerView.getAdapter().getItemCount());
        assertEquals(0, SchoolServer.data.table("teams").size());
    }

    @Test
    public void expiredSessionOnTheTeamsListReturnsToLogin() {
        SportsRegistrationActivity menu = sportsMenu();
        // Clearing the server's sessions after login makes the teams screen's first request come
        // back as expired.
        SchoolServer.data.sessions.clear();
        tap(menu.recyclerView, 1);
        TeamsFormationActivity teams = TestSupport.startNext(menu, TeamsFormationActivity.class);
        Dialog expired = TestSupport.awaitDialog();
        assertEquals("Your session has expired. Please login again.", TestSupport.message(expired));
        TestSupport.click(expired, DialogInterface.BUTTON_POSITIVE);
        // Confirming the expired-session dialog starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(teams).getComponent().getClassName());
    }

    static DailyPracticeCaptureActivity dailyPractice(String students, String teamsPlaying) {
        DailyPracticeCaptureActivity screen = openTile(2, DailyPracticeCaptureActivity.class);
        // Game position 1 is stored as GAME_ID 1; both counts are typed as text and stored as the
        // same strings.
        TestSupport.choose(screen.gamesSpinner, 1);
        screen.studentCountEditText.setText(students);
        screen.teamsPlayingEditText.setText(teamsPlaying);
        return screen;
    }

    @Test
    public void dailyPracticeWithPhotoIsSubmitted() throws Exception {
        DailyPracticeCaptureActivity screen = dailyPractice("24", "2");
        // Storage is set after the screen opens but before the camera tap, since only this test
        // takes a photo.
        TestSupport.storage(true, 40);
        screen.captureImageView.performClick();
        // Screens.takePhoto also asserts that the camera Intent asks for the back camera; a
        // non-empty encodedImage shows the photo reached the screen.
        Screens.takePhoto(screen, 50);
        assertFalse(screen.encodedImage.isEmpty());
        screen.submitButton.performClick();

        assertEquals("Daily practice data submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("dailyPractice").get(0).getAsJsonObject();
        assertEquals("1", stored.get("GAME_ID").getAsString());
        assertEquals("24", stored.get("NO_OF_STUDENTS").getAsString());
        assertEquals("2", stored.get("NO_OF_TEAMS_PLAYING").getAsString());
    }

    @Test
    public void dailyPracticeRefusesEmptyAndZeroCounts() {
        DailyPracticeCaptureActivity screen = dailyPractice("0", "");
        // The order is zero students, then empty teams, then empty students. An empty team count
        // gets the "greater than 0" message, while an empty student count gets "Please enter".
        screen.submitButton.performClick();
        assertEquals("No.of students participated should be greater than 0", screen.studentCountEditText.getError().toString());
        screen.studentCountEditText.setText("24");
        screen.submitButton.performClick();
        assertEquals("No.of teams playing should be greater than 0", screen.teamsPlayingEditText.getError().toString());
        screen.studentCountEditText.setText("");
        screen.submitButton.performClick();
        assertEquals("Please enter the no.of students participated", screen.studentCountEditText.getError().toString());
        assertEquals(0, SchoolServer.data.table("dailyPractice").size());
    }

    static BMIActivity bmi() {
        // Each call builds a new instance, so a second bmi() shows what an earlier submit left
        // behind.
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        return Robolectric.buildActivity(BMIActivity.class, new Intent(dashboard, BMIActivity.class)).setup().get();
    }

    @Test
    public void bmiIsSubmittedAndPrefilledAfterwards() {
        BMIActivity screen = bmi();
        assertEquals("Enter Height and Weight", screen.titleTv.getText().toString());
        screen.heightEt.setText("165");
        screen.weightEt.setText("62");
        // One submit updates three places: the bmi_status preference, SessionData.petHeight and
        // the server's user record.
        screen.submitBtn.performClick();

        assertEquals("Height and weight submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals("Y", screen.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).getString("bmi_status", ""));
        assertEquals("165", SessionData.petHeight);
        assertEquals("62", SchoolServer.data.user("pet49").get("WEIGHT").getAsString());
        // The second screen switches its title to Update and prefills both values.
        BMIActivity again = bmi();
        assertEquals("Update Height and Weight", again.titleTv.getText().toString());
        assertEquals("165", again.heightEt.getText().toString());
        assertEquals("62", again.weightEt.getText().toString());
    }

    @Test
    public void bmiRefusesEmptyAndZeroValues() {
        BMIActivity screen = bmi();
        // Height is checked before weight, and for each field, empty is reported before zero.
        screen.submitBtn.performClick();
        assertEquals("Please enter your height", screen.heightEt.getError().toString());
        screen.heightEt.setText("0");
        screen.submitBtn.performClick();
        assertEquals("Height should be greater than 0", screen.heightEt.getError().toString());
        screen.heightEt.setText("165");
        screen.submitBtn.performClick();
        assertEquals("Please enter your weight", screen.weightEt.getError().toString());
        screen.weightEt.setText("0");
        screen.submitBtn.performClick();
        assertEquals("Weight should be greater than 0", screen.weightEt.getError().toString());
        // After every refusal, the server's BMI_STATUS for the user is still something other than
        // Y.
        assertFalse(SchoolServer.data.user("pet49").get("BMI_STATUS").getAsString().equals("Y"));
    }
}
