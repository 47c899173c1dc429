package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * DAO of period_details: the periods of the school day, stored at login.
 */
public class PeriodDetailsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public PeriodDetailsDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM period_details";
            }
        };
    }

    /**
     * Replaces every period_details row with the given records, in one transaction.
     */
    public void replaceAll(List<PeriodDetailsRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
