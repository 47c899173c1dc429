package com.ap.sas.schoolactivities.activities.petmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sims.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import schoolserver.SchoolServer;

/** Issue 14: the PET's mass drill, sports competitions, school games and mandal selection. */
@RunWith(RobolectricTestRunner.class)
public class PetCompetitionsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // The device: mounted storage with room for photos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
    }

    /** The PET logs in and taps the dashboard tile at the position. */
    static <T extends Activity> T openTile(int position, Class<T> screen) {
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        RecyclerView tiles = dashboard.findViewById(R.id.recyclerViewId);
        TestSupport.waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return TestSupport.startNext(dashboard, screen);
    }

    /**
     * Picks the spinner's item once it is listed, as a user does: the screen hears of it once, when
     * the spinner lays out (Robolectric's setSelection(int) would tell it a second time at once).
     */
    static void choose(Spinner spinner, int position) {
        TestSupport.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the image view, then plays the camera: writes a photo to the file handed over and answers RESULT_OK. */
    static void takePhoto(Activity screen, View imageView) throws Exception {
        imageView.performClick();
        Intent camera = TestSupport.nextStarted(screen);
        assertEquals("com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity", camera.getComponent().getClassName());
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", (File) camera.getSerializableExtra("file"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void massDrillWithPhotoIsSubmitted() throws Exception {
        MassDrillActivity screen = openTile(1, MassDrillActivity.class);
        screen.yesRadioButton.performClick();
        screen.participatedStudentsEditText.setText("40");
        takePhoto(screen, screen.eventCapImageView);
        screen.submitButton.performClick();

        assertEquals("Mass drill data submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("massDrills").get(0).getAsJsonObject();
        assertEquals("Y", stored.get("STATUS").getAsString());
        assertEquals("40", stored.get("NO_OF_STUDENTS").getAsString());
        assertFalse(stored.get("IMAGE").getAsString().isEmpty());
    }

    @Test
    public void massDrillRefusesMissingInput() {
        MassDrillActivity screen = openTile(1, MassDrillActivity.class);
        screen.submitButton.performClick();
        assertEquals("please select yes or No option for mass drill conducted", TestSupport.message(TestSupport.awaitDialog()));
        screen.yesRadioButton.performClick();
        screen.participatedStudentsEditText.setText("0");
        screen.submitButton.performClick();
        assertEquals("Participated student count should not be 0", screen.participatedStudentsEditText.getError().toString());
        screen.participatedStudentsEditText.setText("40");
        screen.submitButton.performClick();
        assertEquals("Please capture an image", TestSupport.message(TestSupport.awaitDialog()));
        screen.noRadioButton.performClick();
        screen.submitButton.performClick();
        assertEquals("remarks should not be empty", screen.remarksEditText.getError().toString());
        assertEquals(0, SchoolServer.data.table("massDrills").size());
    }

    /** The competitions screen with the school's Kabaddi team and Kabaddi chosen. */
    static SportsCompetitionsParticipationActivity competitions() {
        addKabaddiTeam();
        SportsCompetitionsParticipationActivity screen = openTile(2, SportsCompetitionsParticipationActivity.class);
        choose(screen.gameSpinner, 1);
        TestSupport.waitFor(() -> screen.groupGameSpinner.isEnabled());
        return screen;
    }

    /** The school's Kabaddi team, as team formation stores it. */
    static void addKabaddiTeam() {
        JsonObject team = new JsonObject();
        team.addProperty("TEAM_ID", "1");
        team.addProperty("TEAM_NAME", "Rampur Raiders");
        team.addProperty("GAME_ID", "1");
        team.addProperty("GAME_NAME", "Kabaddi");
        team.addProperty("SCHOOL_ID", "28130100101");
        team.add("STUDENTS_LIST", new JsonArray());
        SchoolServer.data.table("teams").add(team);
    }

    @Test
    public void sportsCompetitionEntryIsSubmitted() throws Exception {
        SportsCompetitionsParticipationActivity screen = competitions();
        assertEquals("Rampur Raiders", screen.groupGameSpinner.getItemAtPosition(1));
        choose(screen.groupGameSpinner, 1);
        choose(screen.competitionLevelSpinner, 2);
        screen.certificateImageView1.performClick();
        TestSupport.click(TestSupport.awaitDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent camera = TestSupport.nextStarted(screen);
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", (File) camera.getSerializableExtra("file"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        screen.submitButton.performClick();

        assertEquals("Sports competition data submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("sportsCompetitions").get(0).getAsJsonObject();
        assertEquals("1", stored.get("GROUP_OR_STUDENT_ID").getAsString());
        assertEquals("District", stored.get("COMPETITION_LEVEL").getAsString());
        assertEquals(screen.dateOfCompetitionView.getText().toString(), stored.get("DATE_OF_COMPETITION").getAsString());
        assertFalse(stored.get("CERTIFICATE_IMAGE").getAsString().isEmpty());
    }

    @Test
    public void sportsCompetitionRefusesMissingChoices() {
        SportsCompetitionsParticipationActivity screen = competitions();
        screen.submitButton.performClick();
        assertEquals("Please select team name", TestSupport.message(TestSupport.awaitDialog()));
        choose(screen.groupGameSpinner, 1);
        screen.submitButton.performClick();
        assertEquals("Please select competition level", TestSupport.message(TestSupport.awaitDialog()));
        choose(screen.gameSpinner, 0);
        screen.submitButton.performClick();
        assertEquals("Please select game type", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("sportsCompetitions").size());
    }

    /** Opens the picker of the row and taps its item at the position. */
    static void pick(SchoolGamesModuleActivity screen, View row, int position) {
        row.performClick();
        TestSupport.awaitDialog();
        TestSupport.waitFor(() -> screen.itemsRecycler.findViewHolderForAdapterPosition(position) != null);
        screen.itemsRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** School games up to a student of class VI A chosen and their details loaded. */
    static SchoolGamesModuleActivity schoolGamesStudent() {
        SchoolGamesModuleActivity screen = openTile(3, SchoolGamesModuleActivity.class);
        choose(screen.classSpinner, 1);
        choose(screen.sectionSpinner, 1);
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
        pick(screen, screen.customStudentsLayout, 0);
        TestSupport.waitFor(() -> screen.ageSpinner.getAdapter() != null);
        return screen;
    }

    @Test
    public void schoolGamesEntryIsSubmitted() {
        SchoolGamesModuleActivity screen = schoolGamesStudent();
        assertEquals("Anil Kumar", screen.studentNameView.getText().toString());
        assertEquals("Ramesh Kumar", screen.fatherNameView.getText().toString());
        choose(screen.ageSpinner, 2);
        assertEquals("UNDER_14", screen.ageSpinner.getSelectedItem());
        pick(screen, screen.eventLayout, 1);
        assertEquals("Athletics", screen.eventView.getText().toString());
        pick(screen, screen.eventSubcatLayout, 1);
        assertEquals("Long jump", screen.eventSubcatView.getText().toString());
        choose(screen.shoeSpinner, 1);
        choose(screen.dressSpinner, 2);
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
        assertEquals("Please select Age category", TestSupport.message(TestSupport.awaitDialog()));
        choose(screen.ageSpinner, 2);
        screen.submitButton.performClick();
        assertEquals("Please select event", TestSupport.message(TestSupport.awaitDialog()));
        pick(screen, screen.eventLayout, 1);
        screen.submitButton.performClick();
        assertEquals("Please select Event Sub category", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("schoolGames").size());
    }

    /** The mandal selection screen as an Intent starts it after the PET logged in. */
    static MandalSelectionActivity mandalSelection() {
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        return Robolectric.buildActivity(MandalSelectionActivity.class, new Intent(dashboard, MandalSelectionActivity.class)).setup().get();
    }

    @Test
    public void mandalSelectionIsSubmitted() {
        addKabaddiTeam();
        MandalSelectionActivity screen = mandalSelection();
        choose(screen.gameSpinner, 1);
        choose(screen.ageSpinner, 1);
        assertEquals("UNDER_14", screen.ageSpinner.getSelectedItem());
        choose(screen.teamOrIndividualSpinner, 1);
        choose(screen.namesSpinner, 1);
        assertEquals("Rampur Raiders", screen.namesSpinner.getSelectedItem());
        choose(screen.positionSpinner, 1);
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
        choose(screen.gameSpinner, 3);
        screen.submitButton.performClick();
        assertEquals("Please select age category", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("mandalSelections").size());
    }
}
