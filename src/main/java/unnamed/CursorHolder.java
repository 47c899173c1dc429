/*
 * Mutable holder for a single Cursor reference, which starts out null.
 */
package unnamed;

import android.database.Cursor;

final public class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }
}
