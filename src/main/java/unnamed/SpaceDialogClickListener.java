package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting;

/**
 * Ok of the "Not enough space" dialog: opens the system memory card settings screen, as
 * MemoryCardSettingsListener does for the same dialog of CaptureCulturalCompetitions.
 */
public class SpaceDialogClickListener implements DialogInterface.OnClickListener {
    public final HM_PCmeeting meeting;

    public SpaceDialogClickListener(HM_PCmeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        meeting.startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }
}
