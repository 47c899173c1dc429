package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.commonmodules.CaptureImpEvents;
import com.ap.sas.schoolactivities.activities.hmmodules.PTMActivity;

/**
 * Ok of the "Not enough space" dialog shown when external storage is not mounted: only closes the
 * dialog, as EmptyDialogClickListener does for HM_PCmeeting.
 */
public class StorageUnmountedListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public StorageUnmountedListener(CaptureImpEvents activity) {
        this.activity = activity;
    }

    public StorageUnmountedListener(PTMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
