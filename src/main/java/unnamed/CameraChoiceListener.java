package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.RejectedPlansSubmit;
import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;

/**
 * "Capture a photo" in the resubmission's image source dialog: opens CameraActivity to capture into
 * the activity's photoFile with the back camera.
 */
public class CameraChoiceListener implements DialogInterface.OnClickListener {
    public final RejectedPlansSubmit activity;

    public CameraChoiceListener(RejectedPlansSubmit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", activity.photoFile);
        intent.putExtra("CameraFacing", "back");
        // Request code 50 is the camera branch of RejectedPlansSubmit.onActivityResult.
        activity.startActivityForResult(intent, 50);
    }
}
