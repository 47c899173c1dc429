/*
 * Binds each RejectedQuestions element to one rejected_remarks_item row, with its question and its
 * remarks in two TextViews that each ViewHolder looks up once when it is created. The list is kept
 * by reference and is not copied.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.RejectedQuestions;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * Shows each question of a rejected lesson plan with the head master's remarks on it.
 */
public class RemarksAdapter extends RecyclerView.Adapter<RemarksAdapter.ViewHolder> {

    public ArrayList<RejectedQuestions> questions;

    /**
     * The list must not be null, because getItemCount calls size() on it directly.
     */
    public RemarksAdapter(ArrayList<RejectedQuestions> questions) {
        this.questions = questions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it gets the
        // RecyclerView's layout params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rejected_remarks_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both texts are set on every bind because rows are recycled and would otherwise keep an
        // earlier question's text.
        holder.questionText.setText(questions.get(position).getQuestion());
        holder.remarksText.setText(questions.get(position).getHmRemarks());
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, remarksText;

        public ViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.question_tv);
            remarksText = itemView.findViewById(R.id.hm_remarks_tv);
        }
    }
}
