/*
 * Robolectric tests of the dashboard's sign-out confirmation and of the height and weight dialog
 * shown to a PET login. submitBmi opens the dialog, fills both fields and presses submit. The
 * tests then check the dialogs' messages, the stored preference, the static session values and the
 * user record kept on the test server.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolServer;
import unnamed.SessionData;

/** Logging out (and the session's end afterwards) and the PET's height and weight. */
@RunWith(RobolectricTestRunner.class)
public class DashboardSessionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static void submitBmi(DashboardActivity dashboard, String height, String weight) {
        dashboard.changeBmiButton.performClick();
        dashboard.heightEditText.setText(height);
        dashboard.weightEditText.setText(weight);
        dashboard.submitButton.performClick();
    }

    @Test
    public void logoutClosesTheSessionAndALaterRequestSendsTheUserToLogin() {
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        // Back on the dashboard asks for confirmation instead of closing at once.
        dashboard.onBackPressed();
        Dialog confirm = TestSupport.awaitDialog();
        assertEquals("Do you want to sign out?", TestSupport.message(confirm));
        TestSupport.click(confirm, DialogInterface.BUTTON_POSITIVE);

        Intent login = TestSupport.nextStarted(dashboard);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TOP, and an empty session list shows the
        // logout reached the server.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(0, SchoolServer.data.sessions.size());

        // The old dashboard instance still works, so this request goes out without a session and
        // must be refused.
        submitBmi(dashboard, "165", "60");
        Dialog expired = TestSupport.awaitDialog();
        assertEquals("Your session has expired. Please login again.", TestSupport.message(expired));
        TestSupport.click(expired, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(dashboard).getComponent().getClassName());
        // The refused request left the stored height empty.
        assertEquals("", SchoolServer.data.user("pet49").get("HEIGHT").getAsString());
    }

    @Test
    public void petStoresHeightAndWeightAndALaterLoginShowsThem() {
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        submitBmi(dashboard, "", "60");
        // With the height blank the dialog stays open, keeps the first-entry title and puts an
        // error on the height field.
        assertEquals("Enter Height and Weight", dashboard.bmiAlertTitleView.getText().toString());
        assertEquals("Please enter your height", String.valueOf(dashboard.heightEditText.getError()));
        assertTrue(dashboard.bmiAlertDialog.isShowing());

        dashboard.heightEditText.setText("165");
        dashboard.submitButton.performClick();
        assertEquals("Height and weight submitted successfully", TestSupport.message(TestSupport.awaitDialog()));
        SharedPreferences prefs = dashboard.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        assertEquals("Y", prefs.getString("bmi_status", ""));
        assertEquals("165", SessionData.petHeight);
        assertEquals("60", SessionData.petWeight);
        assertEquals("165", SchoolServer.data.user("pet49").get("HEIGHT").getAsString());

        // Clearing the preferences removes bmi_status, so the later dashboard's title and
        // filled-in values are checked without it.
        prefs.edit().clear().commit();
        DashboardActivity later = TestSupport.login("pet49", "Pet@49");
        later.changeBmiButton.performClick();
        assertEquals("Update Height and Weight", later.bmiAlertTitleView.getText().toString());
        assertEquals("165", later.heightEditText.getText().toString());
        assertEquals("60", later.weightEditText.getText().toString());
    }
}
