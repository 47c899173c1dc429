package unnamed;

import android.widget.EditText;

/**
 * Reads the text of an input field as a length or a number.
 */
public class EditTextUtils {
    public static int getLength(EditText editText) {
        return editText.getText().toString().length();
    }

    // For names that are sent trimmed: blanks alone count as empty.
    public static int getTrimmedLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    // Throws NumberFormatException when the text is not a whole number.
    public static int parseCount(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }
}
