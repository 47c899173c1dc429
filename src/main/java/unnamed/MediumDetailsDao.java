/*
 * Keeps the medium_details table of a Room database. replaceAll clears the table and inserts a new
 * list inside one transaction, and getMediums reads the rows back as MediumDataColumns beans. Both
 * methods run on the calling thread and first assert that no suspending transaction is open. The
 * delete is one shared, reusable statement that replaceAll acquires and hands back on each call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.MediumDataColumns;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of medium_details: the mediums of instruction, stored at login.
 */
public class MediumDetailsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public MediumDetailsDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        // Room compiles this statement once and reuses it, so each acquire in replaceAll must be
        // paired with a release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM medium_details";
            }
        };
    }

    /**
     * Replaces every medium_details row with the given records, in one transaction.
     */
    public void replaceAll(List<MediumDetailsRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The delete and the insert share one transaction: if the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the delete back, so the
            // old rows stay. An empty list leaves the table empty.
            statement.executeUpdateDelete();
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The release sits in finally, after the transaction ends, so the shared statement can
            // be acquired again even after a failure.
            deleteAllStatement.release(statement);
        }
    }

    /**
     * Every medium, one row per id.
     */
    public List<MediumDataColumns> getMediums() {
        // GROUP BY keeps one row per repeated medium_id. The CAST sorts ids as numbers, so "10"
        // comes after "2" instead of before it as in text order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT medium_id,medium_name FROM medium_details GROUP BY medium_id ORDER BY CAST(medium_id AS int)", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized from the row count, so an empty table gives an empty list, never
            // null.
            List<MediumDataColumns> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MediumDataColumns row = new MediumDataColumns();
                // A NULL column leaves the bean field null instead of failing.
                row.setMediumId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setMediumName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            // The cursor and the query are freed even if reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
