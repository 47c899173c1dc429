/*
 * Covers the shared CameraActivity, the important events screen and the cultural competitions
 * screen, each opened as a dashboard tile of the hm23 login through TestSupport.openTile. Photos
 * travel as they do on a device: the screen starts a camera or gallery intent, the test writes a
 * picture into the file or Uri, and the result is delivered. The main looper is then idled so the
 * screen shows the picture. Submissions are checked in SchoolServer.data tables, and validation
 * order is checked by submitting step by step.
 */
package com.ap.sas.schoolactivities.activities.commonmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;
import com.ap.sas.schoolactivities.activities.hmmodules.Screens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import schoolserver.SchoolServer;
import unnamed.OnImageSavedCallback;

/** The camera, important events and cultural competitions. */
@RunWith(RobolectricTestRunner.class)
public class CameraAndEventsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Storage is reported available for every test; the refusal test changes it twice.
        TestSupport.storage(true, 100);
    }

    private static CaptureImpEvents openEvents() {
        CaptureImpEvents events = TestSupport.openTile("hm23", "Head@23", 4, CaptureImpEvents.class);
        // Five entries are loaded. Position 0 counts as no choice, since submitting with it
        // selected is refused.
        TestSupport.waitFor(() -> events.eventSpinner.getCount() == 5);
        return events;
    }

    private static void choose(CaptureImpEvents events, int position) {
        // Idling runs the spinner's selection listener.
        events.eventSpinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoIsTakenThroughCameraActivityAndShownUpright() throws Exception {
        CaptureImpEvents events = openEvents();
        choose(events, 1);
        events.yesRadio.performClick();
        events.eventImageView.performClick();
        Intent request = TestSupport.nextStarted(events);
        // The camera activity is built from the intent the events screen started, so its output
        // file and lens come from that request.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
        // The camera writes to the same file the events screen later reads.
        assertEquals(events.imageFile, camera.outputFile);
        assertEquals(CameraSelector.DEFAULT_BACK_CAMERA, camera.lensFacing);
        // The host has no camera: CameraX's provider never arrives, so nothing is bound.
        assertNull(camera.cameraProvider);
        camera.captureButton.performClick(); // before the camera has started: nothing happens
        camera.switchCameraButton.performClick();
        // Before the switch the lens is the back camera; one press changes it to the front camera.
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, camera.lensFacing);

        // The device's part: the photo is written to the file and CameraX reports it saved.
        TestSupport.writePhoto(camera.outputFile);
        // The callback is called directly with the file's Uri, as CameraX would after saving; it
        // sets RESULT_OK and finishes the camera activity.
        new OnImageSavedCallback(camera).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(camera.outputFile)));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        // The camera's result intent goes back to the events screen for the original request.
        shadowOf(events).receiveResult(request, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Screens.assertShowsUprightPhoto(events.eventImageView);
        assertFalse(events.imageBase64.isEmpty());
    }

    @Test
    public void importantEventIsRecorded() throws Exception {
        CaptureImpEvents events = openEvents();
        // The spinner entry at position 2 is Teachers' Day, and 2 is also the EVENT_ID stored
        // below.
        assertEquals("Teachers' Day", events.eventSpinner.getItemAtPosition(2));
        choose(events, 2);
        events.yesRadio.performClick();
        events.studentsEditText.setText("40");
        events.eventImageView.performClick();
        Screens.takePhoto(events, 30);
        events.submitButton.performClick();

        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject record = SchoolServer.data.table("event_submissions").get(0).getAsJsonObject();
        // The stored EVENT_ID equals the chosen spinner position.
        assertEquals("2", record.get("EVENT_ID").getAsString());
        assertEquals("Y", record.get("STATUS").getAsString());
        assertEquals("40", record.get("NO_OF_STUDENTS").getAsString());
    }

    @Test
    public void importantEventRefusesMissingInputAndPhotoAndWantsStorage() throws Exception {
        CaptureImpEvents events = openEvents();
        events.submitButton.performClick();
        // With no event chosen, the event check comes first.
        assertEquals("Please select event name", TestSupport.message(TestSupport.awaitDialog()));
        choose(events, 1);
        events.submitButton.performClick();
        assertEquals("please select yes or No option for event conducted", TestSupport.message(TestSupport.awaitDialog()));
        events.yesRadio.performClick();
        events.submitButton.performClick();
        // The student count is reported as an error on the field, not as a dialog.
        assertEquals("total students strengths should not be empty", String.valueOf(events.studentsEditText.getError()));
        events.studentsEditText.setText("40");
        events.submitButton.performClick();
        assertEquals("IMAGE (photo) is required", TestSupport.message(TestSupport.awaitDialog()));
        // None of the refused submits stores a record.
        assertEquals(0, SchoolServer.data.table("event_submissions").size());

        // With storage unavailable, the dialog's OK starts nothing.
        TestSupport.storage(false, 100);
        events.eventImageView.performClick();
        Dialog missing = TestSupport.awaitDialog();
        assertEquals("Not enough space", TestSupport.message(missing));
        TestSupport.click(missing, Dialog.BUTTON_POSITIVE);
        assertNull(shadowOf(events).getNextStartedActivity());
        // With storage available but at the smaller figure, the same message appears, and OK opens
        // the memory card settings instead.
        TestSupport.storage(true, 5);
        events.eventImageView.performClick();
        Dialog full = TestSupport.awaitDialog();
        assertEquals("Not enough space", TestSupport.message(full));
        TestSupport.click(full, Dialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MEMORY_CARD_SETTINGS, TestSupport.nextStarted(events).getAction());
    }

    @Test
    public void culturalCompetitionIsRecorded() throws Exception {
        CaptureCulturalCompetitions competition = TestSupport.openTile("hm23", "Head@23", 5, CaptureCulturalCompetitions.class);
        competition.cultureName_ET.setText("Folk dance");
        // Selection 3 is stored as District.
        competition.competition_level_Spinner.setSelection(3);
        // The date returned in three parts is stored joined with dashes.
        int[] date = Screens.pickFirstOfMonth(competition.SCP_start_date_picker_icon);
        competition.competition1_capture_img_btn1.performClick();
        // The positive button chooses the camera for the first picture.
        TestSupport.click(TestSupport.awaitDialog(), Dialog.BUTTON_POSITIVE);
        Screens.takePhoto(competition, 50);
        Screens.assertShowsUprightPhoto(competition.competition1_capture_img_btn1);
        // The second picture comes from the gallery: the device hands back the chosen image's Uri.
        competition.competition1_capture_img_btn2.performClick();
        // The negative button chooses the gallery for the second picture.
        TestSupport.click(TestSupport.awaitDialog(), Dialog.BUTTON_NEGATIVE);
        Intent pick = TestSupport.nextStarted(competition);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(competition.getCacheDir(), "gallery.jpg");
        TestSupport.writePhoto(picked);
        // The gallery's result carries the picked file's Uri as its data.
        shadowOf(competition).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        competition.SCP_submit_btn.performClick();

        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject record = SchoolServer.data.table("cultural_competitions").get(0).getAsJsonObject();
        assertEquals("Folk dance", record.get("CULTURE_NAME").getAsString());
        assertEquals("District", record.get("COMPETITION_LEVEL").getAsString());
        assertEquals(date[0] + "-" + date[1] + "-" + date[2], record.get("DATE_OF_COMPETITION").getAsString());
        assertFalse(record.get("IMAGE").getAsString().isEmpty());
    }

    @Test
    public void culturalCompetitionRefusesMissingInput() {
        CaptureCulturalCompetitions competition = TestSupport.openTile("hm23", "Head@23", 5, CaptureCulturalCompetitions.class);
        competition.SCP_submit_btn.performClick();
        // The checks run in order: cultural name, then competition level, then certificate.
        assertEquals("please enter cultural Name", TestSupport.message(TestSupport.awaitDialog()));
        competition.cultureName_ET.setText("Folk dance");
        competition.SCP_submit_btn.performClick();
        assertEquals("Please select competition level", TestSupport.message(TestSupport.awaitDialog()));
        competition.competition_level_Spinner.setSelection(1);
        competition.SCP_submit_btn.performClick();
        assertEquals("Please upload certificate", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("cultural_competitions").size());
    }
}
