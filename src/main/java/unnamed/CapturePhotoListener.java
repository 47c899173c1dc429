package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;
import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;

/**
 * "Capture a photo" in the image source dialog: opens CameraActivity to capture into the file that
 * showImageSourceDialog prepared, with the back camera.
 */
public class CapturePhotoListener implements DialogInterface.OnClickListener {
    public final LessonPreparationActivity activity;

    public CapturePhotoListener(LessonPreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", activity.imageFile);
        intent.putExtra("CameraFacing", "back");
        // onActivityResult reads request code 50 as a camera capture into imageFile.
        activity.startActivityForResult(intent, 50);
    }
}
