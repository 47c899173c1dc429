/*
 * Wraps a settings request in a call, queues it on the client's API manager, and returns a task
 * that completes from that call's status.
 */
package unnamed;

import android.app.Activity;

public class ActivityApiClient
extends com.google.android.gms.common.api.b {
    public ActivityApiClient(Activity activity) {
        super(activity, SettingsApis.api, null, new com.google.android.gms.common.api.internal.i(1));
    }

    public ResultTask execute(Request request) {
        SettingsClientApi settingsClientApi = SettingsApis.client;
        com.google.android.gms.common.api.internal.e apiManager = this.h;
        // SettingsApis.client must be non-null; throw null raises a NullPointerException before
        // anything is queued.
        if (settingsClientApi == null) {
            throw null;
        }
        SettingsCall settingsCall = new SettingsCall(apiManager, request);
        ((com.google.android.gms.common.api.internal.g)apiManager).b.b(0, settingsCall);
        SettingsResponse settingsResponse = new SettingsResponse();
        ResponseConverter responseConverter = new ResponseConverter(settingsResponse);
        StatusConverter statusConverter = StatusConverters.DEFAULT;
        ResultTaskSource resultTaskSource = new ResultTaskSource();
        // The task settles only when this status listener fires, turning the status into a result
        // through a converter around a fresh SettingsResponse and the default status converter.
        settingsCall.addStatusListener(new StatusListener(settingsCall, resultTaskSource, responseConverter, statusConverter));
        return resultTaskSource.task;
    }
}
