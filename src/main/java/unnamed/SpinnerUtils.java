package unnamed;

import android.widget.Spinner;

/**
 * Tells whether a spinner still shows its placeholder item ("Select One" and the like).
 */
public class SpinnerUtils {
    public static boolean isPlaceholderSelected(Spinner spinner, String placeholder) {
        return spinner.getSelectedItem().toString().equals(placeholder);
    }
}
