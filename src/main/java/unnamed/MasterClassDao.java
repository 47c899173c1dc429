/*
 * Stores and reads the school's classes in master_class_details. replaceAll clears the table and
 * inserts the new records inside one transaction, using a reusable DELETE statement and the insert
 * adapter. getClasses reads the rows back for one user and school, one row per class id, in
 * numeric order. Both methods run on the RoomDatabase given to the constructor.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.ClassData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of master_class_details: the classes of the school, stored at login.
 */
public class MasterClassDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    /**
     * Room compiles this DELETE once and lends it out; each acquire below is matched by a release
     * in finally.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public MasterClassDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM master_class_details";
            }
        };
    }

    /**
     * Replaces every master_class_details row with the given records, in one transaction.
     */
    public void replaceAll(List<MasterClassDetailsRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The delete and the insert share one transaction. If the insert throws,
            // endTransaction runs without setTransactionSuccessful and the deleted rows come back.
            statement.executeUpdateDelete();
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /**
     * The classes of the school, one row per class.
     */
    public List<ClassData> getClasses(String userId, String schoolId) {
        // GROUP BY keeps one row per classId, with className taken from one row of that group. The
        // CAST sorts numerically: ids "2" and "10" come out as 2 then 10, where text order would
        // give "10" before "2". A null argument binds NULL, and "= NULL" is never true in SQL, so
        // that call returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT classId,className FROM master_class_details WHERE userId=? AND schoolId=? GROUP BY classId ORDER BY CAST(classId AS int)", 2);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (schoolId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, schoolId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<ClassData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ClassData row = new ClassData();
                row.setClassId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setClassName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}
