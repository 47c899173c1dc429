package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Ok button of AppUtils.showDialogWithExit: closes the dialog, and the screen too when isExit.
 */
public class FinishListener implements DialogInterface.OnClickListener {
    public final boolean isExit;
    public final Activity activity;

    public FinishListener(boolean isExit, Activity activity) {
        this.isExit = isExit;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (isExit) {
            activity.finish();
        }
    }
}
