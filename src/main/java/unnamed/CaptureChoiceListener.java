package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;

/**
 * "Capture a photo" button: opens CameraActivity to capture into activity.outputDir with the back
 * camera.
 */
public class CaptureChoiceListener implements DialogInterface.OnClickListener {
    public final CaptureCulturalCompetitions activity;

    public CaptureChoiceListener(CaptureCulturalCompetitions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent cameraIntent = new Intent(activity, CameraActivity.class);
        cameraIntent.putExtra("file", activity.outputDir);
        cameraIntent.putExtra("CameraFacing", "back");
        // The activity's onActivityResult reads camera pictures under request code 50.
        activity.startActivityForResult(cameraIntent, 50);
    }
}
