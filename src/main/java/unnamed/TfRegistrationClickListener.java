/*
 * Opens the registration screen when a view is clicked, launching it from the teams-formation
 * activity given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ap.sas.schoolactivities.activities.petmodules.TFRegistrationActivity;
import com.ap.sas.schoolactivities.activities.petmodules.TeamsFormationActivity;

public class TfRegistrationClickListener implements View.OnClickListener {

    public final TeamsFormationActivity activity;

    public TfRegistrationClickListener(TeamsFormationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The held activity serves as both the Intent's context and the caller of startActivity.
        Intent intent = new Intent(activity, TFRegistrationActivity.class);
        activity.startActivity(intent);

    }
}
