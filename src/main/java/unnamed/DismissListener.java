package unnamed;

import android.content.DialogInterface;

/**
 * OK button of AppUtils.showOkDialog: closes the dialog.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
