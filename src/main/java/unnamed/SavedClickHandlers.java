package unnamed;

import android.content.Intent;
import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;

/**
 * The "Saved Details" button of ClassesActivity's header: moves the chain to the Dates step and
 * relaunches the activity, whose onCreate reads the saved flag.
 */
public class SavedClickHandlers implements View.OnClickListener {
    public static final SavedClickHandlers INSTANCE = new SavedClickHandlers();

    @Override
    public void onClick(View view) {
        ClassesActivity activity = (ClassesActivity) view.getContext();
        activity.preferencesEditor.putString("flag", "Dates");
        activity.preferencesEditor.commit();
        activity.startActivity(new Intent(activity, ClassesActivity.class));
    }
}
