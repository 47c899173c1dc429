/*
 * Builds a nearby-schools request from the session values in SessionData and the fix and
 * application number kept on ApplicationListActivity. It then sends the request through the
 * activity's apiService, and NearbySchoolsCallback handles the reply. The fix fields are read when
 * the button is pressed, so they must be set before that.
 */
package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.ap.sas.schoolactivities.beans.GetNearbySchoolsRequest;

/**
 * "View" of the nearby-schools accuracy dialog: asks the server for the schools near the fix stored
 * in nearbyLatitude, nearbyLongitude and nearbyAccuracy. NearbySchoolsCallback shows them.
 */
public class NearbySchoolsClickListener implements DialogInterface.OnClickListener {
    public final ApplicationListActivity activity;

    public NearbySchoolsClickListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The accuracy dialog closes first in every case, including when there is no network.
        dialog.dismiss();
        GetNearbySchoolsRequest request = new GetNearbySchoolsRequest();
        request.setUserName(SessionData.userId);
        request.setSessionId(SessionData.sessionId);
        request.setVersion(SessionData.appVersion);
        request.setModule("GET NEARBY SCHOOLS");
        request.setApplicationRefNo(activity.appId);
        request.setUserLatitude(activity.nearbyLatitude);
        request.setUserLongitude(activity.nearbyLongitude);
        request.setUserAccuracy(activity.nearbyAccuracy);

        // Without a connection nothing is sent and the progress dialog is never shown, so the
        // callback has nothing to dismiss.
        if (AppUtils.isNetworkConnected(activity)) {
            activity.progressDialog.setMessage("Getting data...");
            // The progress dialog is shown before enqueue because NearbySchoolsCallback dismisses
            // it on both a response and a failure.
            activity.progressDialog.show();
            activity.apiService.getNearbySchools(request).enqueue(new NearbySchoolsCallback(activity));
        } else {
            AppUtils.showOkDialog("Please connect to internet", activity);
        }
    }
}
