package unnamed;

import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

/**
 * "Not Conducted" in the period status dialog: swaps the status choice for the remarks section,
 * whose submit button then sends the remarks for the period.
 */
public class NotConductedClickListener implements View.OnClickListener {
    public final ClassesActivity activity;
    public final int position;

    public NotConductedClickListener(ClassesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.spareLayoutR.setVisibility(View.GONE);
        activity.spareLayoutQ.setVisibility(View.VISIBLE);
    }
}
