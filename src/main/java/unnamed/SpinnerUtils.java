package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * Tells whether a spinner still shows its placeholder item ("Select One" and the like), and fills
 * a spinner with a list of options.
 */
public class SpinnerUtils {
    public static boolean isPlaceholderSelected(Spinner spinner, String placeholder) {
        return spinner.getSelectedItem().toString().equals(placeholder);
    }

    public static void setOptions(Context context, Spinner spinner, List options) {
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
