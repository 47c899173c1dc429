/*
 * Stores and reads the subjects of each class the head master chose, keyed by user, school, class,
 * school type and medium. Inserts go through a separate adapter. getSubjects reads back one row
 * per subject id in numeric order, and deleteSubjects clears one class's rows inside a
 * transaction. The delete statement is built once and shared by every deleteSubjects call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.HMSubjectsData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of hm_subject_details: the subjects of each class the head master chose.
 */
public class HmSubjectDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    /**
     * Acquired and released by each deleteSubjects call.
     */
    private final SharedSQLiteStatement deleteStatement;

    public HmSubjectDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hm_subject_details WHERE userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?";
            }
        };
    }

    /**
     * The subjects stored for one class, one row per subject. Their subjectFlag stays "N".
     */
    public List<HMSubjectsData> getSubjects(String userId, String schoolId, String classId, String schoolType, String medium) {
        // Unlike the sections query, no flag filter applies here, so every stored subject of the
        // class is returned. GROUP BY subjectId drops duplicates, and the CAST orders ids as
        // numbers: "3", "12", "1" come back as 1, 3, 12.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT classId,subjectId,subjectName FROM hm_subject_details WHERE userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=? GROUP BY subjectId ORDER BY CAST(subjectId AS int)", 5);
        // A null argument binds NULL, and col=NULL is never true in SQL, so the list is then
        // empty.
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
        if (classId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, classId);
        }
        if (schoolType == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, schoolType);
        }
        if (medium == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, medium);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only classId, subjectId and subjectName are read; the other fields of each
            // HMSubjectsData keep whatever defaults the bean sets.
            List<HMSubjectsData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HMSubjectsData row = new HMSubjectsData();
                row.setClassId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSubjectId(cursor.isNull(1) ? null : cursor.getString(1));
                row.setSubjectName(cursor.isNull(2) ? null : cursor.getString(2));
                rows.add(row);
            }
            return rows;
        } finally {
            // Closed and released in finally, so the cursor and the pooled query are freed on
            // every path.
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes the subjects stored for one class of a school type and medium.
     */
    public void deleteSubjects(String userId, String schoolId, String classId, String schoolType, String medium) {
        database.assertNotSuspendingTransaction();
        // Bound in WHERE-clause order: user, school, class, school type, medium. A null key binds
        // NULL and so deletes nothing.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        if (schoolId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, schoolId);
        }
        if (classId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, classId);
        }
        if (schoolType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, schoolType);
        }
        if (medium == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, medium);
        }
        // Only the delete runs inside the transaction. endTransaction commits it only after
        // setTransactionSuccessful, and the row count is ignored.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, so the shared statement can be acquired again even if the
            // delete throws.
            deleteStatement.release(statement);
        }
    }
}
