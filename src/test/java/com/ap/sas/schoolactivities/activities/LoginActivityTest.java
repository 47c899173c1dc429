package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.di.AppModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;
import unnamed.SessionData;

/** Issue 4 job 2: logging in through the login screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void validUserLogsInAndTheDashboardOpens() {
        DashboardActivity dashboard = TestSupport.login("hm23", "Head@23");

        SharedPreferences prefs = dashboard.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        assertEquals("hm23", prefs.getString("userId", ""));
        assertEquals("23", prefs.getString("roleId", ""));
        assertEquals("Government High School, Rampur", prefs.getString("schoolName", ""));
        assertEquals("P", SessionData.isHM);
        assertEquals(SchoolServer.data.sessions.keySet().iterator().next(), SessionData.sessionId);
        try (Cursor mediums = new AppModule(dashboard).provideDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT medium_name FROM medium_details ORDER BY medium_id")) {
            mediums.moveToFirst();
            assertEquals("Telugu", mediums.getString(0));
            assertEquals(2, mediums.getCount());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = TestSupport.openLogin();
        TestSupport.typeLogin(login, "hm23", "Head@24");

        assertEquals("Invalid username or password", TestSupport.message(TestSupport.awaitDialog()));
        assertNull(shadowOf(login).getNextStartedActivity().getComponent());
        assertEquals(0, SchoolServer.data.sessions.size());
    }

    @Test
    public void emptyFieldsAreRefusedAndOfflineLoginIsNotTried() {
        LoginActivity login = TestSupport.openLogin();
        TestSupport.typeLogin(login, "", "");
        assertEquals("Please enter username", String.valueOf(login.userNameField.getError()));
        assertEquals("Please enter password", String.valueOf(login.passwordField.getError()));
        assertEquals("Invalid credentials..", ShadowToast.getTextOfLatestToast());

        TestSupport.goOffline();
        TestSupport.typeLogin(login, "hm23", "Head@23");
        assertEquals("Unable to validate credentials offline", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.sessions.size());
    }
}
