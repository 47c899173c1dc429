package unnamed;

import android.content.DialogInterface;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

public class ApplicationListDialogClickListener implements DialogInterface.OnClickListener {
    public final ApplicationListActivity activity;

    public ApplicationListDialogClickListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.resultDialog.dismiss();
        dialog.dismiss();
        activity.detailsDialog.dismiss();
        activity.refreshApplications();
    }
}
