/*
 * Tests the login screen, its permission requests and the user manual download under Robolectric,
 * with TestSupport.startServer run before each test. A successful login is checked through the
 * SIMS_AP shared preferences, SessionData fields and the local medium_details table. Failed logins
 * are checked by the dialog, field errors or toast they show, and by the server's sessions map
 * staying empty. The permission tests follow request codes 201 and 203 and Dexter's activity. The
 * download tests read the requests recorded by Robolectric's DownloadManager shadow.
 */
package com.ap.sas.schoolactivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.di.AppModule;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;
import unnamed.SessionData;

/** Logging in through the login screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The two storage permissions, which the tests grant together and refuse together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void validUserLogsInAndTheDashboardOpens() {
        DashboardActivity dashboard = TestSupport.login("hm23", "Head@23");

        // After login the SIMS_AP preferences hold the user, role and school name read here.
        SharedPreferences prefs = dashboard.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        assertEquals("hm23", prefs.getString("userId", ""));
        assertEquals("23", prefs.getString("roleId", ""));
        assertEquals("Government High School, Rampur", prefs.getString("schoolName", ""));
        assertEquals("P", SessionData.isHM);
        // The app keeps the key of the one server session; taking the first key relies on exactly
        // one session existing.
        assertEquals(SchoolServer.data.sessions.keySet().iterator().next(), SessionData.sessionId);
        // The app database is opened through AppModule to check that the mediums were saved
        // locally: two rows, with Telugu first by medium_id. The try block closes the cursor.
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
        // The password differs from the valid one only in its last character.
        TestSupport.typeLogin(login, "hm23", "Head@24");

        assertEquals("Invalid username or password", TestSupport.message(TestSupport.awaitDialog()));
        // A refused login stays on the login screen and starts nothing.
        TestSupport.assertNoScreenStarted(login);
        assertEquals(0, SchoolServer.data.sessions.size());
    }

    @Test
    public void emptyFieldsAreRefusedAndOfflineLoginIsNotTried() {
        LoginActivity login = TestSupport.openLogin();
        // Empty fields give an error on each field plus a toast.
        TestSupport.typeLogin(login, "", "");
        assertEquals("Please enter username", String.valueOf(login.userNameField.getError()));
        assertEquals("Please enter password", String.valueOf(login.passwordField.getError()));
        assertEquals("Invalid credentials..", ShadowToast.getTextOfLatestToast());

        // Offline, even valid credentials are refused with a dialog, and no session appears on the
        // server.
        TestSupport.goOffline();
        TestSupport.typeLogin(login, "hm23", "Head@23");
        assertEquals("Unable to validate credentials offline", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.sessions.size());
    }

    @Test
    public void oldAppVersionShowsTheUpdateDialogWhoseButtonOpensTheStorePage() {
        // With the server's VERSION set to 1.1, login shows the update dialog instead of creating
        // a session.
        SchoolServer.data.root.addProperty("VERSION", "1.1");
        LoginActivity login = TestSupport.openLogin();
        TestSupport.typeLogin(login, "hm23", "Head@23");

        Dialog update = TestSupport.awaitDialog();
        assertEquals("A new version of the app is available. Please update to continue.", TestSupport.message(update));
        TestSupport.click(update, DialogInterface.BUTTON_POSITIVE);
        // The positive button of the update dialog starts a view intent for the store page.
        Intent store = TestSupport.nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ap.sims", store.getDataString());
        assertEquals(0, SchoolServer.data.sessions.size());
    }

    @Test
    public void grantingStorageGoesOnToAskForLocationWhenTheCameraIsAllowed() {
        // Camera is already granted, so after storage is granted the next request is for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = TestSupport.openLogin();
        // Opening login first requests storage, under code 201.
        assertEquals(201, shadowOf(login).getLastRequestedPermission().requestCode);
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver permission results itself, so the test grants storage and
        // calls onRequestPermissionsResult with code 201.
        login.onRequestPermissionsResult(201, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // Code 203 is the location request that follows.
        assertEquals(203, asked.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
    }

    @Test
    public void userManualIsDownloadedOnceStorageIsAllowed() {
        LoginActivity login = TestSupport.openLogin();
        // With storage already granted, the manual click downloads at once and no Dexter screen is
        // started.
        shadowOf(login.getApplication()).grantPermissions(STORAGE);
        login.userManualTextView.performClick();
        TestSupport.assertNoScreenStarted(login);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download is queued, from the server's base URL into the Download folder.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(SchoolServer.baseUrl() + "UserManual.pdf", request.getUri().toString());
        assertTrue(request.getDestination().toString().endsWith("/Download/User Manual.pdf"));
        assertEquals("Downloading file..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userManualWithStorageRefusedSaysStorageIsRequired() {
        LoginActivity login = TestSupport.openLogin();
        login.userManualTextView.performClick();
        // Without storage, the click starts Dexter's activity to ask for it.
        DexterActivity dexter = TestSupport.startNext(login, DexterActivity.class);
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both storage permissions are refused through Dexter's own activity.
        dexter.onRequestPermissionsResult(42, STORAGE, refused);

        Dialog dialog = TestSupport.awaitDialog();
        assertEquals("Storage permission is required to use this app", TestSupport.message(dialog));
        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // After OK the dialog closes, and no download is queued.
        assertEquals(0, shadowOf((DownloadManager) login.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
