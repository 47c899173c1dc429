package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Ok on the "Not enough space" dialog that a capture screen shows when external storage is not
 * mounted: closes the dialog, and nothing is captured.
 */
public class NoStorageListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public NoStorageListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
