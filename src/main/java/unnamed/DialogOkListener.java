/*
 * Lets one listener class serve the expired-session dialogs of four different response callbacks.
 * The constructor overload picked at the call site stores a tag in type and the callback in
 * target, and onClick switches on that tag to read the callback's activity field, then starts
 * LoginActivity from that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.LoginActivity;

/**
 * Ok button of the "session expired" (205) dialogs: back to LoginActivity with the screens above it
 * cleared. Each constructor fixes type and target together, and onClick casts target to the class
 * that constructor took.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    /**
     * Tag from 0 to 3, set only by the constructors, so it always matches the runtime class of
     * target.
     */
    public final int type;
    public final Object target;

    public DialogOkListener(LessonPlanResponseCallback callback) {
        this.type = 0;
        this.target = callback;
    }

    public DialogOkListener(SchoolGamesDataCallback callback) {
        this.type = 1;
        this.target = callback;
    }

    public DialogOkListener(LessonSubmitCallback callback) {
        this.type = 2;
        this.target = callback;
    }

    public DialogOkListener(BaselineSubmitCallback callback) {
        this.type = 3;
        this.target = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Activity activity;
        // Tag 3 falls to the default branch; no constructor sets any other value, so that cast
        // never meets a different class.
        switch (this.type) {
            case 0:
                activity = ((LessonPlanResponseCallback) this.target).activity;
                break;
            case 1:
                activity = ((SchoolGamesDataCallback) this.target).activity;
                break;
            case 2:
                activity = ((LessonSubmitCallback) this.target).activity;
                break;
            default:
                activity = ((BaselineSubmitCallback) this.target).activity;
                break;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
