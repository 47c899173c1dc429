/*
 * Adds insert and update/delete execution to SQLite argument binding.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlStatement extends SupportSQLiteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
