package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

/**
 * "Back" in the remarks section of the period status dialog: returns to the status choice.
 */
public class BackClickListener implements View.OnClickListener {
    public final ClassesActivity activity;
    public final int position;

    public BackClickListener(ClassesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.spareLayoutQ.setVisibility(View.GONE);
        activity.spareLayoutR.setVisibility(View.VISIBLE);
    }
}
