package unnamed;

import android.os.Looper;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The device location settings satisfy the request: location updates start, and each one reaches
 * the activity's location callback on the main thread. The progress dialog stays up until the
 * accuracy dialog replaces it.
 */
public class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final TeachingMethodsActivity activity;

    public LocationSettingsSuccessListener(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // The location permission was granted before the settings check started.
        activity.locationHelper.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.getMainLooper());
    }
}
