package unnamed;

import android.os.Environment;

/**
 * Compares the external storage state with the one given (for example Environment.MEDIA_MOUNTED).
 */
public class ExternalStorageChecker {
    public static boolean isMounted(String state) {
        return Environment.getExternalStorageState().equals(state);
    }
}
