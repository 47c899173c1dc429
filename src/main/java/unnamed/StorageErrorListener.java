package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.RejectedPlansSubmit;

/**
 * Ok on the resubmission screen's "Not enough space" dialog shown when external storage is not
 * mounted: closes the dialog, and nothing is captured.
 */
public class StorageErrorListener implements DialogInterface.OnClickListener {
    public final RejectedPlansSubmit activity;

    public StorageErrorListener(RejectedPlansSubmit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
