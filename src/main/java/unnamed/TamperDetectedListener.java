package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.SplashScreen;

/**
 * OK of the splash screen's "app has been tampered" dialog: the app does not run, so the splash
 * screen closes.
 */
public class TamperDetectedListener implements DialogInterface.OnClickListener {
    public final SplashScreen activity;

    public TamperDetectedListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
