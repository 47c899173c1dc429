/*
 * Handles a click on a dialog by starting a photo capture. It closes the dialog, then needs a
 * location fix, mounted external storage and more than 5 MB free space. It then creates a
 * temporary image file in the app's pictures directory and starts the camera screen for a result
 * with that file. A failed check shows a non-cancelable alert instead. The activity's
 * currentLocation is cleared at the end of every path that returns normally, so the next capture
 * needs a new fix.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.ap.sims.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraCaptureClickListener implements DialogInterface.OnClickListener {

    public final ApplicationListActivity activity;

    public CameraCaptureClickListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();

        // A location fix is required before any storage check or file creation happens.
        if (activity.currentLocation != null &&
                String.valueOf(activity.currentLocation.getLatitude()) != null &&
                String.valueOf(activity.currentLocation.getLongitude()) != null &&
                String.valueOf(activity.currentLocation
                        .getAccuracy()) != null) {

            String timeStamp;
            // Closes the activity's own alertDialog as well as the dialog that was clicked.
            activity.alertDialog.dismiss();
            activity.photoName = "";

            DateFormat dateFormat = DateFormat.getDateTimeInstance();
            dateFormat.format(new Date());

            activity.photoName = "AMA.jpg";

            if (ExternalStorageChecker.isMounted(Environment.MEDIA_MOUNTED)) {

                // free stays 0 when the storage directory or its path is unavailable, which then
                // fails the size check below.
                long free = 0;
                if (Environment.getExternalStorageDirectory() != null &&
                        Environment.getExternalStorageDirectory().getPath() != null) {
                    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    free = StatFsUtils.availableSize(stat, stat.getBlockSizeLong(), 1048576L);
                }
                long defMemory = 5;   // minimum free space in MB
                // Example: 5 MB or less free, including 0 from a missing path, shows the low space
                // alert, while 6 MB goes on to create the file.
                if (defMemory >= free) {
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setMessage("Not enough space")
                            .setNegativeButton("Ok", new LowSpaceDialogListener(activity)).show();
                } else {
                    activity.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.photoName);
                    timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + "_";
                    File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                    // createTempFile puts a unique part between prefix and suffix, so two captures
                    // in the same second get different files. On IOException, photoFile keeps the
                    // DCIM path set above.
                    try {
                        activity.photoFile = File.createTempFile(imageFileName, "jpg", storageDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Ensures the file exists on disk before it is handed to the camera screen.
                    if (!activity.photoFile.exists()) {
                        try {
                            activity.photoFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    Uri mImageUri = null;
                    if (Build.VERSION.SDK_INT <= 21) {
                        mImageUri = Uri.fromFile(activity.photoFile);
                    } else {
                        mImageUri = FileProvider.getUriForFile(activity, "com.ap.sims.provider", activity.photoFile);
                    }
                    // The camera screen gets the File itself under the file key and the back
                    // camera choice. Its result comes back to the activity's onActivityResult with
                    // request code 50.
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("file", activity.photoFile);
                    intent.putExtra("CameraFacing", "back");
                    activity.startActivityForResult(intent, 50);
                }
            } else {
                // Unmounted storage shows the same Not enough space message, but with a different
                // listener.
                new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage("Not enough space")
                        .setNegativeButton("Ok", new NoStorageDialogListener(activity)).show();
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage("Geo coordinates not captured")
                    .setNegativeButton("Ok", new DialogClickListener(this)).show();
        }
        activity.currentLocation = null;
    }
}
