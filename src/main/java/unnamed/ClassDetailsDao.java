/*
 * Hand-written Room DAO over class_details with one write path and four read paths. replaceAll
 * deletes all rows and inserts the new set inside one transaction, so readers never see a
 * half-written table. Each reader acquires a pooled query, binds its arguments by position (null
 * as SQL NULL), maps two columns into a new bean per row, and closes the cursor and releases the
 * query in finally. GROUP BY collapses the one-row-per-section layout to one row per id, and the
 * CAST orders ids as numbers, so class ids "10", "2", "9" come back as 2, 9, 10 rather than in
 * text order.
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
import com.ap.sas.schoolactivities.beans.MediumDataColumns;
import com.ap.sas.schoolactivities.beans.SectionData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of class_details: the mediums, classes and sections of the signed-in teacher, stored at
 * login.
 */
public class ClassDetailsDao {
    /**
     * Every method first asserts it is not inside a suspending transaction, so these blocking
     * calls run outside coroutine transactions.
     */
    public final RoomDatabase database;
    /**
     * Inserts every record of a list through one compiled statement.
     */
    public final EntityInsertionAdapter<Object> insertionAdapter;
    /**
     * Shared compiled DELETE; each acquire must be paired with a release so the statement can be
     * handed out again.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ClassDetailsDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM class_details";
            }
        };
    }

    /**
     * Replaces every class_details row with the given records, in one transaction.
     */
    public void replaceAll(List<ClassDetailsRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        // The delete and the insert share one transaction: if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so the old rows stay.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // An empty list leaves the table empty after commit.
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally so a failed replace does not keep the shared statement acquired.
            deleteAllStatement.release(statement);
        }
    }

    /**
     * The user's classes, one row per class.
     */
    public List<ClassData> getClasses(String userId) {
        // class_name comes from whichever row of each class group SQLite picks; an id that is not
        // numeric casts to 0 and sorts first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT class_id,class_name FROM class_details WHERE user_id=? GROUP BY class_id ORDER BY CAST(class_id AS int)", 1);
        // A null userId binds NULL, and user_id=NULL matches no row, so the result is empty.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is not copied into memory and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sized from the cursor count, which is the number of groups, not of table rows.
            List<ClassData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ClassData row = new ClassData();
                // SQL NULL maps to a null field, not an empty string.
                row.setClassId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setClassName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            // Both resources are freed on every path, including an exception while mapping a row.
            cursor.close();
            query.release();
        }
    }

    /**
     * The user's classes in one medium, one row per class.
     */
    public List<ClassData> getClasses(String userId, String mediumId) {
        // Same grouping and numeric order as the one-argument form, narrowed to one medium.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT class_id,class_name FROM class_details WHERE user_id=? AND medium_id=? GROUP BY class_id ORDER BY CAST(class_id AS int)", 2);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (mediumId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, mediumId);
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
            cursor.close();
            query.release();
        }
    }

    /**
     * The user's mediums, one row per medium.
     */
    public List<MediumDataColumns> getMediums(String userId) {
        // One row per medium in numeric medium_id order; medium_name comes from any row of the
        // group.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT medium_id,medium_name FROM class_details WHERE user_id=? GROUP BY medium_id ORDER BY CAST(medium_id AS int)", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<MediumDataColumns> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MediumDataColumns row = new MediumDataColumns();
                row.setMediumId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setMediumName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The sections of one class in one medium.
     */
    public List<SectionData> getSections(String userId, String mediumId, String classId) {
        // All three filters must match; a null argument makes its comparison fail and empties the
        // result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT section_id,section_name FROM class_details WHERE user_id=? AND medium_id=? AND class_id=? GROUP BY section_id ORDER BY CAST(section_id AS int)", 3);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (mediumId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, mediumId);
        }
        if (classId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, classId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<SectionData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionData row = new SectionData();
                row.setSectionId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSectionName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The sections of one class, in any medium.
     */
    public List<SectionData> getSections(String userId, String classId) {
        // Without a medium filter, the same section_id in two mediums of the class collapses into
        // one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT section_id,section_name FROM class_details WHERE user_id=? AND class_id=? GROUP BY section_id ORDER BY CAST(section_id AS int)", 2);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (classId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, classId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<SectionData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionData row = new SectionData();
                row.setSectionId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSectionName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
