package unnamed;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Location updates have been removed: no accuracy message stays on screen behind the dialog that
 * handleLocationAccuracy shows.
 */
public class LocationFetchListener implements OnCompleteListener<Void> {
    public final ApplicationListActivity activity;

    public LocationFetchListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        activity.progressDialog.dismiss();
    }
}
