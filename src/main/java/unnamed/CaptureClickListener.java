package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * "Capture" once the location is accurate enough: location updates stop, a photo file is created
 * in the app's pictures folder, and CameraActivity captures into it with the back camera.
 */
public class CaptureClickListener implements DialogInterface.OnClickListener {
    public final TeachingMethodsActivity activity;

    public CaptureClickListener(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.locationHelper.removeLocationUpdates(activity.locationCallback);
        String imageFileName = "JPEG_" + DateFormatUtils.format(new SimpleDateFormat("HHmmss")) + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            activity.photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showOkDialog("Please try again", activity);
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("file", activity.photoFile);
        intent.putExtra("CameraFacing", "back");
        // onActivityResult reads request code 50 as the photo captured into photoFile.
        activity.startActivityForResult(intent, 50);
    }
}
