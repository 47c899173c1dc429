/*
 * Opens the system image picker when its dialog button is tapped, for either of two screens. The
 * picked image comes back through the launching activity's result callback, so this listener only
 * starts the request and keeps no other state.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.ap.sas.schoolactivities.activities.RejectedPlansSubmit;
import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;

/**
 * "Choose from gallery" button: lets the user pick an image; the activity's onActivityResult reads
 * it under request code 100.
 */
public class GalleryChoiceListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    /**
     * Both constructors store the screen as a plain Activity, because starting the picker needs
     * nothing more specific.
     */
    public GalleryChoiceListener(CaptureCulturalCompetitions activity) {
        this.activity = activity;
    }

    public GalleryChoiceListener(RejectedPlansSubmit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(galleryIntent, 100);
    }
}
