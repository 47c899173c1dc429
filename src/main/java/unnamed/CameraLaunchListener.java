/*
 * Dialog button handler that opens CameraActivity for the meeting screen, passing its photoFile
 * and asking for the back camera. The result returns to that activity under request code 30, which
 * its result handling must match.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting;

public class CameraLaunchListener implements DialogInterface.OnClickListener {
    public final HM_PCmeeting meeting;

    public CameraLaunchListener(HM_PCmeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent cameraIntent = new Intent(meeting, CameraActivity.class);
        cameraIntent.putExtra("file", meeting.photoFile);
        cameraIntent.putExtra("CameraFacing", "back");
        meeting.startActivityForResult(cameraIntent, 30);
    }
}
