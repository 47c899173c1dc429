package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting;

/**
 * "Choose from gallery" button of the meeting photo: lets the user pick an image; the meeting's
 * onActivityResult reads it under request code 60.
 */
public class GalleryLaunchListener implements DialogInterface.OnClickListener {
    public final HM_PCmeeting meeting;

    public GalleryLaunchListener(HM_PCmeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        meeting.startActivityForResult(galleryIntent, 60);
    }
}
