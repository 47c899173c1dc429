/*
 * Reads and writes teacher choices in hm_teacher_details through Room. The constructor prepares
 * one insert adapter and two delete statements over the given database. The two query methods each
 * take a pooled RoomSQLiteQuery, bind every argument (a null as SQL NULL), run it and read the
 * cursor. Both queries match on user, school, school type, medium and class, so callers must pass
 * the same five values a row was written with. No result state is kept between calls; each call
 * opens and closes its own cursor.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.HMTeachersData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of hm_teacher_details: the teachers the head master chose for each subject of a class.
 */
public class HmTeacherDao {
    /**
     * Every prepared statement and query in this DAO runs against this database.
     */
    public final RoomDatabase database;
    /**
     * Room compiles the insert once and reuses it. The record's string fields fill placeholders 2
     * to 12 in the adapter's order, and a null field is bound as NULL.
     */
    public final EntityInsertionAdapter<SubjectDetails> insertionAdapter;
    /**
     * Shared statements are compiled once and handed out one caller at a time, so their bound
     * values must not be kept between uses.
     */
    public final SharedSQLiteStatement deleteByClassStatement;
    public final SharedSQLiteStatement deleteByLabelStatement;

    public HmTeacherDao(RoomDatabase database) {
        this.database = database;
        // Index 1 is bound to 0, which nullif turns into a new row id.
        this.insertionAdapter = new EntityInsertionAdapter<SubjectDetails>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `hm_teacher_details` (`_id`,`schoolId`,`userId`,`schoolType`,`medium`,`classId`,`className`,`subjectId`,`subjectName`,`teacherId`,`teacherName`,`teacherFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SubjectDetails record) {
                // A literal 0 is bound here rather than any id from the record, so every insert
                // goes through the nullif path.
                statement.bindLong(1, 0);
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
                if (record.period == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, record.period);
                }
                if (record.draftLabel == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, record.draftLabel);
                }
                if (record.draftTag == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, record.draftTag);
                }
                if (record.subjectId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, record.subjectId);
                }
                if (record.subjectName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, record.subjectName);
                }
                if (record.subjectCode == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, record.subjectCode);
                }
            }
        };
        // Binds userId, schoolId, classId, schoolType, medium.
        this.deleteByClassStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hm_teacher_details WHERE userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?";
            }
        };
        // Binds userId, schoolId, classId, subjectId, schoolType, medium.
        this.deleteByLabelStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hm_teacher_details WHERE userId=? AND schoolId=? AND classId=? AND subjectId=? AND schoolType=? AND medium=?";
            }
        };
    }

    /**
     * How many subjects of the class have teachers stored.
     */
    public int getTeacherEntryCount(String userId, String schoolId, String schoolType, String medium, String classId) {
        // COUNT(DISTINCT subjectId) counts subjects, not teacher rows. For example, rows for
        // subjects A, A and B give 2. A null argument is bound as NULL, and SQL "=" never matches
        // NULL, so the count is then 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT subjectId) FROM hm_teacher_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=? AND classId=?", 5);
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
        if (classId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, classId);
        }
        // Room throws here if this blocking query is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The cursor is read directly, without being copied and without a cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // COUNT always yields one row; the 0 covers only a cursor with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing and releasing happen in finally, so they run even when reading throws. After
            // release the query is back in Room's pool and must not be touched.
            cursor.close();
            query.release();
        }
    }

    /**
     * The teachers chosen (flag Y) for one subject of a class, one row per teacher.
     */
    public List<HMTeachersData> getTeachers(String userId, String schoolId, String schoolType, String medium, String classId, String subjectId) {
        // GROUP BY teacherId merges duplicate rows of one teacher into a single result, and SQLite
        // takes the other columns from one row of that group. CAST sorts ids numerically, so "10"
        // comes after "9", not between "1" and "2". Because of the teacherFlag filter, every
        // returned row carries "Y".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT classId,subjectId,teacherId,teacherName,teacherFlag FROM hm_teacher_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=? AND classId=? AND subjectId =? AND teacherFlag='Y' GROUP BY teacherId ORDER BY CAST(teacherId AS int)", 6);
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
        if (classId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, classId);
        }
        if (subjectId == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, subjectId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The cursor's row count sizes the list, so it never has to grow.
            List<HMTeachersData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HMTeachersData row = new HMTeachersData();
                // A NULL column stays null in the bean rather than becoming an empty string.
                row.setClassId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSubjectId(cursor.isNull(1) ? null : cursor.getString(1));
                row.setTeacherId(cursor.isNull(2) ? null : cursor.getString(2));
                row.setTeacherName(cursor.isNull(3) ? null : cursor.getString(3));
                row.setTeacherFlag(cursor.isNull(4) ? null : cursor.getString(4));
                rows.add(row);
            }
            return rows;
        } finally {
            // Released only after the list is built, because the cursor reads the query's results
            // until then.
            cursor.close();
            query.release();
        }
    }
}
