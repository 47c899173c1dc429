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
        // 0 is View.VISIBLE; tapping again while the start picker is showing dismisses the dialog.
        if (this.activity.startTimePicker.getVisibility() == 0) {
            this.activity.auxiliaryGroupOne.dismiss();
            return;
        }
        // 8 is View.GONE; switches from the end picker to the start picker and relabels the
        // buttons.
        this.activity.endTimePicker.setVisibility(8);
        this.activity.startTimePicker.setVisibility(0);
        this.activity.spareLabelG.setText("Select Start Time");
        this.activity.spareLabelI.setText("Cancel");
    }
}
