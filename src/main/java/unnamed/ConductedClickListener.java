package unnamed;

import android.content.Intent;
import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

import java.util.ArrayList;

/**
 * "Conducted" in the period status dialog: the period of row position is saved and the chain moves
 * on to Subjects, as the special class time range does in ClassesTimeProceedListener.
 */
public class ConductedClickListener implements View.OnClickListener {
    public final ClassesActivity activity;
    public final int position;

    public ConductedClickListener(ClassesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> period = activity.rows.get(position);
        activity.preferencesEditor.putString("flag", "Subjects");
        activity.preferencesEditor.putString("periodId", period.get(0));
        activity.preferencesEditor.putString("periodName", period.get(1));
        activity.preferencesEditor.commit();
        activity.auxiliaryGroupTwo.dismiss();
        activity.startActivity(new Intent(activity, ClassesActivity.class));
    }
}
