package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ap.sims.R;

/**
 * Delete of a team row: asks for confirmation; Yes deletes the team of the row (DialogClickListener,
 * which reads host, the TeamListHolder, and target, the row's ItemHolder).
 */
public class TeamsDeleteCallback implements View.OnClickListener {
    public final Object host;
    public final Object target;

    public TeamsDeleteCallback(TeamListHolder host, TeamListHolder.ItemHolder target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(((TeamListHolder) host).context)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to delete this team?")
                .setPositiveButton("Yes", new DialogClickListener(this))
                .setNegativeButton("No", new DismissListener())
                .show();
    }
}
