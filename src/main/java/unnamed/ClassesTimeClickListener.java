package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

public class ClassesTimeClickListener implements View.OnClickListener {
    public final ClassesActivity activity;

    public ClassesTimeClickListener(ClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tapping again while the start picker is showing dismisses the dialog.
        if (this.activity.startTimePicker.getVisibility() == View.VISIBLE) {
            this.activity.auxiliaryGroupOne.dismiss();
            return;
        }
        // Switches from the end picker to the start picker and relabels the buttons.
        this.activity.endTimePicker.setVisibility(View.GONE);
        this.activity.startTimePicker.setVisibility(View.VISIBLE);
        this.activity.spareLabelG.setText("Select Start Time");
        this.activity.spareLabelI.setText("Cancel");
    }
}
