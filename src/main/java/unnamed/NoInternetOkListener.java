package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;

/**
 * Ok on the "Please connect to internet" dialog shown when the teaching methods cannot be loaded:
 * the screen has nothing to show, so it closes.
 */
public class NoInternetOkListener implements DialogInterface.OnClickListener {
    public final TeachingMethodsActivity activity;

    public NoInternetOkListener(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
