/*
 * Builds a table row by row for SportReportActivity, reading the activity's headerRows, columnRows
 * and cellRows directly at bind time. These lists must be filled before binding, and columnRows
 * needs an entry for every entry of cellRows. Each bind rebuilds the row's cells as equal-width
 * TextViews, so a row's column count follows the number of strings it holds.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.petmodules.SportReportActivity;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The report table of SportReportActivity: row 0 is "S.No" and the headerRows, row n is
 * columnRows entry n-1 followed by the cells of cellRows entry n-1.
 */
public class SportReportAdapter extends RecyclerView.Adapter<SportReportAdapter.RowHolder> {
    public final SportReportActivity activity;

    public SportReportAdapter(SportReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(activity).inflate(R.layout.sport_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // For example, with headers [A, B], row 0 shows S.No, A and B, and row 2 shows columnRows
        // entry 1 followed by the cells of cellRows entry 1.
        List<String> cells = new ArrayList<>();
        if (position == 0) {
            cells.add("S.No");
            cells.addAll(activity.headerRows);
        } else {
            cells.add((String) activity.columnRows.get(position - 1));
            cells.addAll((List<String>) activity.cellRows.get(position - 1));
        }
        // A recycled holder still carries the previous row's cells, so they are removed before the
        // new ones are added.
        holder.rowLayout.removeAllViews();
        for (String cell : cells) {
            TextView cellView = new TextView(activity);
            // A width of 0 with weight 1 splits the row evenly among its cells.
            cellView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            cellView.setText(cell);
            if (position == 0) {
                cellView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            holder.rowLayout.addView(cellView);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the header; with an empty cellRows only the header shows.
        return activity.cellRows.size() + 1;
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rowLayout;

        public RowHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.report_row_ll);
        }
    }
}
