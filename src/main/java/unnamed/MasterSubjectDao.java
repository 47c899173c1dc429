/*
 * Keeps two lists in two tables: the school's subjects in master_subject_details and the school
 * types in school_types. Each table has its own DELETE statement and its own insert adapter.
 * replaceAll and replaceSchoolTypes each clear one table and refill it inside one transaction, so
 * each table is replaced whole or not at all. getSchoolTypes reads every type back, one row per
 * id, with no user or school filter.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.SchoolTypeDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of master_subject_details (the subjects of the school) and of school_types, both stored at
 * login.
 */
public class MasterSubjectDao {
    public final RoomDatabase database;
    /**
     * Typed adapter for subject rows, written out here; school types use schoolTypeAdapter
     * instead.
     */
    public final EntityInsertionAdapter<MasterSubjectDetailsRecord> insertionAdapter;
    public final EntityInsertionAdapter<Object> schoolTypeAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * A separate statement for school_types, so clearing one table never touches the other.
     */
    private final SharedSQLiteStatement deleteSchoolTypesStatement;

    public MasterSubjectDao(RoomDatabase database) {
        this.database = database;
        // Index 1 is bound to 0, which nullif turns into a new row id.
        this.insertionAdapter = new EntityInsertionAdapter<MasterSubjectDetailsRecord>(database) {
            @Override
            protected String createQuery() {
                // Values are bound by position, 1 to 5, in the order the columns are listed.
                return "INSERT OR REPLACE INTO `master_subject_details` (`id`,`schoolId`,`userId`,`subjectId`,`subjectName`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MasterSubjectDetailsRecord record) {
                statement.bindLong(1, 0);
                // A null field is bound as SQL NULL instead of being passed to bindString.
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
                if (record.subjectId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, record.subjectId);
                }
                if (record.subjectName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, record.subjectName);
                }
            }
        };
        // DetailsInsertAdapter holds the INSERT statement of school_types.
        this.schoolTypeAdapter = new DetailsInsertAdapter(this, database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM master_subject_details";
            }
        };
        this.deleteSchoolTypesStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM school_types";
            }
        };
    }

    /**
     * Replaces every master_subject_details row with the given records, in one transaction.
     */
    public void replaceAll(List<MasterSubjectDetailsRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // If the insert throws, the transaction ends without being marked successful and the
            // deleted subject rows are restored.
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /**
     * Replaces every school_types row with the given records, in one transaction.
     */
    public void replaceSchoolTypes(List<SchoolTypeRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteSchoolTypesStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The List of SchoolTypeRecord goes to an adapter typed on Object; how each row is
            // bound is decided in DetailsInsertAdapter.
            schoolTypeAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released only after the transaction has ended, so the shared statement is not handed
            // to another call while it is still in use.
            deleteSchoolTypesStatement.release(statement);
        }
    }

    /**
     * Every school type, one row per id.
     */
    public List<SchoolTypeDetails> getSchoolTypes() {
        // No bound arguments, so this returns every school type whatever the user or school. GROUP
        // BY drops duplicate ids, and CAST orders the ids as numbers: "4" before "11".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT school_type_id,school_type_name FROM school_types GROUP BY school_type_id ORDER BY CAST(school_type_id AS int)", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<SchoolTypeDetails> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SchoolTypeDetails row = new SchoolTypeDetails();
                // Either column may be NULL; it is passed on as null.
                row.setSchoolTypeId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSchoolType(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
