package unnamed;

import android.content.DialogInterface;

/**
 * A button that only closes its dialog: OK of AppUtils.showOkDialog, No of a team's delete.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
