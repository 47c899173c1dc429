/*
 * Binds each agenda row's text with a 1-based number and shows its stored choice in a Yes/No radio
 * group. The group's listener writes the user's choice back into the same row list. Rows are
 * edited in place in the list given to the constructor, so the caller reads the answers from its
 * own list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sims.R;

import java.util.ArrayList;

/**
 * Agenda items with a Yes/No choice, one row each. A row is a list holding the item's text at
 * index 0 and its choice at index 1: Yes writes "Y", No writes "N", and "" means unanswered.
 */
public class CtVsPcmAdapter extends RecyclerView.Adapter<CtVsPcmAdapter.AgendaHolder> {
    public final Context context;
    /**
     * Raw list of rows. Each row is itself a list that must have an index 1, since both binding
     * and the listener read or set it.
     */
    public final ArrayList agendaItems;

    public class AgendaHolder extends RecyclerView.ViewHolder {
        public TextView agendaText;
        public RadioGroup choiceGroup;
        /**
         * Set while a row is bound, so the listener ignores the changes binding makes.
         */
        public boolean binding;

        public AgendaHolder(View view) {
            super(view);
            agendaText = view.findViewById(R.id.agenda_item_tv);
            choiceGroup = view.findViewById(R.id.agenda_yes_no_rg);
            // The listener is set once per holder and looks up its row when a change happens, so
            // one listener serves every row the holder is later bound to.
            choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // NO_POSITION comes back while the holder is not tied to an adapter row, for
                    // example during a pending layout, and then nothing is written.
                    int position = getAdapterPosition();
                    if (binding || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // clearCheck reports checkedId -1, which matches neither button and stores "",
                    // the same as unanswered.
                    String choice = checkedId == R.id.agenda_yes_rb ? "Y" : checkedId == R.id.agenda_no_rb ? "N" : "";
                    ((ArrayList) agendaItems.get(position)).set(1, choice);
                }
            });
        }
    }

    public CtVsPcmAdapter(Context context, ArrayList agendaItems) {
        this.context = context;
        this.agendaItems = agendaItems;
    }

    @Override
    public AgendaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgendaHolder(LayoutInflater.from(context).inflate(R.layout.agenda_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(AgendaHolder holder, int position) {
        ArrayList row = (ArrayList) agendaItems.get(position);
        holder.binding = true;
        // Positions are 0-based, so row 0 shows as "1. " followed by its text.
        holder.agendaText.setText((position + 1) + ". " + row.get(0));
        if ("Y".equals(row.get(1))) {
            holder.choiceGroup.check(R.id.agenda_yes_rb);
        } else if ("N".equals(row.get(1))) {
            holder.choiceGroup.check(R.id.agenda_no_rb);
        } else {
            // Any value other than "Y" or "N" clears the group, so a recycled holder never keeps
            // the previous row's check.
            holder.choiceGroup.clearCheck();
        }
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return agendaItems.size();
    }
}
