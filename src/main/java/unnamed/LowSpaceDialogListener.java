package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

/**
 * Ok of the "Not enough space" dialog (5 MB or less free): opens the memory card settings, like
 * MemoryCardSettingsListener, so that space can be freed before the next capture.
 */
public class LowSpaceDialogListener implements DialogInterface.OnClickListener {
    public final ApplicationListActivity activity;

    public LowSpaceDialogListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Request code 0, as in MemoryCardSettingsListener; onActivityResult ignores it.
        activity.startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }
}
