/*
 * Runnable that holds up to four references plus an integer tag set by whichever constructor built
 * it; run() casts the references back to that constructor's types and performs the matching job.
 * Tag 0 closes a menu entry and may pass a menu item with a submenu on; tag 1 applies touch
 * bounds. Tags 2, 4 and 7 post work onto a measurement client, and tag 5 is the task that tag 4
 * posts. Tag 3 fetches a URL and reports through the fetcher, and tag 6 logs an event from a name
 * and bundle. Since the fields are typed Object, a wrong pairing shows up only as a
 * ClassCastException in run().
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class ServiceTask implements Runnable {
    /**
     * The roles of owner, payload, key and extra depend on taskType. The fetch constructor (tag 3)
     * stores the FetchCallback in owner and the NetworkFetcher in extra.
     */
    public final Object owner;
    public final Object payload;
    public final Object key;

    // selects which branch of run() executes
    public final int taskType;

    public final Object extra;

    /**
     * Tag 1: run() hands the View in key and the Rect in extra to the ViewTouchDelegate's
     * applyBounds.
     */
    public ServiceTask(BoundsUpdateSource owner, ViewTouchDelegate payload,
                       View requirement, Rect extra) {
        taskType = 1;
        this.owner = owner;
        this.payload = payload;
        this.key = requirement;
        this.extra = extra;
    }

    /**
     * Tag 0: payload may be null, which makes run() skip the closing step and only check the menu
     * item.
     */
    public ServiceTask(MenuHoverHandler owner, MenuEntry payload, MenuItem requirement,
                       androidx.appcompat.view.menu.a extra) {
        taskType = 0;
        this.owner = owner;
        this.payload = payload;
        this.key = requirement;
        this.extra = extra;
    }

    /**
     * Tag 2: the AtomicReference and both strings are forwarded to a ServiceCallTask posted on the
     * client.
     */
    public ServiceTask(AnalyticsHost owner, AtomicReference payload,
                       String requirement, String extra) {
        taskType = 2;
        this.owner = owner;
        this.payload = payload;
        this.key = requirement;
        this.extra = extra;
    }

    /**
     * Arguments are stored crosswise: the fetcher goes to extra, the callback to owner, the URL to
     * payload and the string to key, after the string passes through d.e.
     */
    public ServiceTask(NetworkFetcher owner, String requirement,
                       URL payload, FetchCallback extra) {
        taskType = 3;
        this.extra = owner;
        com.google.android.gms.common.internal.d.e(requirement);
        this.payload = payload;
        this.owner = extra;
        this.key = requirement;
    }

    /**
     * Tag 4: the event and value are later bundled by a tag-5 task, or the callback receives an
     * empty array.
     */
    public ServiceTask(AppMeasurementDynamiteService owner,
                       com.google.android.gms.internal.measurement.l payload, MeasurementEvent requirement,
                       String extra) {
        taskType = 4;
        this.owner = owner;
        this.payload = payload;
        this.key = requirement;
        this.extra = extra;
    }

    /**
     * Tag 5: built by the tag-4 branch with the client as owner, so run() can call the client's
     * remote service directly.
     */
    public ServiceTask(com.google.android.gms.measurement.internal.n owner, MeasurementEvent payload,
                       String requirement, com.google.android.gms.internal.measurement.l extra) {
        taskType = 5;
        this.owner = owner;
        this.payload = payload;
        this.key = requirement;
        this.extra = extra;
    }

    /**
     * key is fixed to "_err", so every tag-6 task logs an event under that name.
     */
    public ServiceTask(StudentResetListener owner, String payload, Bundle requirement) {
        taskType = 6;
        this.owner = owner;
        this.payload = payload;
        this.key = "_err";
        this.extra = requirement;
    }

    /**
     * Differs from the tag-4 constructor only in its third parameter being a String rather than a
     * MeasurementEvent, so that argument's type selects the tag.
     */
    public ServiceTask(AppMeasurementDynamiteService owner,
                       com.google.android.gms.internal.measurement.l payload,
                       String requirement,
                       String extra) {
        taskType = 7;
        this.owner = owner;
        this.payload = payload;
        this.key = requirement;
        this.extra = extra;
    }

    /**
     * Works only on tag-3 instances, the only ones whose extra holds a NetworkFetcher. The result
     * is wrapped in a DeferredDeepLinkTask and passed to the fetcher's a_3.c().r.
     */
    public void notifyResult(int responseCode, Exception exception, byte[] body, Map headers) {
        ((NetworkFetcher) this.extra).a_3.c().r(new DeferredDeepLinkTask(this, responseCode, exception, body, headers));
    }

    @Override
    public void run() {
        // Each case returns on its own, so there is no fall-through between jobs.
        switch (taskType) {
            case 0: {
                MenuEntry requirement = (MenuEntry) payload;
                // The closingMenu flag on the owner's popup state is raised only for the duration
                // of c(false).
                if (requirement != null) {
                    ((ClassesScreenState) ((MenuHoverHandler) owner).popup).closingMenu = true;
                    requirement.menuItem.c(false);
                    ((ClassesScreenState) ((MenuHoverHandler) owner).popup).closingMenu = false;
                }
                MenuItem item = (MenuItem) key;
                // The item is passed on with 4 only when it is both enabled and has a submenu;
                // otherwise the task ends.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((androidx.appcompat.view.menu.a) extra).q(item, 4);
                    return;
                }
                return;
            }
            case 1:
                ((ViewTouchDelegate) payload).applyBounds((View) key, (Rect) extra);
                return;
            case 2: {
                // h() and i() run before the snapshot is taken, which happens here on the calling
                // thread and not inside the posted task.
                com.google.android.gms.measurement.internal.n client = ((AnalyticsHost) owner).a_3.y();
                AtomicReference atomicReference = (AtomicReference) payload;
                String firstValue = (String) key;
                String secondValue = (String) extra;
                client.h();
                client.i();
                AppInfoSnapshot snapshot = client.q(false);
                client.t(new ServiceCallTask(client, atomicReference, firstValue, secondValue, snapshot));
                return;
            }
            case 3: {
                ((NetworkFetcher) extra).g();
                HttpURLConnection httpURLConnection = null;
                Map<String, List<String>> map = null;
                int responseCode = 0;
                byte[] body;
                try {
                    URLConnection openConnection = ((URL) payload).openConnection();
                    // A URL that opens a non-HTTP connection fails here as an IOException. The
                    // connection is still null at that point, so no disconnect happens.
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setDefaultUseCaches(false);
                    Objects.requireNonNull(((NetworkFetcher) this.extra).a_3);
                    // The connect timeout is 60 s and the read timeout 61 s; the requireNonNull
                    // calls only check that a_3 is present.
                    httpURLConnection.setConnectTimeout(60000);
                    Objects.requireNonNull(((NetworkFetcher) this.extra).a_3);
                    httpURLConnection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status reaches the callback as-is,
                    // together with its headers.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    // The status and headers are read before the body. If getResponseCode throws,
                    // the callback sees code 0 and null headers.
                    responseCode = httpURLConnection.getResponseCode();
                    map = httpURLConnection.getHeaderFields();
                    InputStream inputStream = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        inputStream = httpURLConnection.getInputStream();
                        // The body is copied in 1024-byte chunks. A read result of 0 or -1 ends
                        // the loop, so a 2500-byte body takes three writes.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        body = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        throw th;
                    }
                    inputStream.close();
                } catch (IOException e) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    notifyResult(responseCode, e, null, map);
                    return;
                } catch (Throwable th) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    notifyResult(responseCode, null, null, map);
                    throw th;
                }
                // Success path: the connection is closed first, then the full body is reported
                // with its status and headers.
                httpURLConnection.disconnect();
                notifyResult(responseCode, null, body, map);
                return;
            }
            case 4: {
                com.google.android.gms.measurement.internal.n client = ((AppMeasurementDynamiteService) owner).a.y();
                com.google.android.gms.internal.measurement.l callback = (com.google.android.gms.internal.measurement.l) payload;
                MeasurementEvent event = (MeasurementEvent) key;
                String eventValue = (String) extra;
                client.h();
                client.i();

                com.google.android.gms.measurement.internal.m helper = client.a_3.A();
                Objects.requireNonNull(helper);
                boolean gp = true;
                // Only an availability status of 0 posts the tag-5 task; any other status logs and
                // hands the callback an empty byte array.
                if (!(PlayServicesAvailability.instance.getAvailabilityStatus(helper.a_3.a, 12451000) == 0)) {
                    gp = false;
                }

                if (gp) {
                    // This constructor maps client, event, value and callback to owner, payload,
                    // key and extra for the tag-5 branch.
                    client.t(new ServiceTask(client, event, eventValue, callback));
                } else {
                    client.a_3.f().i.a("Not bundling data. Service unavailable or out of date");
                    client.a_3.A().F(callback, new byte[0]);
                }
                return;
            }
            case 5: {
                com.google.android.gms.measurement.internal.n client = (com.google.android.gms.measurement.internal.n) owner;
                byte[] bundleBytes = null;
                try {
                    com.google.android.gms.measurement.internal.d remoteService = client.d_2;
                    // With no remote service, bundleBytes stays null and the data is dropped with
                    // a log entry.
                    if (remoteService == null) {
                        client.a_3.f().f.a("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundleBytes = remoteService.y((MeasurementEvent) payload, (String) key);
                        client.s();
                    }
                } catch (RemoteException e) {
                    client.a_3.f().f.b("Failed to send event to the service to bundle", e);
                } finally {
                    // The finally block means the callback always gets an answer: the bundled
                    // bytes, or null if the service was missing or the remote call threw.
                    client.a_3.A().F((com.google.android.gms.internal.measurement.l) extra, bundleBytes);
                }
                return;
            }
            case 6: {
                // The event is assembled from the source in payload, the "_err" name, the bundle,
                // origin "auto" and the current wall time.
                com.google.android.gms.measurement.internal.p eventBuilder = ((MeasurementBackend) ((StudentResetListener) owner).backend).getEventBuilder();
                String eventSource = (String) payload;
                String eventName = (String) key;
                Bundle params = (Bundle) extra;

                // This only checks that a clock object exists; the timestamp itself comes from
                // System.currentTimeMillis.
                Objects.requireNonNull((WallClock) ((MeasurementBackend) ((StudentResetListener) owner).backend).getClock());

                MeasurementEvent event = eventBuilder.s0(eventSource, eventName, params, "auto", System.currentTimeMillis(), false, true);
                MeasurementBackend backend = (MeasurementBackend) ((StudentResetListener) owner).backend;
                // A null result stops here with a NullPointerException before anything is logged.
                Objects.requireNonNull(event, "null reference");
                backend.logEvent(event, (String) payload);
                return;
            }
            // Constructors set tags 0 to 7 only, so only tag 7 reaches this branch.
            default: {
                com.google.android.gms.measurement.internal.n client = ((AppMeasurementDynamiteService) owner).a.y();
                com.google.android.gms.internal.measurement.l callback = (com.google.android.gms.internal.measurement.l) payload;
                String firstValue = (String) key;
                String secondValue = (String) extra;
                client.h();
                client.i();
                AppInfoSnapshot snapshot = client.q(false);
                client.t(new ServiceCallTask(client, firstValue, secondValue, snapshot, callback));
                return;
            }
        }
    }
}
