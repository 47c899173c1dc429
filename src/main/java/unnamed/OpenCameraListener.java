/*
 * Dialog button listener that opens CameraActivity from the sports participation screen to take a
 * photo into the activity's imageFile.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;

public class OpenCameraListener implements DialogInterface.OnClickListener {

    public final SportsCompetitionsParticipationActivity activity;

    public OpenCameraListener(SportsCompetitionsParticipationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", activity.imageFile);
        intent.putExtra("CameraFacing", "back");
        // The back camera is requested, and the result returns to the activity under request code
        // 50, which its result handling must match.
        activity.startActivityForResult(intent, 50);
    }
}
