package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.sas.schoolactivities.beans.BaselineDetails;

/**
 * Stores the text of a TEXT BOX row as that row's value.
 */
public class TextChangeWatcher implements TextWatcher {
    public final DetailsForm form;
    public final int position;
    public final DetailsForm.SpinnerHolder holder;

    public TextChangeWatcher(DetailsForm form, int position, DetailsForm.SpinnerHolder holder) {
        this.form = form;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only text boxes take typed values; the holder's edit text is hidden for other rows. A
        // recycled holder keeps the watchers of the rows it showed before; only its row's counts.
        BaselineDetails row = form.details.get(position);
        if (holder.getLayoutPosition() == position && row.getInputType().equalsIgnoreCase("TEXT BOX")) {
            row.setValue(holder.editText.getText().toString());
        }
    }
}
