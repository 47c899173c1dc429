package unnamed;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Receives the location updates that LocationSettingsSuccessListener requests, keeps the latest
 * fix on the activity and lets it show the accuracy reached.
 */
public class TeachingMethodsLocationCallback extends LocationCallback {
    public final TeachingMethodsActivity activity;

    public TeachingMethodsLocationCallback(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        activity.currentLocation = locationResult.getLastLocation();
        TeachingMethodsActivity.refreshAccuracyDialog(activity);
    }
}
