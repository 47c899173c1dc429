/*
 * Reads and rewrites the subject_details table through Room's low-level API. replaceAll clears the
 * table and inserts the new records inside one transaction. The two queries collapse the per-topic
 * rows into distinct subjects of a class and distinct lessons of a subject. Each query binds its
 * arguments, runs synchronously on the calling thread, and frees its cursor and query in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.LessonData;
import com.ap.sas.schoolactivities.beans.SubjectData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of subject_details: subjects, lessons and topics with their planned periods, stored at login.
 */
public class SubjectDetailsDao {
    public final RoomDatabase database;
    /**
     * Built around the table's INSERT; replaceAll feeds it the records.
     */
    public final EntityInsertionAdapter<Object> insertionAdapter;
    /**
     * The prepared DELETE is kept for reuse, so each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public SubjectDetailsDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM subject_details";
            }
        };
    }

    /**
     * Replaces every subject_details row with the given records, in one transaction.
     */
    public void replaceAll(List<SubjectDetailsRecord> records) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        // The delete and the insert commit together. If either throws, setTransactionSuccessful is
        // skipped and endTransaction rolls both back, leaving the old rows in place.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing the statement after the transaction has ended lets the next replaceAll
            // acquire it again.
            deleteAllStatement.release(statement);
        }
    }

    /**
     * The subjects of a class, one row per subject.
     */
    public List<SubjectData> getSubjects(String classId) {
        // Many topic rows share a subject, and GROUP BY subject_id returns one row per subject,
        // sorted as text. The name is taken from one of the grouped rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT subject_id,subject_name FROM subject_details WHERE class_id=? GROUP BY subject_id ORDER BY subject_id", 1);
        // A null id binds NULL, and class_id=NULL matches no row, so the result is an empty list.
        if (classId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, classId);
        }
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied first, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized from the row count; a null column stays null in the bean.
            List<SubjectData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SubjectData row = new SubjectData();
                row.setSubjectId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSubjectName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even if reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * The lessons of a subject of a class, one row per lesson.
     */
    public List<LessonData> getLessons(String classId, String subjectId) {
        // Lesson ids sort by numeric value, so lesson 2 comes before 10; a text sort would put
        // "10" first. Either id being null gives an empty list, as with getSubjects.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT lesson_id,lesson_name FROM subject_details WHERE class_id=? AND subject_id=? GROUP BY lesson_id ORDER BY CAST(lesson_id AS int)", 2);
        if (classId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, classId);
        }
        if (subjectId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, subjectId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<LessonData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LessonData row = new LessonData();
                row.setLessonId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setLessonName(cursor.isNull(1) ? null : cursor.getString(1));
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
