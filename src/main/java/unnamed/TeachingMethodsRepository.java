package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sims.R;

import java.util.ArrayList;

/**
 * The teaching methods list. Each entry in items is an ArrayList of [id, name, selection], and
 * checking a row writes "Y" (or "N" when unchecked) into its selection, which submit reads.
 */
public class TeachingMethodsRepository extends RecyclerView.Adapter<TeachingMethodsRepository.ViewHolder> {

    public LayoutInflater inflater;
    public ArrayList items;

    /** Implemented by the screen whose teaching methods this list shows. */
    public interface Callback {
    }

    public TeachingMethodsRepository(Context context, ArrayList items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_teaching_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList row = (ArrayList) items.get(position);
        // The listener is detached first, so setting the recycled box's state writes nothing.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText((CharSequence) row.get(1));
        holder.checkBox.setChecked("Y".equalsIgnoreCase((String) row.get(2)));
        holder.checkBox.setOnCheckedChangeListener(holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.teaching_method_cb);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((ArrayList) items.get(getAdapterPosition())).set(2, isChecked ? "Y" : "N");
        }
    }
}
