/*
 * Dialog click handler that opens the system memory card settings screen from the
 * CaptureCulturalCompetitions activity. It starts that screen for a result with request code 0 and
 * ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;

public class MemoryCardSettingsListener implements DialogInterface.OnClickListener {
    public final CaptureCulturalCompetitions activity;

    public MemoryCardSettingsListener(CaptureCulturalCompetitions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS), 0);
    }
}
