/*
 * Stores and reads the head master's section choices per class, keyed by user, school, class,
 * school type and medium. The insert adapter writes rows built from SubjectSelectionRecord, and
 * deleteSections clears the rows of one class inside a transaction. getSections reads back the
 * sections flagged Y for that class, one per section id, sorted by number.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.HMSectionsData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of hm_section_details: the sections the head master chose for each class.
 */
public class HmSectionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SubjectSelectionRecord> insertionAdapter;
    /**
     * Compiled once; deleteSections acquires it and must release it when done.
     */
    private final SharedSQLiteStatement deleteStatement;

    public HmSectionDao(RoomDatabase database) {
        this.database = database;
        // Index 1 is bound to 0, which nullif turns into a new row id.
        this.insertionAdapter = new EntityInsertionAdapter<SubjectSelectionRecord>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `hm_section_details` (`_id`,`schoolId`,`userId`,`schoolType`,`medium`,`classId`,`className`,`sectionId`,`sectionName`,`sectionFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SubjectSelectionRecord record) {
                // Fixed at 0, because SubjectSelectionRecord supplies no id.
                statement.bindLong(1, 0);
                // Each null field is bound as SQL NULL.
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
                if (record.schoolTypeId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, record.schoolTypeId);
                }
                if (record.mediumId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, record.mediumId);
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
                if (record.subjectId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, record.subjectId);
                }
                if (record.subjectName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, record.subjectName);
                }
                // Because subjectCode becomes sectionFlag, getSections only sees rows whose
                // subjectCode is exactly 'Y'.
                if (record.subjectCode == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, record.subjectCode);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hm_section_details WHERE userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?";
            }
        };
    }

    /**
     * Deletes the sections stored for one class of a school type and medium.
     */
    public void deleteSections(String userId, String schoolId, String classId, String schoolType, String medium) {
        database.assertNotSuspendingTransaction();
        // The shared statement is bound in the same order as its WHERE clause: user, school,
        // class, school type, medium.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // A null binds NULL, and col=NULL never matches in SQL, so a null key deletes nothing.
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
        // Binding happens before the transaction; only the delete runs inside it, and the row
        // count it returns is ignored.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. The statement is
            // released in finally so it can be acquired again after a failure.
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    /**
     * The sections chosen (flag Y) for one class, one row per section.
     */
    public List<HMSectionsData> getSections(String userId, String schoolId, String classId, String schoolType, String medium) {
        // Arguments bind in the order of the method's parameters. GROUP BY sectionId keeps one row
        // per section even when a section was inserted twice, and the CAST sorts numerically, so
        // sections "1", "10", "2" come back as 1, 2, 10.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT classId,sectionId,sectionName,sectionFlag FROM hm_section_details WHERE userId=? AND schoolId =? AND classId=? AND schoolType=? AND medium=? AND sectionFlag='Y' GROUP BY sectionId ORDER BY CAST(sectionId AS int)", 5);
        // Any null argument binds NULL, which no row matches, so the list is then empty.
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
            // Every returned sectionFlag is 'Y' because of the WHERE clause; NULL columns become
            // null fields.
            List<HMSectionsData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HMSectionsData row = new HMSectionsData();
                row.setClassId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setSectionId(cursor.isNull(1) ? null : cursor.getString(1));
                row.setSectionName(cursor.isNull(2) ? null : cursor.getString(2));
                row.setSectionFlag(cursor.isNull(3) ? null : cursor.getString(3));
                rows.add(row);
            }
            return rows;
        } finally {
            // Closed and released in finally, so the cursor and the pooled query are freed even if
            // mapping throws.
            cursor.close();
            query.release();
        }
    }
}
