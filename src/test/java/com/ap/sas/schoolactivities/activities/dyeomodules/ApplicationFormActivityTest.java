/*
 * Tests the district officer's review of applications. ApplicationFormActivity lists the pending
 * applications, and a row opens ApplicationListActivity with the form's rows, the download link,
 * the geo-tagged photo, the remarks, the approve and reject buttons and the nearby-schools lookup.
 * openForm swaps the screen's Play services clients for proxies that keep the registered
 * LocationCallback in the field registered. deliverFix then feeds a Location to that callback, and
 * takePhoto chains a fix, the capture dialog and a faked CameraActivity result. So openForm must
 * run before deliverFix or takePhoto. Decisions are checked in the server's applicationDecisions
 * table.
 */
package com.ap.sas.schoolactivities.activities.dyeomodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sims.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import schoolserver.SchoolServer;

/**
 * The district officer's pending applications, an application's form, approval or
 * rejection with a geo-tagged photo, and the schools near a proposed new school. Play services and
 * the camera are the device's: the test answers the location settings check, delivers the fix to
 * the callback the screen registered, and hands back the in-app camera's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFormActivityTest {
    /**
     * Set by the proxy when the screen calls requestLocationUpdates (its second argument) and
     * cleared on removeLocationUpdates. Null means the screen is not listening for fixes.
     */
    private LocationCallback registered;

    @Before
    public void setUp() throws Exception {
        // Each test reaches the server through the screens, so it is started before each one.
        TestSupport.startServer();
    }

    @Test
    public void pendingApplicationsOfTheChosenKindAreListedAndOneOpensItsForm() {
        ApplicationFormActivity pending = pending();

        // The header names the module, and only the officer's district's undecided new school
        // requests are listed.
        assertEquals("New School Request", pending.moduleNameView.getText().toString());
        // the officer's district, new school requests only, nothing decided yet
        assertEquals(Arrays.asList("App Ref No - NSR-513-0001", "App Ref No - NSR-513-0002"), references(pending));
        // Position 1 is the second reference, NSR-513-0002. Its form header carries that
        // application's reference, mandal and agency.
        row(pending.recyclerView, 1).performClick();
        ApplicationListActivity form = TestSupport.startNext(pending, ApplicationListActivity.class);
        assertEquals("App Ref No - NSR-513-0002", form.appRefNoView.getText().toString());
        assertEquals("Lakshmipuram", form.mandalNameView.getText().toString());
        assertEquals("Green Valley Trust", form.agencyNameView.getText().toString());
    }

    @Test
    public void formRowsShowAsTheServerSendsThemAndTheLinkDownloadsTheForm() {
        ApplicationListActivity form = openForm();

        // Each row kind binds its own views. Row 0 shows a label and a value, row 3 is hidden
        // entirely, and rows 4, 5 and 6 are the link, the photo tile and the remarks.
        assertEquals("Applicant Agency", text(row(form.textRecyclerView, 0), R.id.contactTv));
        assertEquals("Sri Vidya Educational Society", text(row(form.textRecyclerView, 0), R.id.contact_TV));
        assertEquals(View.GONE, row(form.textRecyclerView, 3).getVisibility());
        assertEquals("View application form", text(row(form.textRecyclerView, 4), R.id.linkTv));
        assertEquals("Site Photo", text(row(form.textRecyclerView, 5), R.id.image_capture_header));
        assertEquals("Remarks", text(row(form.textRecyclerView, 6), R.id.remarksTV));

        // The link queues a DownloadManager request. The adapter keeps the returned id, which the
        // test uses to fetch the queued request from the shadow.
        row(form.textRecyclerView, 4).findViewById(R.id.linearLink).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) form.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(form.adapter.downloadId));
        assertEquals(Uri.parse(SchoolServer.baseUrl() + "forms/NSR-513-0001.pdf"), request.getUri());
        assertEquals("application/pdf", request.getMimeType().toString());
        // The PDF is saved under the public Downloads directory as "Application form.pdf".
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/Application form.pdf"));
        assertEquals("Downloading file..", ShadowToast.getTextOfLatestToast());

        // a recycled holder shows only the sections of the row it is bound to now
        RecyclerView.ViewHolder recycled = form.textRecyclerView.findViewHolderForAdapterPosition(3);
        // Rebinds the holder of hidden row 3: bound to position 5 it becomes visible, and bound
        // back to 0 its camera section is hidden. So each bind resets the sections it does not
        // use.
        form.adapter.onBindViewHolder(recycled, 5);
        assertEquals(View.VISIBLE, recycled.itemView.getVisibility());
        form.adapter.onBindViewHolder(recycled, 0);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.linearCamera).getVisibility());
    }

    @Test
    public void approvalWithGeoTaggedPhotoIsStoredAndLeavesThePendingList() throws Exception {
        ApplicationListActivity form = openForm();
        // Both the photo and the remarks are required before a decision is accepted, as the
        // rejection test shows.
        takePhoto(form);
        remarks(form, "Site inspected");

        form.approveButton.performClick();
        Dialog done = TestSupport.awaitDialog();
        assertEquals("Application NSR-513-0001 approved successfully", TestSupport.message(done));
        // The stored decision carries the status, the coordinates of the fix from takePhoto
        // (17.005, 81.806), the remarks and the photo's encoded data under SitePhoto, component 6.
        JsonObject decision = SchoolServer.data.find("applicationDecisions", "AppReferenceNo", "NSR-513-0001");
        assertEquals("Approved", decision.get("STATUS").getAsString());
        assertEquals("17.005", decision.get("Img_Lat").getAsString());
        assertEquals("81.806", decision.get("Img_Long").getAsString());
        assertTrue(decision.toString().contains("\"Value\":\"Site inspected\""));
        assertTrue("the photo went with it", decision.toString().contains("{\"Column_Name\":\"SitePhoto\",\"Component_Id\":\"6\",\"Value\":\"/9j/"));

        TestSupport.click(done, DialogInterface.BUTTON_POSITIVE);
        // OK on the result returns to a fresh pending list, loaded again from the server. It is
        // awaited because the list arrives asynchronously, and the approved application is gone
        // from it.
        ApplicationFormActivity pending = TestSupport.startNext(form, ApplicationFormActivity.class);
        TestSupport.waitFor(() -> pending.adapter != null);
        assertEquals(Collections.singletonList("App Ref No - NSR-513-0002"), references(pending));
    }

    @Test
    public void rejectionIsRefusedWithoutPhotoOrRemarksThenStored() throws Exception {
        ApplicationListActivity form = openForm();

        // Rejection checks the photo before the remarks. Nothing is written to the table until
        // both pass.
        form.submitButton.performClick();
        assertEquals("Please capture Site Photo", TestSupport.message(TestSupport.awaitDialog()));
        takePhoto(form);
        form.submitButton.performClick();
        assertEquals("Please enter Remarks", TestSupport.message(TestSupport.awaitDialog()));
        assertEquals(0, SchoolServer.data.table("applicationDecisions").size());

        remarks(form, "Site too small");
        form.submitButton.performClick();
        assertEquals("Application NSR-513-0001 rejected successfully", TestSupport.message(TestSupport.awaitDialog()));
        JsonObject decision = SchoolServer.data.find("applicationDecisions", "AppReferenceNo", "NSR-513-0001");
        assertEquals("Rejected", decision.get("STATUS").getAsString());
    }

    @Test
    public void nearbySchoolsComeFromTheServerNearTheFix() {
        ApplicationListActivity form = openForm();
        // This new school request offers the nearby-schools button.
        assertEquals(View.VISIBLE, form.viewSchoolsButton.getVisibility());

        form.viewSchoolsButton.performClick();
        // A 20 m fix reaches the screen. It then asks before fetching, and the null registered
        // shows it removed its location updates once it had the fix.
        deliverFix(17.005, 81.806, 20f);
        Dialog view = TestSupport.awaitDialog();
        assertEquals("Accuracy has reached 20.0. Do you want to view nearby schools?", TestSupport.message(view));
        assertNull("updates stop at the fix", registered);
        // The screen's go-ahead is on the negative button, here and in takePhoto.
        TestSupport.click(view, DialogInterface.BUTTON_NEGATIVE);
        TestSupport.waitFor(() -> form.nearbySchoolsDialog.isShowing());
        List<String> schools = new ArrayList<>();
        for (int i = 0; i < form.rcvSchoolsNearby.getAdapter().getItemCount(); i++) {
            View school = row(form.rcvSchoolsNearby, i);
            schools.add(text(school, R.id.nearby_school_name_tv) + " " + text(school, R.id.nearby_distance_tv));
        }
        // Each school's name is joined with the distance from the fix, in the order the server
        // returns them.
        assertEquals(Arrays.asList("Government High School, Rampur 0.54", "Mandal Parishad Primary School, Rampur 0.70",
                "Zilla Parishad High School, Lakshmipuram 3.92"), schools);
    }

    /** deo52 logs in and taps the dashboard's "New School Request" tile; the pending list arrives. */
    private ApplicationFormActivity pending() {
        // Tile index 0 on deo52's dashboard is the New School Request module. The adapter is
        // awaited because the list loads asynchronously.
        ApplicationFormActivity pending = TestSupport.openTile("deo52", "Deo@52", 0, ApplicationFormActivity.class);
        TestSupport.waitFor(() -> pending.adapter != null);
        return pending;
    }

    /** The first pending application's form, on a device whose Play services the test answers. */
    private ApplicationListActivity openForm() {
        ApplicationFormActivity pending = pending();
        row(pending.recyclerView, 0).performClick();
        ApplicationListActivity form = TestSupport.startNext(pending, ApplicationListActivity.class);
        TestSupport.waitFor(() -> form.adapter != null);
        // The location permission is granted and both clients are replaced after the form is open
        // but before any location action, so the screen only ever talks to the proxies.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        form.activityApiClient = playServices(SettingsClient.class);
        form.locationClient = playServices(FusedLocationProviderClient.class);
        return form;
    }

    /** Play services' side: settings satisfied; the callback the screen registers for updates is kept until removed. */
    @SuppressWarnings("unchecked")
    private <T> T playServices(Class<T> client) {
        // Every method of the interface returns an already-completed Task with a null result, so
        // the settings check passes. Only the register and remove calls are tracked.
        return (T) Proxy.newProxyInstance(client.getClassLoader(), new Class<?>[]{client}, (proxy, method, args) -> {
            if (method.getName().equals("requestLocationUpdates")) {
                registered = (LocationCallback) args[1];
            } else if (method.getName().equals("removeLocationUpdates")) {
                registered = null;
            }
            return Tasks.forResult(null);
        });
    }

    /** The device's fix reaches the callback the screen registered. */
    private void deliverFix(double latitude, double longitude, float accuracy) {
        // The main looper is idled first so that posted work, including the request for updates,
        // has run before the callback is asserted present.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no location updates requested", registered);
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        // One fix is delivered in a single LocationResult, and the looper is idled again so the
        // screen's dialog is raised before the caller awaits it.
        registered.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Photo tile, fix, "Capture"; the in-app camera (request 50) writes its photo and returns. */
    private void takePhoto(ApplicationListActivity form) throws Exception {
        // The capture button on row 5, the photo tile, starts location updates. A 12 m fix then
        // brings up the capture prompt.
        row(form.textRecyclerView, 5).findViewById(R.id.capture_img_btn).performClick();
        deliverFix(17.005, 81.806, 12f);
        Dialog capture = TestSupport.awaitDialog();
        assertEquals("Accuracy has reached 12.0Do you want to capture?", TestSupport.message(capture));
        TestSupport.storage(true, 40);
        TestSupport.click(capture, DialogInterface.BUTTON_NEGATIVE);

        // The camera was started for a result with request code 50. The plain started-activity
        // queue is drained too, so later checks don't see the same start.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(50, camera.requestCode);
        // Writes a photo to the file the intent names and returns RESULT_OK, standing in for
        // CameraActivity. The idle afterwards lets the screen process the returned photo.
        TestSupport.writePhoto((File) camera.intent.getExtras().get("file"));
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Remarks are typed into the EditText of row 6.
     */
    private static void remarks(ApplicationListActivity form, String text) {
        ((EditText) row(form.textRecyclerView, 6).findViewById(R.id.remarksET)).setText(text);
    }

    /**
     * Collects the reference text of every row in adapter order.
     */
    private static List<String> references(ApplicationFormActivity pending) {
        List<String> references = new ArrayList<>();
        for (int i = 0; i < pending.recyclerView.getAdapter().getItemCount(); i++) {
            references.add(text(row(pending.recyclerView, i), R.id.app_ref_no_tv));
        }
        return references;
    }

    /** The list laid out as on screen; the row's view at the position. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 by 4000 so that the rows used here are bound and
        // their holders can be found. An unlaid-out list would give no holder for a position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Text of the TextView with that id inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
