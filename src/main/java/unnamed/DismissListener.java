package unnamed;

import android.content.DialogInterface;

/**
 * A button that only closes its dialog, such as OK of AppUtils.showOkDialog.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
