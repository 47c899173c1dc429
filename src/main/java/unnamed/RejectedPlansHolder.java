package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.RejectedLessonPlans;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * The rejected lesson plans list: one row per plan, showing its lesson name. A tap on a row goes
 * through AdapterClickListener, which opens RejectedPlansSubmit for that plan.
 */
public class RejectedPlansHolder extends RecyclerView.Adapter<RejectedPlansHolder.ViewHolder> {

    public LayoutInflater inflater;
    public ArrayList<RejectedLessonPlans> plans;
    public PlanClickListener listener;

    /** Implemented by RejectedLessonPlansActivity, which AdapterClickListener casts it back to. */
    public interface PlanClickListener {
    }

    public RejectedPlansHolder(Context context, ArrayList<RejectedLessonPlans> plans) {
        inflater = LayoutInflater.from(context);
        this.plans = plans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rejected_lesson_plan_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.lessonNameText.setText(plans.get(position).getLessonName());
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lessonNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            lessonNameText = itemView.findViewById(R.id.rejected_lesson_name_tv);
        }
    }
}
