package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;

/**
 * Ok on the "Unknown error occurred" dialog shown when the teaching methods request could not be
 * sent: the screen has nothing to show, so it closes.
 */
public class UnknownErrorOkListener implements DialogInterface.OnClickListener {
    public final TeachingMethodsActivity activity;

    public UnknownErrorOkListener(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
