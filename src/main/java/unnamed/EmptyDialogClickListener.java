/*
 * Dialog click listener whose constructor ignores the HM_PCmeeting it receives and whose onClick
 * does nothing, leaving only default dialog handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.hmmodules.HM_PCmeeting;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(HM_PCmeeting hm_pCmeeting) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }
}
