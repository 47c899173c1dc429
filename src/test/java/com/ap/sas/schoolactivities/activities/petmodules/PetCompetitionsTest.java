/*
 * Robolectric tests drive the PET's four competition screens against the school server: each test
 * logs in as pet49, opens a screen from a dashboard tile (mandal selection is started by Intent),
 * fills spinners, fields and photos, taps submit, then checks the dialog's message and the row
 * written to the server's table. Every screen has a success test and a refusal test. Refusal tests
 * submit repeatedly, fixing one field at a time so each validation message shows in turn, and end
 * by checking the table is still empty. The helpers build the state a screen needs before a test
 * starts asserting, such as a seeded team or a loaded student.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolServer;

/** The PET's mass drill, sports competitions, school games and mandal selection. */
@RunWith(RobolectricTestRunner.class)
public class PetCompetitionsTest {

    /**
     * Runs before every test; the get(0) and size() checks below rely on each test starting from
     * the tables startServer leaves.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // The device: mounted storage with room for photos.
        TestSupport.storage(true, 40);
    }

    /** The PET logs in and taps the dashboard tile at the position. */
    static <T extends Activity> T openTile(int position, Class<T> screen) {
        // Every screen here is reached with the same PET login; position is the tile's index in
        // the dashboard list: 1 mass drill, 2 competitions, 3 school games.
        return TestSupport.openTile("pet49", "Pet@49", position, screen);
    }

    @Test
    public void massDrillWithPhotoIsSubmitted() throws Exception {
        MassDrillActivity screen = openTile(1, MassDrillActivity.class);
        screen.yesRadioButton.performClick();
        screen.participatedStudentsEditText.setText("40");
        // The photo must be taken before submit, otherwise the screen refuses with "Please capture
        // an image", as the refusal test shows.
        screen.eventCapImageView.performClick();
        TestSupport.takePhoto(screen);
        screen.submitButton.performClick();

        assertEquals("Mass drill data submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        // The first massDrills row is this submission: STATUS Y comes from the Yes radio,
        // NO_OF_STUDENTS from the typed 40, and a non-empty IMAGE shows the photo went with it.
        JsonObject stored = SchoolServer.data.table("massDrills").get(0).getAsJsonObject();
        assertEquals("Y", stored.get("STATUS").getAsString());
        assertEquals("40", stored.get("NO_OF_STUDENTS").getAsString());
        assertFalse(stored.get("IMAGE").getAsString().isEmpty());
    }

    @Test
    public void massDrillRefusesMissingInput() {
        MassDrillActivity screen = openTile(1, MassDrillActivity.class);
        // Checks fire in a fixed order, so each submit fixes only what the previous message named:
        // the yes/no choice, then a non-zero count, then the photo.
        screen.submitButton.performClick();
        assertEquals("please select yes or No option for mass drill conducted", TestSupport.message(TestSupport.awaitDialog()));
        screen.yesRadioButton.performClick();
        // A zero count is reported as an error on the field rather than in a dialog, so getError
        // is read instead of awaiting a dialog.
        screen.participatedStudentsEditText.setText("0");
        screen.submitButton.performClick();
        assertEquals("Participated student count should not be 0", screen.participatedStudentsEditText.getError().toString());
        screen.participatedStudentsEditText.setText("40");
        screen.submitButton.performClick();
        assertEquals("Please capture an image", TestSupport.message(TestSupport.awaitDialog()));
        // With No chosen, the screen asks for remarks instead of stopping at the missing photo.
        screen.noRadioButton.performClick();
        screen.submitButton.performClick();
        assertEquals("remarks should not be empty", screen.remarksEditText.getError().toString());
        assertEquals(0, SchoolServer.data.table("massDrills").size());
    }

    /** The competitions screen with the school's Kabaddi team and Kabaddi chosen. */
    static SportsCompetitionsParticipationActivity competitions() {
        // Seeds the Kabaddi team so the team spinner has an entry once the game is chosen.
        TestSupport.team("1", "Rampur Raiders", "1", "Kabaddi");
        SportsCompetitionsParticipationActivity screen = openTile(2, SportsCompetitionsParticipationActivity.class);
        TestSupport.choose(screen.gameSpinner, 1);
        // The team spinner is filled only after the game choice, so the helper waits until it is
        // enabled before handing the screen over.
        TestSupport.waitFor(() -> screen.groupGameSpinner.isEnabled());
        return screen;
    }

    @Test
    public void sportsCompetitionEntryIsSubmitted() throws Exception {
        SportsCompetitionsParticipationActivity screen = competitions();
        // Position 0 is not a team (submitting there gives "Please select team name"); the seeded
        // team sits at position 1.
        assertEquals("Rampur Raiders", screen.groupGameSpinner.getItemAtPosition(1));
        TestSupport.choose(screen.groupGameSpinner, 1);
        // Level position 2 is what the server stores as District.
        TestSupport.choose(screen.competitionLevelSpinner, 2);
        screen.certificateImageView1.performClick();
        // The certificate tap first shows a dialog that has to be confirmed before the photo can
        // be taken.
        TestSupport.click(TestSupport.awaitDialog(), DialogInterface.BUTTON_POSITIVE);
        TestSupport.takePhoto(screen);
        screen.submitButton.performClick();

        assertEquals("Sports competition data submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("sportsCompetitions").get(0).getAsJsonObject();
        assertEquals("1", stored.get("GROUP_OR_STUDENT_ID").getAsString());
        assertEquals("District", stored.get("COMPETITION_LEVEL").getAsString());
        // The test picks no date: whatever the date view shows must be what is stored.
        assertEquals(screen.dateOfCompetitionView.getText().toString(), stored.get("DATE_OF_COMPETITION").getAsString());
        assertFalse(stored.get("CERTIFICATE_IMAGE").getAsString().isEmpty());
    }

    @Test
    public void sportsCompetitionRefusesMissingChoices() {
        SportsCompetitionsParticipationActivity screen = competitions();
        screen.submitButton.performClick();
        assertEquals("Please select team name", TestSupport.message(TestSupport.awaitDialog()));
        TestSupport.choose(screen.groupGameSpinner, 1);
        screen.submitButton.performClick();
        assertEquals("Please select competition level", TestSupport.message(TestSupport.awaitDialog()));
        // Resetting the game to position 0 last shows that the game-type check still fires when a
        // team and level are chosen.
        TestSupport.choose(screen.gameSpinner, 0);
        screen.submitButton.performClick();
        assertEquals("Please select game type", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("sportsCompetitions").size());
    }

    /** Opens the picker of the row and taps its item at the position. */
    static void pick(SchoolGamesModuleActivity screen, View row, int position) {
        // Awaiting the picker dialog lets its rows exist before one is clicked; idling the main
        // looper then runs the click's posted work, so the chosen text is already shown when the
        // caller asserts.
        row.performClick();
        TestSupport.awaitDialog();
        TestSupport.row(screen.itemsRecycler, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** School games up to a student of class VI A chosen and their details loaded. */
    static SchoolGamesModuleActivity schoolGamesStudent() {
        SchoolGamesModuleActivity screen = openTile(3, SchoolGamesModuleActivity.class);
        // Class position 1 and section 1 give class VI A. The section choice loads students behind
        // the progress dialog, so the wait must come before the student picker has rows. Picking
        // student 0 then loads their details, which is finished once the age spinner has an
        // adapter.
        TestSupport.choose(screen.classSpinner, 1);
        TestSupport.choose(screen.sectionSpinner, 1);
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
        pick(screen, screen.customStudentsLayout, 0);
        TestSupport.waitFor(() -> screen.ageSpinner.getAdapter() != null);
        return screen;
    }

    @Test
    public void schoolGamesEntryIsSubmitted() {
        SchoolGamesModuleActivity screen = schoolGamesStudent();
        // Student 601's details are filled in from the server after the pick.
        assertEquals("Anil Kumar", screen.studentNameView.getText().toString());
        assertEquals("Ramesh Kumar", screen.fatherNameView.getText().toString());
        TestSupport.choose(screen.ageSpinner, 2);
        // Age position 2 shows UNDER_14 and is stored as AGE_CATEGORY_ID 2.
        assertEquals("UNDER_14", screen.ageSpinner.getSelectedItem());
        // Event position 1 (Athletics) is stored as GAME_ID 3, and subcategory position 1 (Long
        // jump) as 32.
        pick(screen, screen.eventLayout, 1);
        assertEquals("Athletics", screen.eventView.getText().toString());
        pick(screen, screen.eventSubcatLayout, 1);
        assertEquals("Long jump", screen.eventSubcatView.getText().toString());
        TestSupport.choose(screen.shoeSpinner, 1);
        TestSupport.choose(screen.dressSpinner, 2);
        screen.submitButton.performClick();

        assertEquals("School games data submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("schoolGames").get(0).getAsJsonObject();
        assertEquals("601", stored.get("STUDENT_ID").getAsString());
        assertEquals("2", stored.get("AGE_CATEGORY_ID").getAsString());
        assertEquals("3", stored.get("GAME_ID").getAsString());
        assertEquals("32", stored.get("GAME_SUBCAT_ID").getAsString());
        assertEquals("1", stored.get("SHOE_SIZE_ID").getAsString());
        assertEquals("2", stored.get("DRESS_SIZE_ID").getAsString());
    }

    @Test
    public void schoolGamesRefusesAnIncompleteEntry() {
        SchoolGamesModuleActivity screen = schoolGamesStudent();
        screen.submitButton.performClick();
        // The refusals come in order: age, then event, then sub category; the student check is
        // reached last.
        assertEquals("Please select Age category", TestSupport.message(TestSupport.awaitDialog()));
        TestSupport.choose(screen.ageSpinner, 2);
        screen.submitButton.performClick();
        assertEquals("Please select event", TestSupport.message(TestSupport.awaitDialog()));
        pick(screen, screen.eventLayout, 1);
        screen.submitButton.performClick();
        assertEquals("Please select Event Sub category", TestSupport.message(TestSupport.awaitDialog()));
        // Another section drops the student picked from the first one.
        TestSupport.choose(screen.sectionSpinner, 2);
        // The new section reloads students behind the progress dialog, so submitting before it
        // closes would not test the cleared state.
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
        screen.submitButton.performClick();
        assertEquals("Please select Student", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("schoolGames").size());
    }

    /** The mandal selection screen as an Intent starts it after the PET logged in. */
    static MandalSelectionActivity mandalSelection() {
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        // Builds the activity from an Intent out of the logged-in dashboard instead of a tile;
        // setup() runs it through create, start and resume.
        return Robolectric.buildActivity(MandalSelectionActivity.class, new Intent(dashboard, MandalSelectionActivity.class)).setup().get();
    }

    @Test
    public void mandalSelectionIsSubmitted() {
        TestSupport.team("1", "Rampur Raiders", "1", "Kabaddi");
        MandalSelectionActivity screen = mandalSelection();
        // Position 1 of each spinner is chosen. Age UNDER_14 is stored here as AGE_CATEGORY_ID 2,
        // the team type as Team, the seeded team as id 1, and the position as First.
        TestSupport.choose(screen.gameSpinner, 1);
        TestSupport.choose(screen.ageSpinner, 1);
        assertEquals("UNDER_14", screen.ageSpinner.getSelectedItem());
        TestSupport.choose(screen.teamOrIndividualSpinner, 1);
        // The names spinner lists what fits the team-or-individual choice; with Team chosen it
        // holds the seeded team.
        TestSupport.choose(screen.namesSpinner, 1);
        assertEquals("Rampur Raiders", screen.namesSpinner.getSelectedItem());
        TestSupport.choose(screen.positionSpinner, 1);
        screen.submitButton.performClick();

        assertEquals("Mandal selection submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("mandalSelections").get(0).getAsJsonObject();
        assertEquals("Kabbadi", stored.get("GAME_ID").getAsString());
        assertEquals("2", stored.get("AGE_CATEGORY_ID").getAsString());
        assertEquals("Team", stored.get("TEAM_OR_PLAYER").getAsString());
        assertEquals("1", stored.get("TEAM_OR_PLAYER_ID").getAsString());
        assertEquals("First", stored.get("POSITION").getAsString());
    }

    @Test
    public void mandalSelectionRefusesMissingChoices() {
        MandalSelectionActivity screen = mandalSelection();
        screen.submitButton.performClick();
        assertEquals("Please select game", TestSupport.message(TestSupport.awaitDialog()));
        // A game is chosen but no age, so the next check met is the age category.
        TestSupport.choose(screen.gameSpinner, 3);
        screen.submitButton.performClick();
        assertEquals("Please select age category", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("mandalSelections").size());
    }
}
