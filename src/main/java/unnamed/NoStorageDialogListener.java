package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

/**
 * Ok of the dialog shown when external storage isn't mounted: opens the storage settings.
 */
public class NoStorageDialogListener implements DialogInterface.OnClickListener {
    public final ApplicationListActivity activity;

    public NoStorageDialogListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }
}
