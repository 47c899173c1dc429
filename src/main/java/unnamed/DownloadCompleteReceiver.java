/*
 * Filters the download-complete broadcasts it receives by the id held in adapter.downloadId, so
 * any other finished download is ignored. The adapter's fields are read when each broadcast
 * arrives, so downloadId and downloadManager must already refer to the current request by then.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

/**
 * Completed downloads: when the one the adapter started (downloadId) has finished, the downloaded
 * application form is opened in a PDF viewer.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final ApplicationListActivity.ApplicationAdapter adapter;

    public DownloadCompleteReceiver(ApplicationListActivity.ApplicationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a broadcast that carries no id; such a broadcast is ignored unless downloadId
        // also equals -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id != adapter.downloadId) {
            return;
        }
        Uri uri = adapter.downloadManager.getUriForDownloadedFile(id);
        // DownloadManager gives null when it has no successfully downloaded file for this id, so a
        // failure toast is shown.
        if (uri == null) {
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(uri, "application/pdf");
        // The read grant lets the viewer open the content uri, and NEW_TASK is needed because a
        // receiver's context need not be an Activity.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            // With no PDF viewer installed the file is still downloaded, so the user is told so
            // rather than shown an error.
            Toast.makeText(context, "Application form downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
