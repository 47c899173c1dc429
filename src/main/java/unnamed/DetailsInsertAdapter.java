/*
 * Supplies Room with an INSERT OR REPLACE statement and its parameter binding for one of ten
 * tables, chosen by the integer kind that the constructor overload sets. Room takes the SQL from
 * createQuery and calls bind once for each entity it inserts, so the column list in each query and
 * the positions in the matching bind branch must stay in step. Every branch except the period one
 * binds the literal 0 to the first placeholder, and the SQL wraps it in nullif, so the id column
 * gets NULL rather than a value from the record. Each String field is bound as text, or as NULL
 * when the field is null.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Objects;

/**
 * Declared over Object so one class can serve all ten record types; bind recovers the real type
 * with a cast, so an entity that does not match kind fails there with ClassCastException.
 */
public class DetailsInsertAdapter extends EntityInsertionAdapter<Object> {
    // Selects the table and the entity type this adapter inserts.
    public final int kind;

    /**
     * Kind 7, for medium_details rows built from MediumDetailsRecord; in every constructor here,
     * only the DAO parameter's type matters, because it picks the overload, and the database goes
     * to the superclass.
     */
    public DetailsInsertAdapter(MediumDetailsDao mediumDao, RoomDatabase database) {
        super(database);
        this.kind = 7;
    }

    /**
     * Kind 6, for master_teacher_details rows built from MasterTeacherDetailsRecord.
     */
    public DetailsInsertAdapter(MasterTeacherDao masterTeacherDao, RoomDatabase database) {
        super(database);
        this.kind = 6;
    }

    /**
     * Kind 3, for master_class_details rows built from MasterClassDetailsRecord.
     */
    public DetailsInsertAdapter(MasterClassDao masterClassDao, RoomDatabase database) {
        super(database);
        this.kind = 3;
    }

    /**
     * Kind 4, which writes school_types rows from SchoolTypeRecord and is reached through the
     * MasterSubjectDao overload.
     */
    public DetailsInsertAdapter(MasterSubjectDao schoolTypeDao, RoomDatabase database) {
        super(database);
        this.kind = 4;
    }

    /**
     * Kind 5, for master_section_details rows built from MasterSectionDetailsRecord.
     */
    public DetailsInsertAdapter(MasterSectionDao masterSectionDao, RoomDatabase database) {
        super(database);
        this.kind = 5;
    }

    /**
     * Kind 1, for hm_registration_saved_details rows built from HmRegistrationSavedDetailsRecord.
     */
    public DetailsInsertAdapter(HmRegistrationSavedDao hmRegistrationDao, RoomDatabase database) {
        super(database);
        this.kind = 1;
    }

    /**
     * Kind 9, for subject_details rows; neither switch has a case 9, so this kind goes to the
     * default branch in both createQuery and bind.
     */
    public DetailsInsertAdapter(SubjectDetailsDao subjectDetailsDao, RoomDatabase database) {
        super(database);
        this.kind = 9;
    }

    /**
     * Kind 2, for hm_subject_details rows built from HmSubjectDetailsRecord.
     */
    public DetailsInsertAdapter(HmSubjectDao contextHolder, RoomDatabase database) {
        super(database);
        this.kind = 2;
    }

    /**
     * Kind 0, for class_details rows built from ClassDetailsRecord.
     */
    public DetailsInsertAdapter(ClassDetailsDao classDetailsDao, RoomDatabase database) {
        super(database);
        this.kind = 0;
    }

    /**
     * Kind 8, for period_details rows built from PeriodDetailsRecord; it is the only table written
     * without the nullif id placeholder.
     */
    public DetailsInsertAdapter(PeriodDetailsDao periodDetailsDao, RoomDatabase database) {
        super(database);
        this.kind = 8;
    }

    /**
     * Returns the SQL for kind, and its placeholder count matches the highest position the
     * matching bind branch fills: 8 for class_details, 3 for medium_details, 20 for
     * subject_details.
     */
    @Override // unnamed.SubjectInsertAction
    public String createQuery() {
        // Any kind without its own case, including 9, gets the subject_details statement.
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns the bound 0 into NULL, so _id receives NULL; for an INTEGER
                // PRIMARY KEY column, SQLite then assigns a new key itself.
                return "INSERT OR REPLACE INTO `class_details` (`_id`,`user_id`,`medium_id`,`medium_name`,`class_id`,`class_name`,`section_id`,`section_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `hm_registration_saved_details` (`_id`,`schoolId`,`userId`,`schoolType`,`medium`,`classId`,`className`,`subjectId`,`subjectName`,`teacherId`,`teacherName`,`savedFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `hm_subject_details` (`_id`,`schoolId`,`userId`,`schoolType`,`medium`,`classId`,`className`,`subjectId`,`subjectName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 3:
                // This table and the master section and teacher tables name their key column id
                // instead of _id, and the same nullif placeholder fills it.
                return "INSERT OR REPLACE INTO `master_class_details` (`id`,`schoolId`,`userId`,`classId`,`className`) VALUES (nullif(?, 0),?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `school_types` (`_id`,`school_type_id`,`school_type_name`) VALUES (nullif(?, 0),?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `master_section_details` (`id`,`schoolId`,`userId`,`sectionId`,`sectionName`) VALUES (nullif(?, 0),?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `master_teacher_details` (`id`,`schoolId`,`userId`,`teacherId`,`teacherName`) VALUES (nullif(?, 0),?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `medium_details` (`_id`,`medium_id`,`medium_name`) VALUES (nullif(?, 0),?,?)";
            case 8:
                // Both period values come straight from the record, so if period_id is a primary
                // or unique key, inserting a repeated id replaces the stored row instead of adding
                // a second one.
                return "INSERT OR REPLACE INTO `period_details` (`period_id`,`period_time`) VALUES (?,?)";
            default:
                // The column order here fixes the bind positions: _id is 1, user_id is 2, and
                // revision is 20.
                return "INSERT OR REPLACE INTO `subject_details` (`_id`,`user_id`,`school_id`,`medium_id`,`class_id`,`subject_id`,`subject_name`,`lesson_id`,`lesson_name`,`topic_id`,`topic_name`,`required_periods`,`class_room_teaching`,`assignment`,`assessment`,`project_review`,`exposure_visit_field`,`digital_content`,`lab`,`revision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Called for each entity after the statement from createQuery is prepared. It casts obj to the
     * record type for kind and fills the placeholders from position 1 upward, binding each
     * nullable String with bindNull or bindString.
     */
    @Override // unnamed.SubjectInsertAction
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // This branch matches the one createQuery took, because kind is final and both switches
        // use the same case values.
        switch (this.kind) {
            case 0:
                // A record of the wrong type throws ClassCastException here, before anything is
                // bound.
                ClassDetailsRecord classDetailsRecord = (ClassDetailsRecord) obj;
                // A null obj passes the cast, so this check is what turns it into a
                // NullPointerException before any position is bound.
                Objects.requireNonNull(classDetailsRecord);
                // The constant 0 becomes NULL through the query's nullif, so the record never
                // supplies the id column.
                sqlStatement.bindLong(1, 0);
                // Position n holds the nth column of the class_details list, so user_id goes to 2
                // and section_name goes to 8; reordering either list without the other puts values
                // in the wrong columns.
                if (classDetailsRecord.user_id == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, classDetailsRecord.user_id);
                }
                if (classDetailsRecord.medium_id == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, classDetailsRecord.medium_id);
                }
                if (classDetailsRecord.medium_name == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, classDetailsRecord.medium_name);
                }
                if (classDetailsRecord.class_id == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, classDetailsRecord.class_id);
                }
                if (classDetailsRecord.class_name == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, classDetailsRecord.class_name);
                }
                if (classDetailsRecord.section_id == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, classDetailsRecord.section_id);
                }
                if (classDetailsRecord.section_name == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, classDetailsRecord.section_name);
                }
                // Each case ends with return; without it, control would fall into the next case
                // and cast the same object to a different record type.
                return;
            case 1:
                // Twelve positions: the id placeholder at 1, schoolId through teacherName at 2 to
                // 11, and savedStatus at 12, which fills the savedFlag column.
                HmRegistrationSavedDetailsRecord hmRegistrationSavedDetailsRecord = (HmRegistrationSavedDetailsRecord) obj;
                Objects.requireNonNull(hmRegistrationSavedDetailsRecord);
                sqlStatement.bindLong(1, 0);
                if (hmRegistrationSavedDetailsRecord.schoolId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, hmRegistrationSavedDetailsRecord.schoolId);
                }
                if (hmRegistrationSavedDetailsRecord.userId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, hmRegistrationSavedDetailsRecord.userId);
                }
                if (hmRegistrationSavedDetailsRecord.schoolType == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, hmRegistrationSavedDetailsRecord.schoolType);
                }
                // The record's medium field goes to the medium column at position 5.
                if (hmRegistrationSavedDetailsRecord.medium == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, hmRegistrationSavedDetailsRecord.medium);
                }
                if (hmRegistrationSavedDetailsRecord.classId == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, hmRegistrationSavedDetailsRecord.classId);
                }
                if (hmRegistrationSavedDetailsRecord.className == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, hmRegistrationSavedDetailsRecord.className);
                }
                if (hmRegistrationSavedDetailsRecord.subjectId == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, hmRegistrationSavedDetailsRecord.subjectId);
                }
                if (hmRegistrationSavedDetailsRecord.subjectName == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, hmRegistrationSavedDetailsRecord.subjectName);
                }
                if (hmRegistrationSavedDetailsRecord.teacherId == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, hmRegistrationSavedDetailsRecord.teacherId);
                }
                if (hmRegistrationSavedDetailsRecord.teacherName == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, hmRegistrationSavedDetailsRecord.teacherName);
                }
                if (hmRegistrationSavedDetailsRecord.savedStatus == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, hmRegistrationSavedDetailsRecord.savedStatus);
                }
                return;
            case 2:
                // Nine positions, laid out like the registration branch up to subjectName but
                // without the teacher and saved columns.
                HmSubjectDetailsRecord hmSubjectDetailsRecord = (HmSubjectDetailsRecord) obj;
                Objects.requireNonNull(hmSubjectDetailsRecord);
                sqlStatement.bindLong(1, 0);
                if (hmSubjectDetailsRecord.schoolId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, hmSubjectDetailsRecord.schoolId);
                }
                if (hmSubjectDetailsRecord.userId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, hmSubjectDetailsRecord.userId);
                }
                if (hmSubjectDetailsRecord.schoolType == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, hmSubjectDetailsRecord.schoolType);
                }
                // mediumId is written to the column named medium, at position 5.
                if (hmSubjectDetailsRecord.mediumId == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, hmSubjectDetailsRecord.mediumId);
                }
                if (hmSubjectDetailsRecord.classId == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, hmSubjectDetailsRecord.classId);
                }
                if (hmSubjectDetailsRecord.className == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, hmSubjectDetailsRecord.className);
                }
                if (hmSubjectDetailsRecord.subjectId == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, hmSubjectDetailsRecord.subjectId);
                }
                if (hmSubjectDetailsRecord.subjectName == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, hmSubjectDetailsRecord.subjectName);
                }
                return;
            case 3:
                // Five positions: the id placeholder, then schoolId, userId, classId and className
                // at 2 to 5.
                MasterClassDetailsRecord masterClassDetailsRecord = (MasterClassDetailsRecord) obj;
                Objects.requireNonNull(masterClassDetailsRecord);
                sqlStatement.bindLong(1, 0);
                if (masterClassDetailsRecord.schoolId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, masterClassDetailsRecord.schoolId);
                }
                if (masterClassDetailsRecord.userId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, masterClassDetailsRecord.userId);
                }
                if (masterClassDetailsRecord.classId == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, masterClassDetailsRecord.classId);
                }
                if (masterClassDetailsRecord.className == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, masterClassDetailsRecord.className);
                }
                return;
            case 4:
                // Three positions: the id placeholder, then school_type_id at 2 and
                // school_type_name at 3.
                SchoolTypeRecord schoolTypeRecord = (SchoolTypeRecord) obj;
                Objects.requireNonNull(schoolTypeRecord);
                sqlStatement.bindLong(1, 0);
                if (schoolTypeRecord.school_type_id == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, schoolTypeRecord.school_type_id);
                }
                if (schoolTypeRecord.school_type_name == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, schoolTypeRecord.school_type_name);
                }
                return;
            case 5:
                // Five positions, laid out like the master class branch, with sectionId and
                // sectionName at 4 and 5.
                MasterSectionDetailsRecord masterSectionDetailsRecord = (MasterSectionDetailsRecord) obj;
                Objects.requireNonNull(masterSectionDetailsRecord);
                sqlStatement.bindLong(1, 0);
                if (masterSectionDetailsRecord.schoolId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, masterSectionDetailsRecord.schoolId);
                }
                if (masterSectionDetailsRecord.userId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, masterSectionDetailsRecord.userId);
                }
                if (masterSectionDetailsRecord.sectionId == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, masterSectionDetailsRecord.sectionId);
                }
                if (masterSectionDetailsRecord.sectionName == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, masterSectionDetailsRecord.sectionName);
                }
                return;
            case 6:
                // Five positions, laid out like the master class branch, with teacherId and
                // teacherName at 4 and 5.
                MasterTeacherDetailsRecord masterTeacherDetailsRecord = (MasterTeacherDetailsRecord) obj;
                Objects.requireNonNull(masterTeacherDetailsRecord);
                sqlStatement.bindLong(1, 0);
                if (masterTeacherDetailsRecord.schoolId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, masterTeacherDetailsRecord.schoolId);
                }
                if (masterTeacherDetailsRecord.userId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, masterTeacherDetailsRecord.userId);
                }
                if (masterTeacherDetailsRecord.teacherId == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, masterTeacherDetailsRecord.teacherId);
                }
                if (masterTeacherDetailsRecord.teacherName == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, masterTeacherDetailsRecord.teacherName);
                }
                return;
            case 7:
                // Three positions: the id placeholder, then medium_id at 2 and medium_name at 3.
                MediumDetailsRecord mediumDetailsRecord = (MediumDetailsRecord) obj;
                Objects.requireNonNull(mediumDetailsRecord);
                sqlStatement.bindLong(1, 0);
                if (mediumDetailsRecord.medium_id == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, mediumDetailsRecord.medium_id);
                }
                if (mediumDetailsRecord.medium_name == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, mediumDetailsRecord.medium_name);
                }
                return;
            case 8:
                // This branch has no requireNonNull; a null obj still throws NullPointerException,
                // when periodId is read below.
                PeriodDetailsRecord periodDetailsRecord = (PeriodDetailsRecord) obj;
                // Position 1 holds periodId itself rather than a placeholder 0, because this query
                // has no nullif wrapper; a null periodId binds NULL as the key value.
                if (periodDetailsRecord.periodId == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, periodDetailsRecord.periodId);
                }
                if (periodDetailsRecord.periodTime == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, periodDetailsRecord.periodTime);
                }
                return;
            default:
                // Reached for kind 9 and for any unmatched kind; it fills twenty positions in the
                // same order as the default query's column list.
                SubjectDetailsRecord subjectDetailsRecord = (SubjectDetailsRecord) obj;
                Objects.requireNonNull(subjectDetailsRecord);
                // As in the other branches, a null record stops at requireNonNull above, so this
                // id placeholder is never bound for it.
                sqlStatement.bindLong(1, 0);
                if (subjectDetailsRecord.user_id == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, subjectDetailsRecord.user_id);
                }
                if (subjectDetailsRecord.school_id == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, subjectDetailsRecord.school_id);
                }
                if (subjectDetailsRecord.medium_id == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, subjectDetailsRecord.medium_id);
                }
                if (subjectDetailsRecord.class_id == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, subjectDetailsRecord.class_id);
                }
                if (subjectDetailsRecord.subject_id == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, subjectDetailsRecord.subject_id);
                }
                if (subjectDetailsRecord.subject_name == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, subjectDetailsRecord.subject_name);
                }
                if (subjectDetailsRecord.lesson_id == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, subjectDetailsRecord.lesson_id);
                }
                if (subjectDetailsRecord.lesson_name == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, subjectDetailsRecord.lesson_name);
                }
                if (subjectDetailsRecord.topic_id == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, subjectDetailsRecord.topic_id);
                }
                if (subjectDetailsRecord.topic_name == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, subjectDetailsRecord.topic_name);
                }
                // Values from required_periods through revision, at positions 12 to 20, are bound
                // as text, not as numbers, even where they hold counts.
                if (subjectDetailsRecord.required_periods == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, subjectDetailsRecord.required_periods);
                }
                if (subjectDetailsRecord.class_room_teaching == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, subjectDetailsRecord.class_room_teaching);
                }
                if (subjectDetailsRecord.assignment == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, subjectDetailsRecord.assignment);
                }
                if (subjectDetailsRecord.assessment == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, subjectDetailsRecord.assessment);
                }
                if (subjectDetailsRecord.project_review == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindString(16, subjectDetailsRecord.project_review);
                }
                if (subjectDetailsRecord.exposure_visit_field == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, subjectDetailsRecord.exposure_visit_field);
                }
                if (subjectDetailsRecord.digital_content == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, subjectDetailsRecord.digital_content);
                }
                if (subjectDetailsRecord.lab == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, subjectDetailsRecord.lab);
                }
                if (subjectDetailsRecord.revision == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindString(20, subjectDetailsRecord.revision);
                }
                return;
        }
    }
}
