/*
 * Receives Dexter's result for the storage permissions that LoginActivity requests, then either
 * hands a download to DownloadManager or explains the refusal. The URL is the stored base URL with
 * the file name appended, so the stored value must end with a path separator. The download runs in
 * the system service, whose notification reports completion; nothing here follows its progress.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sims.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Storage permissions for the login screen's "User Manual" link: once granted, the user manual
 * (UserManual.pdf on the app's server) is downloaded into Downloads; when refused, a message says
 * that storage permission is needed.
 */
public class StoragePermissionListener implements MultiplePermissionsListener {
    public final LoginActivity activity;

    public StoragePermissionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The download starts only if every requested permission is granted; a single refusal
        // leads to the dialog instead.
        if (report.areAllPermissionsGranted()) {
            // The server's base URL, as SplashScreen stored it.
            String baseUrl = activity.getSharedPreferences("SIMS_MA_NEW", Context.MODE_PRIVATE).getString("BASE_URL", "");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(baseUrl + "UserManual.pdf"));
            request.setDescription("downloading file");
            // The notification shows while the download runs and stays after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is saved in the public Downloads folder under a name with a space, unlike
            // the server's file name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "User Manual.pdf");
            // The download is declared as PDF so the finished file is handed to a PDF viewer.
            request.setMimeType("application/pdf");
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(activity, "Downloading file..", Toast.LENGTH_SHORT).show();
        } else {
            // DialogClickListener receives this listener for the OK button.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.forbidden_external_storage)
                    .setPositiveButton("OK", new DialogClickListener(this))
                    .show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without showing an explanation first, so the system prompt appears
        // again.
        token.continuePermissionRequest();
    }
}
