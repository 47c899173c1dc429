/*
 * Tests the teaching methods screen, reached through ClassesActivityTest's period and lesson
 * chain, which submits chosen methods with a location fix and a photo to SchoolServer's
 * TeachingSubmissions table. Robolectric has no Play services, so playServices replaces the
 * screen's settings and location clients with dynamic proxies. The location proxy stores the
 * callback the screen registers in the registered field. The test then feeds that callback a fix,
 * which brings up the accuracy dialog. playServices is called before imageLayout is clicked, so
 * the location request reaches the proxy.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;

import schoolserver.SchoolServer;

/** The teaching methods of the chosen lesson, with location and photo, submitted. */
@RunWith(RobolectricTestRunner.class)
public class TeachingMethodsActivityTest {
    /** The location callback that the screen registered with the device's location service. */
    LocationCallback registered;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The chain to class VI Telugu, Mathematics, "Knowing Our Numbers": the teaching methods screen with its methods. */
    static TeachingMethodsActivity openTeachingMethods() {
        // toPeriods and toLessons lead to the lesson list, and tapping row 0 opens the first
        // lesson's teaching methods.
        ClassesActivity lessons = ClassesActivityTest.toLessons(ClassesActivityTest.toPeriods());
        ClassesActivityTest.tap(lessons, 0);
        TeachingMethodsActivity screen = TestSupport.startNext(lessons, TeachingMethodsActivity.class);
        // The screen is handed back only once its repository field is set.
        TestSupport.waitFor(() -> screen.repository != null);
        return screen;
    }

    static void choose(TeachingMethodsActivity screen, int position) {
        RecyclerView list = screen.teachingMethodsView;
        list.measure(0, 0);
        // measure(0, 0) passes unspecified specs; the layout to 1080 by 5000 creates the holders
        // that findViewHolderForAdapterPosition returns. Each row's item view is a CheckBox.
        list.layout(0, 0, 1080, 5000);
        ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /**
     * Play services' part, which Robolectric lacks: the location settings are on, and the updates
     * that the screen requests go to the callback it hands in.
     */
    void playServices(TeachingMethodsActivity screen) {
        // Every SettingsClient call returns a completed Task with a null result, so the location
        // settings check succeeds.
        screen.settingsHelper = (SettingsClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> Tasks.forResult(null));
        screen.locationHelper = (FusedLocationProviderClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Methods called without arguments pass args as null, which is replaced by an
                    // empty array.
                    for (Object arg : args == null ? new Object[0] : args) {
                        // Only the callback handed to requestLocationUpdates is kept.
                        if (arg instanceof LocationCallback && method.getName().equals("requestLocationUpdates")) {
                            registered = (LocationCallback) arg;
                        }
                    }
                    // Methods returning a Task get a completed one; any other method returns null.
                    return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
                });
    }

    @Test
    public void chosenMethodsWithLocationAndPhotoAreSubmitted() throws Exception {
        TeachingMethodsActivity screen = openTeachingMethods();
        assertEquals(3, screen.teachingMethods.size());
        choose(screen, 0);
        // Positions 0 and 2 become the two TEACHING_MODES entries checked below, in that order.
        choose(screen, 2);
        playServices(screen);

        screen.imageLayout.performClick();
        // The capture click leads the screen to request location updates through the proxy, which
        // sets registered.
        TestSupport.waitFor(() -> registered != null);
        Location fix = new Location("fused");
        fix.setLatitude(17.385);
        fix.setLongitude(78.486);
        fix.setAccuracy(12f);
        // A fix with 12 m accuracy is delivered as if from the fused provider.
        registered.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        Dialog accuracy = TestSupport.awaitDialog();
        // The message joins the accuracy, 12.0, to the question with no space between them.
        assertEquals("Accuracy has reached 12.0Do you want to capture?", TestSupport.message(accuracy));
        // The negative button is followed here by the photo being taken.
        TestSupport.click(accuracy, DialogInterface.BUTTON_NEGATIVE);

        // The camera's part: the photo is written into the file it was handed.
        TestSupport.takePhoto(screen);
        assertEquals("yes", screen.photoCaptured);

        screen.submitButton.performClick();
        assertEquals("Submitted Successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject stored = SchoolServer.data.table("TeachingSubmissions").get(0).getAsJsonObject();
        assertEquals("Y", stored.get("IS_CONDUCTED").getAsString());
        // The period and lesson IDs are those of the period and lesson reached through the
        // ClassesActivityTest chain.
        assertEquals("61", stored.get("PERIOD_ID").getAsString());
        assertEquals("1", stored.get("LESSON_ID").getAsString());
        assertEquals("[{\"TEACHING_MODE_NAME\":\"Classroom Teaching\"},{\"TEACHING_MODE_NAME\":\"Digital Content\"}]",
                stored.get("TEACHING_MODES").toString());
        assertFalse(stored.get("IMAGE").getAsString().isEmpty());
    }

    @Test
    public void submittingWithoutAChoiceOrAPhotoIsRefused() {
        TeachingMethodsActivity screen = openTeachingMethods();
        screen.submitButton.performClick();
        // The method check comes before the photo check.
        assertEquals("Please select at least one Teaching Method.", TestSupport.message(TestSupport.awaitDialog()));
        choose(screen, 1);
        screen.submitButton.performClick();
        assertEquals("Please capture photo", TestSupport.message(TestSupport.awaitDialog()));
        // Neither refused submit stores anything.
        assertEquals(0, SchoolServer.data.table("TeachingSubmissions").size());
    }

    @Test
    public void anExpiredSessionSendsTheTeacherBackToLogin() {
        ClassesActivity lessons = ClassesActivityTest.toLessons(ClassesActivityTest.toPeriods());
        // Sessions are cleared after the lesson list loaded but before the tap, so the teaching
        // methods screen's first request fails its session check.
        SchoolServer.data.sessions.clear();
        ClassesActivityTest.tap(lessons, 0);
        TeachingMethodsActivity screen = TestSupport.startNext(lessons, TeachingMethodsActivity.class);
        Dialog expired = TestSupport.awaitDialog();
        assertEquals("Your session has expired. Please login again.", TestSupport.message(expired));
        TestSupport.click(expired, DialogInterface.BUTTON_POSITIVE);
        // OK on the expiry dialog starts LoginActivity from the teaching methods screen.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
    }
}
