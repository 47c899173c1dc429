/*
 * Shows the approval questions and writes the user's answers straight back into the answers list
 * that the caller keeps. Each inner list is one question with three slots: 0 is the text, 1 the
 * choice and 2 the remarks. Holders are recycled, so onBindViewHolder restores each row's saved
 * choice and remarks from the list. The binding flag stops those restores from being written back
 * as edits.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sims.R;

import java.util.ArrayList;

/**
 * The approval questions, one row each: Yes/No writes "Y"/"N" into row index 1 and the remarks
 * box writes index 2.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    /**
     * The list is held by reference, not copied. Each inner list needs at least three entries, or
     * get and set at indexes 1 and 2 throw.
     */
    public final ArrayList<ArrayList<String>> answers;

    public class QuestionHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public RadioGroup choiceGroup;
        public EditText remarksEditText;
        /**
         * Set while a row is bound, so the listeners ignore the changes binding makes.
         */
        public boolean binding;

        public QuestionHolder(View view) {
            super(view);
            questionText = view.findViewById(R.id.question_tv);
            choiceGroup = view.findViewById(R.id.yes_no_rg);
            remarksEditText = view.findViewById(R.id.remarks_et);
            choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The holder's current position picks the row to write, because a recycled
                    // holder serves different rows over time.
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not attached to a row, for example during a
                    // removal, so nothing is written.
                    if (binding || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Any checked id other than the two buttons, including -1 after a clear,
                    // stores an empty string.
                    String choice = checkedId == R.id.yes_rb ? "Y" : checkedId == R.id.no_rb ? "N" : "";
                    answers.get(position).set(1, choice);
                }
            });
            remarksEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (binding || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Each text change overwrites slot 2 with the whole current text.
                    answers.get(position).set(2, s.toString());
                }
            });
        }
    }

    public QuestionAdapter(ArrayList<ArrayList<String>> answers) {
        this.answers = answers;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lpa_question_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        ArrayList<String> row = answers.get(position);
        // check, clearCheck and setText below fire the listeners. This flag makes them return
        // without writing, so binding never changes the stored answers.
        holder.binding = true;
        // Questions are numbered from 1, so position 0 shows "1. " before the text.
        holder.questionText.setText((position + 1) + ". " + row.get(0));
        // equalsIgnoreCase also accepts a stored "y" or "n". Anything else, such as an empty
        // string, clears both buttons.
        if (row.get(1).equalsIgnoreCase("Y")) {
            holder.choiceGroup.check(R.id.yes_rb);
        } else if (row.get(1).equalsIgnoreCase("N")) {
            holder.choiceGroup.check(R.id.no_rb);
        } else {
            holder.choiceGroup.clearCheck();
        }
        holder.remarksEditText.setText(row.get(2));
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }
}
