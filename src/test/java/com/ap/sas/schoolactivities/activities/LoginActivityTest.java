package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("23", prefs.getString("roleId", ""));
        assertEquals("P", SessionData.isHM);
        assertFalse(SessionData.sessionId.isEmpty());
        assertEquals("28130100101", dashboard.udiseView.getText().toString());
    }
}
