/*
 * Checks the splash screen's timed hand-off to login and its stop on a rooted device, stepping
 * Robolectric's main-looper clock instead of waiting. The base URL is read back from the
 * SIMS_MA_NEW preferences, and TestSupport.setRooted switches the root check between the two
 * tests.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.ap.sas.schoolactivities.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import schoolserver.SchoolServer;

/** The start, on a device without su and on a rooted one. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void storesTheBaseUrlAndOpensLoginAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(SchoolServer.baseUrl(),
                splash.getSharedPreferences("SIMS_MA_NEW", Context.MODE_PRIVATE).getString("BASE_URL", ""));

        // Nothing has started by 2900 ms, and login starts after 100 ms more. If the 3000 ms delay
        // changes, one of the two checks fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSupport.startNext(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rootedDeviceShowsTheDialogAndOkEndsTheApp() throws Exception {
        TestSupport.setRooted(true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Dialog dialog = TestSupport.awaitDialog();
        assertEquals("The device has been rooted. The application won't run on rooted devices.", TestSupport.message(dialog));
        // Five seconds pass with the dialog open, and no login starts and the screen does not
        // finish; only OK finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }
}
