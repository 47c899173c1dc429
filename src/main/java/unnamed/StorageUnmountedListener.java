package unnamed;

import android.app.Activity;

/**
 * Ok of the "Not enough space" dialog shown when external storage is not mounted (CaptureImpEvents,
 * PTMActivity): only closes the dialog. The activity argument is not kept.
 */
public class StorageUnmountedListener extends DismissListener {

    public StorageUnmountedListener(Activity activity) {
    }
}
