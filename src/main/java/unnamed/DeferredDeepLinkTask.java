/*
 * Handles the result of a deferred deep link network request. It checks the status and error,
 * parses the JSON body for deeplink, gclid and timestamp, and accepts the link only when some
 * activity on the device resolves a VIEW intent for it. An accepted link is passed with its gclid
 * to service.p_2, saved to shared preferences and announced by a broadcast. Every other outcome
 * passes a message to service.f() and returns.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredDeepLinkTask implements Runnable {
    public final ServiceTask request;
    public final int statusCode;
    public final Exception error;
    public final byte[] responseBody;

    @Override
    public final void run() {
        final ServiceTask serviceTask = this.request;
        int i = this.statusCode;
        final Exception ex = this.error;
        final byte[] responseBody = this.responseBody;

        final MeasurementHost host = (MeasurementHost) serviceTask.owner;
        final String key = (String) serviceTask.key;

        final com.google.android.gms.measurement.internal.k service = host.measurement;
        // Statuses 200, 204 and 304 go on to the body checks; any other status returns after the
        // failure message.
        if (i != 200 && i != 204) {
            if (i != 304) {
                service.f().i.c("Network Request for Deferred Deep Link failed. response, exception", i, ex);
                return;
            }
            i = 304;
        }
        // An accepted status that still carries an exception skips the body and falls through to
        // the failure message at the end.
        if (ex == null) {
            // This call runs for every error-free response, before the body is looked at, so it
            // happens even when the body is empty.
            service.t().q.a(true);
            if (responseBody != null && responseBody.length != 0) {
                final String s2 = new String(responseBody);
                try {
                    final JSONObject jsonObject = new JSONObject(s2);
                    // Missing keys fall back to empty strings and a 0.0 timestamp, so a body
                    // without deeplink ends at the empty-link check.
                    final String optString = jsonObject.optString("deeplink", "");
                    final String optString2 = jsonObject.optString("gclid", "");
                    final double optDouble = jsonObject.optDouble("timestamp", 0.0);
                    if (TextUtils.isEmpty(optString)) {
                        service.f().m.a("Deferred Deep Link is empty.");
                        return;
                    }
                    final com.google.android.gms.measurement.internal.m utils = service.A();
                    final com.google.android.gms.measurement.internal.k utilsService = utils.a_3;
                    if (!TextUtils.isEmpty(optString)) {
                        // Only accept the deep link if some activity can handle it
                        final List<ResolveInfo> queryIntentActivities = utils.a_3.a.getPackageManager()
                                .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(optString)), 0);
                        if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("gclid", optString2);
                            bundle.putString("_cis", "ddp");
                            service.p_2.p("auto", "_cmp", bundle);
                            final com.google.android.gms.measurement.internal.m utils2 = service.A();
                            if (TextUtils.isEmpty(optString)) {
                                return;
                            }
                            try {
                                final SharedPreferences.Editor edit = utils2.a_3.a
                                        .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                                edit.putString("deeplink", optString);
                                // SharedPreferences has no double type, so the timestamp is stored
                                // as the double's raw bits and reads back with
                                // Double.longBitsToDouble.
                                edit.putLong("timestamp", Double.doubleToRawLongBits(optDouble));
                                // If commit reports failure the method returns without
                                // broadcasting, so listeners are told only about a link that was
                                // actually saved.
                                if (!edit.commit()) {
                                    return;
                                }
                            } catch (final RuntimeException ex2) {
                                utils2.a_3.f().f.b("Failed to persist Deferred Deep Link. exception", ex2);
                                return;
                            }
                            utils2.a_3.a.sendBroadcast(new Intent("android.google.analytics.action.DEEPLINK_ACTION"));
                            return;
                        }
                    }
                    // Reached when no activity can open the link.
                    service.f().i.c("Deferred Deep Link validation failed. gclid, deep link", optString2, optString);
                    return;
                } catch (final JSONException ex3) {
                    service.f().f.b("Failed to parse the Deferred Deep Link response. exception", ex3);
                    return;
                }
            }
            service.f().m.a("Deferred Deep Link response empty.");
            return;
        }
        service.f().i.c("Network Request for Deferred Deep Link failed. response, exception", i, ex);
    }

    public DeferredDeepLinkTask(final ServiceTask request, final int statusCode, final Exception error, final byte[] responseBody, final Map map) {
        this.request = request;
        this.statusCode = statusCode;
        this.error = error;
        this.responseBody = responseBody;
    }
}
