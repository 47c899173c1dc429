package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;

/**
 * Ok of the "Not enough space" dialog shown when external storage is not mounted: only closes the
 * dialog, as EmptyDialogClickListener does for HM_PCmeeting.
 */
public class MediaNotMountedListener implements DialogInterface.OnClickListener {
    public final CaptureCulturalCompetitions activity;

    public MediaNotMountedListener(CaptureCulturalCompetitions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
