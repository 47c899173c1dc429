/*
 * A list adapter that shows one row per team, with its team name and game name. On each bind it
 * attaches two listeners to the row: a row tap goes to AdapterClickListener with the bind-time
 * position, and the delete text goes to TeamsDeleteCallback with the holder. The context, the team
 * list, apiService and a single progress dialog are held here for those listeners to read.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.Teams;
import com.ap.sims.R;

import java.util.List;

/**
 * The teams list of TeamsFormationActivity. A row opens the team for editing (AdapterClickListener);
 * its Delete asks for confirmation (TeamsDeleteCallback) and deletes the team through apiService.
 */
public class TeamListHolder extends RecyclerView.Adapter<TeamListHolder.ItemHolder> {
    public final Context context;
    public final List<Teams> teams;
    public final ApiService apiService;
    /**
     * One dialog is created per adapter and shared by every row. The Back key and taps outside the
     * dialog cannot close it.
     */
    public final ProgressDialog progressDialog;

    /**
     * The raw List is stored as List<Teams> unchecked, so a wrong element type fails only when a
     * row is bound.
     */
    public TeamListHolder(Context context, List teams, ApiService apiService) {
        this.context = context;
        this.teams = teams;
        this.apiService = apiService;
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.team_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.teamNameView.setText(teams.get(position).getTeamName());
        holder.gameNameView.setText(teams.get(position).getGameName());
        // New listeners are made on every bind. The tap listener gets the index at bind time, and
        // the delete listener gets the holder instead.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position));
        holder.deleteView.setOnClickListener(new TeamsDeleteCallback(this, holder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return teams == null ? 0 : teams.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView teamNameView, gameNameView, deleteView;

        public ItemHolder(View itemView) {
            super(itemView);
            teamNameView = itemView.findViewById(R.id.team_name_tv);
            gameNameView = itemView.findViewById(R.id.team_game_name_tv);
            deleteView = itemView.findViewById(R.id.delete_team_tv);
        }
    }
}
