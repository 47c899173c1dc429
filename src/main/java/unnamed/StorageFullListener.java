package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ap.sas.schoolactivities.activities.RejectedPlansSubmit;
import com.ap.sas.schoolactivities.activities.commonmodules.CaptureImpEvents;
import com.ap.sas.schoolactivities.activities.hmmodules.PTMActivity;

/**
 * Ok of the "Not enough space" dialog shown when less than 5 MB are free: opens the system memory
 * card settings screen, as MemoryCardSettingsListener does for CaptureCulturalCompetitions.
 */
public class StorageFullListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public StorageFullListener(CaptureImpEvents activity) {
        this.activity = activity;
    }

    public StorageFullListener(RejectedPlansSubmit activity) {
        this.activity = activity;
    }

    public StorageFullListener(PTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }
}
