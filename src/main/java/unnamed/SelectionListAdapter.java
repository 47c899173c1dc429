package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sims.R;

import java.util.ArrayList;

/**
 * The picker list of SchoolGamesModuleActivity's selection dialog. Each item is a row holding a
 * name at index 0 and its id at index 1; a tap hands position, name and id to itemListener.
 * allItems keeps every row given at creation, so SearchTextWatcher can refill items from it.
 */
public class SelectionListAdapter extends RecyclerView.Adapter<SelectionListAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position, String label, String id);
    }

    public final LayoutInflater inflater;
    public final ArrayList<ArrayList<String>> items;
    public final ArrayList<ArrayList<String>> allItems;
    /**
     * "customStudents", "event" or "subcatEvent"; student rows also show the student id.
     */
    public final String mode;
    public OnItemSelectedListener itemListener;

    public SelectionListAdapter(Context context, ArrayList<ArrayList<String>> items, String mode) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.allItems = new ArrayList<ArrayList<String>>(items);
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.sg_selection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList<String> row = items.get(position);
        if (mode.equalsIgnoreCase("customStudents")) {
            holder.nameView.setText(row.get(0) + " (" + row.get(1) + ")");
        } else {
            holder.nameView.setText(row.get(0));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sg_item_name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (itemListener != null && position != RecyclerView.NO_POSITION) {
                itemListener.onItemSelected(view, position, items.get(position).get(0), items.get(position).get(1));
            }
        }
    }
}
