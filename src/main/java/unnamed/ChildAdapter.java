/*
 * Binds a list of students to check-box rows and writes each toggle back into the same student
 * objects, so the caller reads the choices from its own list afterwards. Each ViewHolder is its
 * own check listener and finds its student through the adapter position at the moment of the
 * click, not at bind time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.Students;
import com.ap.sims.R;

import java.util.List;

/**
 * The students of a team or a game registration, one check box each. A student's FLAG is "Y" when
 * chosen and "N" when not; ticking a box writes it, and the submit sends the "Y" students.
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
    public final LayoutInflater inflater;
    public final List<Students> students;

    /**
     * The list is kept, not copied, so FLAG edits land in the caller's objects; a null list shows
     * no rows.
     */
    public ChildAdapter(Context context, List students) {
        this.inflater = LayoutInflater.from(context);
        this.students = students;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.tf_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Students student = students.get(position);
        // The listener is detached before setChecked so that binding does not fire
        // onCheckedChanged, which would rewrite FLAG (a null FLAG would become "N").
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(student.getStudentName() + " (" + student.getStudentId() + ")");
        // Any FLAG other than "Y" in any case, null included, shows unticked.
        holder.checkBox.setChecked("Y".equalsIgnoreCase(student.getFlag()));
        holder.checkBox.setOnCheckedChangeListener(holder);
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.child_cb);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // NO_POSITION comes while the row is being removed or before a data change is laid
            // out; the tick is then not recorded.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                students.get(position).setFlag(isChecked ? "Y" : "N");
            }
        }
    }
}
