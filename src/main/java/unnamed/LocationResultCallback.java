package unnamed;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.google.android.gms.location.LocationResult;

import java.text.DateFormat;
import java.util.Date;

public class LocationResultCallback extends LocationUpdateCallback {

    public final ApplicationListActivity activity;

    public LocationResultCallback(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        activity.currentLocation = locationResult.c();
        DateFormat.getTimeInstance().format(new Date());
        ApplicationListActivity.onLocationUpdated(activity);
    }

}
