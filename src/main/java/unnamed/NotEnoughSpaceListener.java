package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Ok on the "Not enough space" dialog that a capture screen shows when 5 MB or less are free:
 * closes the dialog, and nothing is captured.
 */
public class NotEnoughSpaceListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public NotEnoughSpaceListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
