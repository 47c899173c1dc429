/*
 * Robolectric tests log in as each role against the test server and check the dashboard's header
 * fields and its grid of tiles. assertTiles takes the expected tiles in order and checks that the
 * grid holds exactly that many. For each tile it compares the label and icon resource, clicks the
 * tile and reads the intent it started. Where the list depends on server data, as for the head
 * master, the test edits the stored user and logs in again.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sims.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import schoolserver.SchoolServer;
import unnamed.ActivityCategoryAdapter;

/** The dashboard's header and tiles by role, each tile opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Each tile: label, icon (drawable name), the screen it starts; then checks the grid holds exactly these. */
    private static void assertTiles(DashboardActivity dashboard, String[]... tiles) {
        RecyclerView grid = dashboard.findViewById(R.id.recyclerViewId);
        // The count is checked first, so an extra or missing tile fails even when every expected
        // position matches.
        assertEquals(tiles.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < tiles.length; i++) {
            ActivityCategoryAdapter.CategoryViewHolder tile =
                    (ActivityCategoryAdapter.CategoryViewHolder) grid.getChildViewHolder(TestSupport.row(grid, i));
            assertEquals(tiles[i][0], tile.nameView.getText().toString());
            // The icon is identified by the entry name of the resource its drawable was created
            // from, for example lesson_preparation, as recorded by the drawable's shadow.
            assertEquals(tiles[i][1], dashboard.getResources().getResourceEntryName(
                    shadowOf(tile.iconView.getDrawable()).getCreatedFromResId()));
            tile.itemView.performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each click is
            // matched against its own intent and not an earlier tile's.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            // The label is the assertion message, so a failure names the tile; the expected class
            // is the third entry prefixed with the activities package.
            assertEquals(tiles[i][0], "com.ap.sas.schoolactivities.activities." + tiles[i][2], started.getComponent().getClassName());
            // Only tiles given a fourth entry check the "Application" extra, which is what tells
            // apart the two request tiles that open the same form activity.
            if (tiles[i].length > 3) {
                assertEquals(tiles[i][3], started.getStringExtra("Application"));
            }
        }
    }

    @Test
    public void teacherSeesHeaderAndTheTeachersTiles() {
        DashboardActivity dashboard = TestSupport.login("teacher01", "Teach@01");

        assertEquals("Lakshmi Devi", dashboard.teacherNameView.getText().toString());
        assertEquals("28130100101", dashboard.udiseView.getText().toString());
        assertEquals("teacher01", dashboard.loginIdView.getText().toString());
        assertEquals("Government High School, Rampur", dashboard.schoolNameView.getText().toString());
        assertTiles(dashboard,
                new String[]{"Lesson Preparation", "lesson_preparation", "LessonPreparationActivity"},
                new String[]{"Lesson Completion", "lesson_completion", "ClassesActivity"},
                new String[]{"Rejected Lesson Plans", "rejected_lesson_plans", "RejectedLessonPlansActivity"},
                new String[]{"HM Meeting Vs PCM", "hm_meeting_vs_pcm", "hmmodules.HM_PCmeeting"},
                new String[]{"Baseline Assessment", "baseline_assessment", "BaselineAssessmentActivity"});
        // A teacher's login leaves the chain's flag preference at Mediums, the same preference
        // ClassesActivityTest overwrites to force a restart.
        assertEquals("Mediums", dashboard.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).getString("flag", ""));
    }

    @Test
    public void headMasterSeesEitherListByIsHm() {
        String[][] common = {
                {"School Data Entry", "school_data_entry", "hmmodules.ClassesSelectionActivity"},
                {"Lesson Plan Approval", "lesson_plan_approval", "hmmodules.LessonApprovalActivity"},
                {"Parent Committee Meeting", "parent_committee_meeting", "hmmodules.PTMActivity"},
                {"Student Teacher Interaction", "student_teacher_interaction", "hmmodules.StudentTeacherInteractionActivity"},
                {"Capture Important Events", "important_events", "commonmodules.CaptureImpEvents"},
                {"Capture Cultural Competitions", "cultural_competitions", "hmmodules.CaptureCulturalCompetitions"},
                {"Baseline Assessment", "baseline_assessment", "BaselineAssessmentActivity"}};
        String[][] sports = {
                {"Sports Registration", "sports_registration", "petmodules.SportsRegistrationActivity"},
                {"Mass Drill", "mass_drill", "petmodules.MassDrillActivity"},
                {"Sports Competitions Participation", "sports_competitions", "petmodules.SportsCompetitionsParticipationActivity"}};
        String[] games = {"School Games", "school_games", "petmodules.SchoolGamesModuleActivity"};

        // The expected list is built as common, then sports, then games, matching the grid order
        // for the head master user as first loaded.
        List<String[]> tiles = new ArrayList<>(Arrays.asList(common));
        tiles.addAll(Arrays.asList(sports));
        tiles.add(games);
        assertTiles(TestSupport.login("hm23", "Head@23"), tiles.toArray(new String[0][]));

        // After the stored user is changed on the server, a fresh login gives the shorter list:
        // the three sports tiles go and the school games tile stays.
        SchoolServer.data.user("hm23").addProperty("IS_HEAD_MASTER", "N");
        // removeAll compares String arrays by reference, which works only because the very array
        // objects from sports were added above.
        tiles.removeAll(Arrays.asList(sports));
        assertTiles(TestSupport.login("hm23", "Head@23"), tiles.toArray(new String[0][]));
    }

    @Test
    public void petSeesTheSportsTiles() {
        assertTiles(TestSupport.login("pet49", "Pet@49"),
                new String[]{"Sports Registration", "sports_registration", "petmodules.SportsRegistrationActivity"},
                new String[]{"Mass Drill", "mass_drill", "petmodules.MassDrillActivity"},
                new String[]{"Sports Competitions Participation", "sports_competitions", "petmodules.SportsCompetitionsParticipationActivity"},
                new String[]{"School Games", "school_games", "petmodules.SchoolGamesModuleActivity"});
    }

    @Test
    public void districtOfficersSeeTheRequestTiles() {
        String[][] requests = {
                {"New School Requests", "new_school_requests", "dyeomodules.ApplicationFormActivity", "New School Request"},
                {"School Recognition Requests", "school_recognition_requests", "dyeomodules.ApplicationFormActivity", "School Recognition  Request"}};
        DashboardActivity deo = TestSupport.login("deo52", "Deo@52");
        assertTiles(deo, requests);
        // The district officer's header hides both the school and udise rows, while the other
        // officer below keeps the school row visible.
        assertEquals(View.GONE, deo.sclLayout.getVisibility());
        assertEquals(View.GONE, deo.udiseLayout.getVisibility());
        assertEquals("Anitha Rao", deo.teacherNameView.getText().toString());

        DashboardActivity dyeo = TestSupport.login("dyeo55", "Dyeo@55");
        assertTiles(dyeo, requests);
        assertTrue(dyeo.sclLayout.getVisibility() == View.VISIBLE);
    }
}
