package unnamed;

import android.os.Looper;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The device's location settings satisfy the request: location updates start and reach
 * LocationResultCallback on the main thread.
 */
public class SettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final ApplicationListActivity activity;

    public SettingsSuccessListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        activity.locationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.getMainLooper());
    }
}
