package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops every character of the form's specialChars from typed or pasted text.
 */
public class CharacterFilter implements InputFilter {
    public final DetailsForm form;

    public CharacterFilter(DetailsForm form) {
        this.form = form;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (form.specialChars.indexOf(c) >= 0) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the input as typed.
        return changed ? kept.toString() : null;
    }
}
