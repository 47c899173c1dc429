/*
 * Handles a click on one row of the application list, in one of two ways picked by the mode given
 * at construction. In mode 0 it reads the row's value from the adapter's data list as a URL and
 * queues a PDF download through the adapter's DownloadManager. It keeps that URL and the returned
 * download id on the adapter. In any other mode it stores the row position on the owning activity
 * and asks the activity to open the selected application.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.ap.sas.schoolactivities.beans.ApplicationDataList;

public class ApplicationDownloadClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so one adapter row can carry a download listener and a select listener
     * with the same position.
     */
    public final int mode;
    public final ApplicationListActivity.ApplicationAdapter holder;
    public final int position;

    public ApplicationDownloadClickListener(ApplicationListActivity.ApplicationAdapter holder, int position, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.holder = holder;
            this.position = position;
        } else {
            this.holder = holder;
            this.position = position;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Mode 0 downloads the application form; any other mode selects the clicked item.
        switch (this.mode) {
            case 0:
                ApplicationListActivity.ApplicationAdapter holder = this.holder;
                // The row's value is stored on the adapter before it is used, so the adapter keeps
                // the most recently clicked URL.
                holder.downloadUrl = ((ApplicationDataList) holder.dataList.get(this.position)).getValue();
                ApplicationListActivity.ApplicationAdapter current = this.holder;
                String url = current.downloadUrl;
                // Cleared before enqueue, so the field never keeps the id of an earlier download
                // while this request is being built.
                current.downloadId = 0L;
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // 3 is DownloadManager.Request.NETWORK_MOBILE (1) OR NETWORK_WIFI (2), allowing
                // both network types.
                request.setAllowedNetworkTypes(3);
                request.setDescription("downloading file");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // Only the last visibility value takes effect: it keeps the notification after the
                // download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file name is fixed, so every form is saved as "Application form.pdf" in the
                // public Downloads directory, whatever the URL.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Application form.pdf");
                request.setMimeType("application/pdf");
                // enqueue returns the id DownloadManager gives the queued request, and it replaces
                // the id held on the adapter.
                current.downloadId = current.downloadManager.enqueue(request);
                Toast.makeText(current.activity, "Downloading file..", Toast.LENGTH_SHORT).show();
                return;
            default:
                ApplicationListActivity applicationListActivity = this.holder.activity;
                // The position is written before the call, so it is in place when
                // openSelectedApplication runs.
                applicationListActivity.imagePosition = this.position;
                applicationListActivity.openSelectedApplication();
                return;
        }
    }
}
