/*
 * Stores and reads the head master's class choices, keyed by user, school, school type and medium.
 * The insert adapter writes one row per ClassDetails with a new _id, and getClassIds returns the
 * class ids of the rows whose flag is Y. The delete statement targets the same four keys. The
 * adapter and the statement are built once when the DAO is made and shared by later calls.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of hm_class_details: the classes the head master chose for a school type and medium.
 */
public class HmClassDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ClassDetails> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public HmClassDao(RoomDatabase database) {
        this.database = database;
        // Index 1 is bound to 0, which nullif turns into a new row id.
        this.insertionAdapter = new EntityInsertionAdapter<ClassDetails>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `hm_class_details` (`_id`,`schoolId`,`userId`,`schoolType`,`medium`,`classId`,`className`,`classFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ClassDetails record) {
                // ClassDetails supplies no id, so this index is fixed rather than read from the
                // record.
                statement.bindLong(1, 0);
                // Null fields are bound as SQL NULL; columns 2 to 8 follow the order of the column
                // list in the INSERT.
                if (record.schoolId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.schoolId);
                }
                if (record.userId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.userId);
                }
                if (record.schoolType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, record.schoolType);
                }
                if (record.medium == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, record.medium);
                }
                if (record.classId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, record.classId);
                }
                if (record.className == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, record.className);
                }
                // A null classFlag is stored as NULL, which getClassIds never matches, since it
                // only accepts 'Y'.
                if (record.classFlag == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, record.classFlag);
                }
            }
        };
        // Binds userId, schoolId, schoolType, medium.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hm_class_details WHERE userId=? AND schoolId=? AND schoolType=? AND medium=?";
            }
        };
    }

    /**
     * The ids of the classes chosen before (flag Y) for a school type and medium.
     */
    public List<String> getClassIds(String userId, String schoolId, String schoolType, String medium) {
        // Only rows flagged 'Y' are returned, with no GROUP BY or ORDER BY: a class inserted twice
        // appears twice, and the order follows SQLite's scan.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT classId FROM hm_class_details WHERE userId=? AND schoolId=? AND schoolType=? AND medium=? AND classFlag='Y'", 4);
        // A null argument binds NULL, and col=NULL is never true in SQL, so any null key yields an
        // empty list.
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
        if (schoolType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, schoolType);
        }
        if (medium == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, medium);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<String> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL classId comes back as a null entry rather than being skipped.
                rows.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return rows;
        } finally {
            // Released in finally, so the cursor closes and the query returns to Room's pool even
            // if reading fails.
            cursor.close();
            query.release();
        }
    }
}
