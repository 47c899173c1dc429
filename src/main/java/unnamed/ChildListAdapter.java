/*
 * Binds STUDENT_LIST items to name, id and status rows in list order and keeps the list as given.
 * Each bind attaches a fresh click listener that holds this adapter and the bound position. The
 * screen must assign itemClickListener before a tap for the tap to reach it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.STUDENT_LIST;
import com.ap.sims.R;

import java.util.List;

/**
 * The students of the chosen class and section, one row each. Students whose baseline is already
 * submitted are marked. A tap goes through AdapterClickListener to itemClickListener.
 */
public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ChildHolder> {

    /**
     * Gets the tapped row's view and position along with that student's id and name.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, String studentId, String studentName);
    }

    public final List<STUDENT_LIST> students;
    public final BaselineAssessmentActivity activity;
    /**
     * Not set by the constructor, so it stays null until the screen assigns it.
     */
    public ItemClickListener itemClickListener;

    public static class ChildHolder extends RecyclerView.ViewHolder {
        public TextView nameText, idText, statusText;

        public ChildHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.student_name_tv);
            idText = view.findViewById(R.id.student_id_tv);
            statusText = view.findViewById(R.id.student_status_tv);
        }
    }

    public ChildListAdapter(List<STUDENT_LIST> students, BaselineAssessmentActivity activity) {
        this.students = students;
        this.activity = activity;
    }

    @Override
    public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildHolder holder, int position) {
        STUDENT_LIST student = students.get(position);
        holder.nameText.setText(student.getSTUDENT_NAME());
        holder.idText.setText(student.getSTUDENT_ID());
        // "Y" means a baseline was already submitted for this student.
        if ("Y".equalsIgnoreCase(student.getIsBaselineSubmitted())) {
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the visibility because a recycled holder may still show the
            // previous student's mark; GONE also frees the mark's space.
            holder.statusText.setVisibility(View.GONE);
        }
        // The position is fixed at bind time, so it stays correct only while list changes are
        // followed by a rebind of the rows.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return students == null ? 0 : students.size();
    }
}
