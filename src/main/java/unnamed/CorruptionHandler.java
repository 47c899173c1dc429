/*
 * Deletes database files through a helper callback when SQLite reports corruption. The reported
 * SQLiteDatabase is matched against the shared databases array to find its wrapper. If that
 * wrapper is already closed, only its own path is removed. Otherwise the attached-database list is
 * read, the database is closed, and each attached file is removed. When the list could not be
 * read, it falls back to the main path.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class CorruptionHandler implements DatabaseErrorHandler {
    public final WrappedDatabase [] databases;
    public final DatabaseHelper.HelperCallback callback;

    public CorruptionHandler(DatabaseHelper.HelperCallback callback, WrappedDatabase [] databases)  {
        this.callback = callback;
        this.databases = databases;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        DatabaseHelper.HelperCallback callback = this.callback;
        WrappedDatabase db = DatabaseOpenHelper.getWrappedDatabase(databases, dbObj);
        Objects.requireNonNull(callback);

        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        if (!db.isOpen()) {
            callback.removeDatabaseFile(db.getPath());
            return;
        }

        List<Pair<String, String>> attachedDbs = null;
        try {
            // Close the database, which will cause subsequent operations to fail.
            // before that, get the attached database list first.
            try {
                // A SQLiteException here leaves attachedDbs null, so the finally block deletes
                // only the main file.
                attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException e) {
            }
            try {
                db.close();
            } catch (IOException e) {
                // ignore
            }
        } finally {
            // The finally block runs even if close throws an unchecked exception, so file removal
            // is still attempted.
            if (attachedDbs != null) {
                for (Pair<String, String> p : attachedDbs) {
                    callback.removeDatabaseFile((String) p.second);
                }
            } else {
                callback.removeDatabaseFile(db.getPath());
            }
        }
    }
}
