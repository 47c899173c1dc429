package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.ap.sas.schoolactivities.activities.petmodules.SportsCompetitionsParticipationActivity;

/**
 * "Choose from gallery" in the image source dialog: picks an image, which onActivityResult receives
 * under request code 100 for the current image slot.
 */
public class SportsGalleryChoiceListener implements DialogInterface.OnClickListener {
    public final SportsCompetitionsParticipationActivity activity;

    public SportsGalleryChoiceListener(SportsCompetitionsParticipationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 100);
    }
}
