package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a screen from the dashboard's module grid.
 */
public class ActivityNavigator {
    public static void launch(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
