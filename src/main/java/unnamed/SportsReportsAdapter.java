/*
 * Shows a list of SportsReport names and passes taps to a ReportsListener. The list is held by
 * reference, so changes to it appear only after its owner notifies the adapter, and a null list
 * counts as empty. Each holder registers itself as its row's click listener and looks up the
 * tapped entry from its current adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.SportsReport;
import com.ap.sims.R;

import java.util.List;

/**
 * The school's sports reports, one name a row; a tap hands the report to the listener.
 */
public class SportsReportsAdapter extends RecyclerView.Adapter<SportsReportsAdapter.ViewHolder> {
    /**
     * Created once from the given context, so binding does not look it up for every row.
     */
    public final LayoutInflater inflater;
    public final List<SportsReport> reports;
    public final ReportsListener listener;

    public SportsReportsAdapter(Context context, List<SportsReport> reports, ReportsListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.reports = reports;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.sports_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(reports.get(position).getReportName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return reports == null ? 0 : reports.size();
    }

    /**
     * The class is not static, so onClick can reach the adapter's reports and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.report_name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so a row that has moved still reports the right entry.
            // NO_POSITION occurs while a row is being removed or the data has changed without a
            // new layout, and such taps are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onReportSelected(reports.get(position));
            }
        }
    }
}
