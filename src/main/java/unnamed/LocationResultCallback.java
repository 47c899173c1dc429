/*
 * Stores each fused location result's last location in the activity, then calls the activity's
 * accuracy handler with that activity.
 */
package unnamed;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.text.DateFormat;
import java.util.Date;

public class LocationResultCallback extends LocationCallback {

    public final ApplicationListActivity activity;

    public LocationResultCallback(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        activity.currentLocation = locationResult.getLastLocation();
        DateFormat.getTimeInstance().format(new Date());
        // Called only after currentLocation has been assigned from this result.
        ApplicationListActivity.handleLocationAccuracy(activity);
    }

}
