package unnamed;

import android.content.Intent;
import android.view.View;

import com.ap.sas.schoolactivities.activities.ClassesActivity;
import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;

/**
 * The add button of the saved details (Dates) step: a new entry for today opens the teaching
 * methods screen, as a tap on a saved date does. The button belongs to ClassesActivity's layout,
 * so the view's context is that activity.
 */
public class ClickHandlers implements View.OnClickListener {
    public static final ClickHandlers INSTANCE = new ClickHandlers();

    @Override
    public void onClick(View view) {
        ClassesActivity activity = (ClassesActivity) view.getContext();
        activity.preferencesEditor.putString("flag", "TeachingMethods");
        // commit is synchronous, so the next screen already reads the new flag.
        activity.preferencesEditor.commit();
        activity.startActivity(new Intent(activity, TeachingMethodsActivity.class));
    }
}
