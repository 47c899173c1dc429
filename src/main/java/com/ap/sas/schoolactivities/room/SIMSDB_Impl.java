/*
 * Backs the SIMSDB database with a fixed schema of fifteen data tables on SQLite, hands out DAO
 * objects, and checks the on-disk layout when the database opens. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured SQLite helper factory. That delegate creates or
 * drops the tables, records the schema identity hash, compares every table with an expected
 * TableInfo, and on open hands the connection to this instance and starts the invalidation
 * tracker. Each of the fourteen getters creates its DAO lazily on first call, passing in this
 * database, and caches it, with all of them locking on this instance. clearAllTables deletes every
 * row in one transaction, then checkpoints and vacuums the file.
 */
package com.ap.sas.schoolactivities.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ClassDetailsDao;
import androidx.room.util.TableInfo.Column;
import androidx.room.DatabaseConfiguration;
import unnamed.GameDao;
import unnamed.HmClassDao;
import unnamed.HmRegistrationSavedDao;
import unnamed.HmSectionDao;
import unnamed.HmSubjectDao;
import unnamed.HmTeacherDao;
import androidx.room.InvalidationTracker;
import unnamed.MasterClassDao;
import unnamed.MasterSectionDao;
import unnamed.MasterSubjectDao;
import unnamed.MasterTeacherDao;
import unnamed.MediumDetailsDao;
import androidx.room.migration.Migration;
import unnamed.PeriodDetailsDao;
import androidx.room.RoomOpenHelper;
import unnamed.SubjectDetailsDao;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper.ValidationResult;

public final class SIMSDB_Impl extends SIMSDB {
  /**
   * Cached DAO instances, each null until its getter first runs. They are volatile so that the
   * unlocked null check in a getter sees a DAO that another thread fully built inside the lock,
   * never a half-constructed object.
   */
  public volatile HmRegistrationSavedDao _hmRegistrationSavedDao;
  public volatile ClassDetailsDao _classDetailsDao;
  public volatile SubjectDetailsDao _subjectDetailsDao;
  public volatile PeriodDetailsDao _periodDetailsDao;
  public volatile MediumDetailsDao _mediumDetailsDao;
  public volatile MasterClassDao _classDao;
  public volatile MasterSubjectDao _subjectDao;
  public volatile MasterTeacherDao _masterTeacherDao;
  public volatile MasterSectionDao _sectionDao;
  public volatile GameDao _gameDao;
  /**
   * _classDao2 and _sectionDao2 hold HmClassDao and HmSectionDao, while _classDao and _sectionDao
   * hold the Master types; the suffix is the only thing that tells the pairs apart.
   */
  public volatile HmClassDao _classDao2;
  public volatile HmSectionDao _sectionDao2;
  public volatile HmSubjectDao _hmSubjectDao;
  public volatile HmTeacherDao _hmTeacherDao;

  /**
   * Double-checked locking: the first null test avoids locking once the DAO exists, and the
   * second, inside the lock, makes sure only one instance is built when several threads arrive
   * together. Every getter in this class follows the same steps with its own field.
   */
  @Override
  public PeriodDetailsDao getPeriodDetailsDao() {
    // Fast path: after the first successful call this returns without touching the lock.
    if (_periodDetailsDao != null) {
      return _periodDetailsDao;
    } else {
      // All fourteen getters lock on this same instance, so two threads creating different DAOs
      // for the first time wait on each other briefly.
      synchronized(this) {
        // Re-checked because another thread may have created the DAO while this one waited for the
        // lock; without the check a second instance would replace the first, and callers could end
        // up holding different objects.
        if(_periodDetailsDao == null) {
          _periodDetailsDao = new PeriodDetailsDao(this);
        }
        // Returned while still holding the lock, so the value read is the one this block confirmed
        // or just assigned.
        return _periodDetailsDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as getPeriodDetailsDao, cached in _subjectDetailsDao.
   */
  @Override
  public SubjectDetailsDao getSubjectDetailsDao() {
    if (_subjectDetailsDao != null) {
      return _subjectDetailsDao;
    } else {
      synchronized(this) {
        if(_subjectDetailsDao == null) {
          _subjectDetailsDao = new SubjectDetailsDao(this);
        }
        return _subjectDetailsDao;
      }
    }
  }

  /**
   * Builds the tracker that records writes to the listed tables so observers of those tables can
   * be told of changes. Both maps are empty because no table has a shadow table and no database
   * view is declared, so only these fifteen names are watched.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE TABLE names exactly; a new table left off this list would never
    // notify observers. room_master_table is not listed because it only holds the identity hash.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "class_details", "subject_details", "period_details", "medium_details",
            "master_class_details", "master_section_details", "master_subject_details", "master_teacher_details",
            "hm_class_details", "hm_section_details", "hm_subject_details", "hm_teacher_details",
            "hm_registration_saved_details", "school_types", "game_details");
  }

  /**
   * Builds the SQLite open helper that Room uses for every connection: the RoomOpenHelper below is
   * the callback that creates, drops, validates and opens the schema, and config's factory wraps
   * it in a concrete helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(2) declares schema version 2. The two strings after the delegate are the identity
    // hash and the legacy hash that RoomOpenHelper compares with the hash stored in
    // room_master_table when a database is opened, so any schema change needs these, the stored
    // value and the validation below changed together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs on a brand-new database file, and again after dropAllTables when Room discards data
      // instead of migrating. Each statement uses IF NOT EXISTS, so a table that is already
      // present is left untouched instead of making the call fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids
        // and never reuses one from a deleted row; every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `class_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `medium_id` TEXT, `medium_name` TEXT, `class_id` TEXT, `class_name` TEXT, `section_id` TEXT, `section_name` TEXT)");
        // Twenty columns. The activity counts such as required_periods and lab are stored as TEXT,
        // so any comparison or ORDER BY in SQL is textual: '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `school_id` TEXT, `medium_id` TEXT, `class_id` TEXT, `subject_id` TEXT, `subject_name` TEXT, `lesson_id` TEXT, `lesson_name` TEXT, `topic_id` TEXT, `topic_name` TEXT, `required_periods` TEXT, `class_room_teaching` TEXT, `assignment` TEXT, `assessment` TEXT, `project_review` TEXT, `exposure_visit_field` TEXT, `digital_content` TEXT, `lab` TEXT, `revision` TEXT)");
        // The only table keyed by a caller-supplied TEXT value instead of an automatic id.
        // period_id is NOT NULL, and a second row with an existing period_id breaks the primary
        // key; what happens then depends on the conflict policy of the insert that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `period_details` (`period_id` TEXT NOT NULL, `period_time` TEXT, PRIMARY KEY(`period_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medium_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medium_id` TEXT, `medium_name` TEXT)");
        // The master_* tables name their key id rather than _id and use camelCase column names,
        // unlike class_details; queries must use these exact spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_class_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `classId` TEXT, `className` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_section_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `sectionId` TEXT, `sectionName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_subject_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `subjectId` TEXT, `subjectName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_teacher_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `teacherId` TEXT, `teacherName` TEXT)");
        // The hm_* tables share the leading columns schoolId, userId, schoolType, medium, classId
        // and className, then add their own columns and, in most cases, a flag column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hm_class_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `schoolType` TEXT, `medium` TEXT, `classId` TEXT, `className` TEXT, `classFlag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hm_section_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `schoolType` TEXT, `medium` TEXT, `classId` TEXT, `className` TEXT, `sectionId` TEXT, `sectionName` TEXT, `sectionFlag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hm_subject_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `schoolType` TEXT, `medium` TEXT, `classId` TEXT, `className` TEXT, `subjectId` TEXT, `subjectName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hm_teacher_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `schoolType` TEXT, `medium` TEXT, `classId` TEXT, `className` TEXT, `subjectId` TEXT, `subjectName` TEXT, `teacherId` TEXT, `teacherName` TEXT, `teacherFlag` TEXT)");
        // Same columns as hm_teacher_details except that the last one is savedFlag instead of
        // teacherFlag, so renaming a column in one of the two does not carry over to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hm_registration_saved_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT, `userId` TEXT, `schoolType` TEXT, `medium` TEXT, `classId` TEXT, `className` TEXT, `subjectId` TEXT, `subjectName` TEXT, `teacherId` TEXT, `teacherName` TEXT, `savedFlag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `school_types` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `school_type_id` TEXT, `school_type_name` TEXT)");
        // persons_allowed is TEXT like every other data column here, so any numeric use of it
        // needs parsing where it is read.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_details` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `school_id` TEXT, `game_id` TEXT, `game_name` TEXT, `persons_allowed` TEXT, `game_type` TEXT)");
        // Holds the schema identity hash outside the data tables: dropAllTables does not drop it,
        // clearAllTables does not empty it and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps a single row, overwriting an older hash if one
        // is there. The hash written is the same string passed to RoomOpenHelper as the identity
        // hash, so the next open finds a match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8ffd84671b24f893338ede11bce3559')");
      }

      // Called when Room discards data instead of migrating. It drops each of the fifteen data
      // tables, which createAllTables then recreates empty, and afterwards tells each registered
      // callback through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run against a file where some of the tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `class_details`");
        _db.execSQL("DROP TABLE IF EXISTS `subject_details`");
        _db.execSQL("DROP TABLE IF EXISTS `period_details`");
        _db.execSQL("DROP TABLE IF EXISTS `medium_details`");
        _db.execSQL("DROP TABLE IF EXISTS `master_class_details`");
        _db.execSQL("DROP TABLE IF EXISTS `master_section_details`");
        _db.execSQL("DROP TABLE IF EXISTS `master_subject_details`");
        _db.execSQL("DROP TABLE IF EXISTS `master_teacher_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hm_class_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hm_section_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hm_subject_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hm_teacher_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hm_registration_saved_details`");
        _db.execSQL("DROP TABLE IF EXISTS `school_types`");
        _db.execSQL("DROP TABLE IF EXISTS `game_details`");
        // mCallbacks is null when no callbacks were registered; otherwise they are called by index
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once when the database file is first created, after createAllTables; its only job is
      // to forward the event to registered callbacks in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The opened database becomes this instance's, and the invalidation tracker starts
      // watching the tables listed in createInvalidationTracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker is set up and before any callback runs, so by the time a
        // callback receives the database this instance already holds it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // User callbacks come last, after invalidation tracking is already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Compares each expected table layout with the one found in the database.
      @Override
      public ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag and primary-key position. For
        // _id, true and 1 mark it as not null and the first and only primary-key column; each TEXT
        // column is nullable with position 0. The map's initial capacity matches the column count,
        // 8 here.
        final HashMap<String, Column> _columnsClassDetails = new HashMap<String, Column>(8);
        _columnsClassDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsClassDetails.put("user_id", new Column("user_id", "TEXT", false, 0, null, 1));
        _columnsClassDetails.put("medium_id", new Column("medium_id", "TEXT", false, 0, null, 1));
        _columnsClassDetails.put("medium_name", new Column("medium_name", "TEXT", false, 0, null, 1));
        _columnsClassDetails.put("class_id", new Column("class_id", "TEXT", false, 0, null, 1));
        _columnsClassDetails.put("class_name", new Column("class_name", "TEXT", false, 0, null, 1));
        _columnsClassDetails.put("section_id", new Column("section_id", "TEXT", false, 0, null, 1));
        _columnsClassDetails.put("section_name", new Column("section_name", "TEXT", false, 0, null, 1));
        // Empty sets: the expected layout for this table has no foreign keys and no indices, so
        // one found on disk for this table makes the comparison below fail.
        final HashSet _foreignKeysClassDetails = new HashSet(0);
        final HashSet _indicesClassDetails = new HashSet(0);
        final TableInfo _infoClassDetails = new TableInfo("class_details", _columnsClassDetails, _foreignKeysClassDetails, _indicesClassDetails);
        // Reads the layout actually present in the file. A table missing from the file comes back
        // with no columns, so it also fails the comparison below.
        final TableInfo _existingClassDetails = TableInfo.read(_db, "class_details");
        // Example: if class_details on disk lacks section_name, the found layout has 7 columns
        // against the expected 8, equals is false and this returns at once; later tables are not
        // checked, so the message only ever names the first mismatch in this order.
        if (!_infoClassDetails.equals(_existingClassDetails)) {
          // The message gives the table, the entity class in parentheses, then both layouts;
          // RoomOpenHelper turns a false result into an exception that stops the database from
          // opening.
          return new ValidationResult(false, "class_details(com.ap.sas.schoolactivities.room.ClassDetails).\n"
                  + " Expected:\n" + _infoClassDetails + "\n"
                  + " Found:\n" + _existingClassDetails);
        }
        // Columns are matched by name through the map, so the order of columns on disk does not
        // affect the result; only names, type affinity, nullability and primary-key position
        // count.
        final HashMap<String, Column> _columnsSubjectDetails = new HashMap<String, Column>(20);
        _columnsSubjectDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsSubjectDetails.put("user_id", new Column("user_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("school_id", new Column("school_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("medium_id", new Column("medium_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("class_id", new Column("class_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("subject_id", new Column("subject_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("subject_name", new Column("subject_name", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("lesson_id", new Column("lesson_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("lesson_name", new Column("lesson_name", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("topic_id", new Column("topic_id", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("topic_name", new Column("topic_name", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("required_periods", new Column("required_periods", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("class_room_teaching", new Column("class_room_teaching", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("assignment", new Column("assignment", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("assessment", new Column("assessment", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("project_review", new Column("project_review", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("exposure_visit_field", new Column("exposure_visit_field", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("digital_content", new Column("digital_content", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("lab", new Column("lab", "TEXT", false, 0, null, 1));
        _columnsSubjectDetails.put("revision", new Column("revision", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSubjectDetails = new HashSet(0);
        final HashSet _indicesSubjectDetails = new HashSet(0);
        final TableInfo _infoSubjectDetails = new TableInfo("subject_details", _columnsSubjectDetails, _foreignKeysSubjectDetails, _indicesSubjectDetails);
        final TableInfo _existingSubjectDetails = TableInfo.read(_db, "subject_details");
        if (!_infoSubjectDetails.equals(_existingSubjectDetails)) {
          return new ValidationResult(false, "subject_details(com.ap.sas.schoolactivities.room.SubjectDetails).\n"
                  + " Expected:\n" + _infoSubjectDetails + "\n"
                  + " Found:\n" + _existingSubjectDetails);
        }
        // period_id is expected as TEXT, not null and primary-key position 1; a file that stored
        // it as INTEGER would fail here because the type affinities differ.
        final HashMap<String, Column> _columnsPeriodDetails = new HashMap<String, Column>(2);
        _columnsPeriodDetails.put("period_id", new Column("period_id", "TEXT", true, 1, null, 1));
        _columnsPeriodDetails.put("period_time", new Column("period_time", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPeriodDetails = new HashSet(0);
        final HashSet _indicesPeriodDetails = new HashSet(0);
        final TableInfo _infoPeriodDetails = new TableInfo("period_details", _columnsPeriodDetails, _foreignKeysPeriodDetails, _indicesPeriodDetails);
        final TableInfo _existingPeriodDetails = TableInfo.read(_db, "period_details");
        if (!_infoPeriodDetails.equals(_existingPeriodDetails)) {
          return new ValidationResult(false, "period_details(com.ap.sas.schoolactivities.room.PeriodDetails).\n"
                  + " Expected:\n" + _infoPeriodDetails + "\n"
                  + " Found:\n" + _existingPeriodDetails);
        }
        // Three columns: the automatic _id and two nullable TEXT columns.
        final HashMap<String, Column> _columnsMediumDetails = new HashMap<String, Column>(3);
        _columnsMediumDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsMediumDetails.put("medium_id", new Column("medium_id", "TEXT", false, 0, null, 1));
        _columnsMediumDetails.put("medium_name", new Column("medium_name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMediumDetails = new HashSet(0);
        final HashSet _indicesMediumDetails = new HashSet(0);
        final TableInfo _infoMediumDetails = new TableInfo("medium_details", _columnsMediumDetails, _foreignKeysMediumDetails, _indicesMediumDetails);
        final TableInfo _existingMediumDetails = TableInfo.read(_db, "medium_details");
        if (!_infoMediumDetails.equals(_existingMediumDetails)) {
          return new ValidationResult(false, "medium_details(com.ap.sas.schoolactivities.room.MediumDetails).\n"
                  + " Expected:\n" + _infoMediumDetails + "\n"
                  + " Found:\n" + _existingMediumDetails);
        }
        // The key column here is id, not _id; since matching is by exact name, a file with _id in
        // this table fails validation.
        final HashMap<String, Column> _columnsMasterClassDetails = new HashMap<String, Column>(5);
        _columnsMasterClassDetails.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsMasterClassDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsMasterClassDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsMasterClassDetails.put("classId", new Column("classId", "TEXT", false, 0, null, 1));
        _columnsMasterClassDetails.put("className", new Column("className", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMasterClassDetails = new HashSet(0);
        final HashSet _indicesMasterClassDetails = new HashSet(0);
        final TableInfo _infoMasterClassDetails = new TableInfo("master_class_details", _columnsMasterClassDetails, _foreignKeysMasterClassDetails, _indicesMasterClassDetails);
        final TableInfo _existingMasterClassDetails = TableInfo.read(_db, "master_class_details");
        if (!_infoMasterClassDetails.equals(_existingMasterClassDetails)) {
          return new ValidationResult(false, "master_class_details(com.ap.sas.schoolactivities.room.MasterClassDetails).\n"
                  + " Expected:\n" + _infoMasterClassDetails + "\n"
                  + " Found:\n" + _existingMasterClassDetails);
        }
        // Same shape as master_class_details with section columns in place of the class ones.
        final HashMap<String, Column> _columnsMasterSectionDetails = new HashMap<String, Column>(5);
        _columnsMasterSectionDetails.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsMasterSectionDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsMasterSectionDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsMasterSectionDetails.put("sectionId", new Column("sectionId", "TEXT", false, 0, null, 1));
        _columnsMasterSectionDetails.put("sectionName", new Column("sectionName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMasterSectionDetails = new HashSet(0);
        final HashSet _indicesMasterSectionDetails = new HashSet(0);
        final TableInfo _infoMasterSectionDetails = new TableInfo("master_section_details", _columnsMasterSectionDetails, _foreignKeysMasterSectionDetails, _indicesMasterSectionDetails);
        final TableInfo _existingMasterSectionDetails = TableInfo.read(_db, "master_section_details");
        if (!_infoMasterSectionDetails.equals(_existingMasterSectionDetails)) {
          return new ValidationResult(false, "master_section_details(com.ap.sas.schoolactivities.room.MasterSectionDetails).\n"
                  + " Expected:\n" + _infoMasterSectionDetails + "\n"
                  + " Found:\n" + _existingMasterSectionDetails);
        }
        final HashMap<String, Column> _columnsMasterSubjectDetails = new HashMap<String, Column>(5);
        _columnsMasterSubjectDetails.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsMasterSubjectDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsMasterSubjectDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsMasterSubjectDetails.put("subjectId", new Column("subjectId", "TEXT", false, 0, null, 1));
        _columnsMasterSubjectDetails.put("subjectName", new Column("subjectName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMasterSubjectDetails = new HashSet(0);
        final HashSet _indicesMasterSubjectDetails = new HashSet(0);
        final TableInfo _infoMasterSubjectDetails = new TableInfo("master_subject_details", _columnsMasterSubjectDetails, _foreignKeysMasterSubjectDetails, _indicesMasterSubjectDetails);
        final TableInfo _existingMasterSubjectDetails = TableInfo.read(_db, "master_subject_details");
        if (!_infoMasterSubjectDetails.equals(_existingMasterSubjectDetails)) {
          return new ValidationResult(false, "master_subject_details(com.ap.sas.schoolactivities.room.MasterSubjectDetails).\n"
                  + " Expected:\n" + _infoMasterSubjectDetails + "\n"
                  + " Found:\n" + _existingMasterSubjectDetails);
        }
        final HashMap<String, Column> _columnsMasterTeacherDetails = new HashMap<String, Column>(5);
        _columnsMasterTeacherDetails.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsMasterTeacherDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsMasterTeacherDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsMasterTeacherDetails.put("teacherId", new Column("teacherId", "TEXT", false, 0, null, 1));
        _columnsMasterTeacherDetails.put("teacherName", new Column("teacherName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMasterTeacherDetails = new HashSet(0);
        final HashSet _indicesMasterTeacherDetails = new HashSet(0);
        final TableInfo _infoMasterTeacherDetails = new TableInfo("master_teacher_details", _columnsMasterTeacherDetails, _foreignKeysMasterTeacherDetails, _indicesMasterTeacherDetails);
        final TableInfo _existingMasterTeacherDetails = TableInfo.read(_db, "master_teacher_details");
        if (!_infoMasterTeacherDetails.equals(_existingMasterTeacherDetails)) {
          return new ValidationResult(false, "master_teacher_details(com.ap.sas.schoolactivities.room.MasterTeacherDetails).\n"
                  + " Expected:\n" + _infoMasterTeacherDetails + "\n"
                  + " Found:\n" + _existingMasterTeacherDetails);
        }
        // Eight columns, the first seven shared by name with the other hm_* tables, ending with
        // classFlag.
        final HashMap<String, Column> _columnsHmClassDetails = new HashMap<String, Column>(8);
        _columnsHmClassDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHmClassDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsHmClassDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsHmClassDetails.put("schoolType", new Column("schoolType", "TEXT", false, 0, null, 1));
        _columnsHmClassDetails.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        _columnsHmClassDetails.put("classId", new Column("classId", "TEXT", false, 0, null, 1));
        _columnsHmClassDetails.put("className", new Column("className", "TEXT", false, 0, null, 1));
        _columnsHmClassDetails.put("classFlag", new Column("classFlag", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHmClassDetails = new HashSet(0);
        final HashSet _indicesHmClassDetails = new HashSet(0);
        final TableInfo _infoHmClassDetails = new TableInfo("hm_class_details", _columnsHmClassDetails, _foreignKeysHmClassDetails, _indicesHmClassDetails);
        final TableInfo _existingHmClassDetails = TableInfo.read(_db, "hm_class_details");
        if (!_infoHmClassDetails.equals(_existingHmClassDetails)) {
          return new ValidationResult(false, "hm_class_details(com.ap.sas.schoolactivities.room.HMClassDetails).\n"
                  + " Expected:\n" + _infoHmClassDetails + "\n"
                  + " Found:\n" + _existingHmClassDetails);
        }
        // Ten columns: the shared hm_* columns plus section id, name and sectionFlag.
        final HashMap<String, Column> _columnsHmSectionDetails = new HashMap<String, Column>(10);
        _columnsHmSectionDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHmSectionDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("schoolType", new Column("schoolType", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("classId", new Column("classId", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("className", new Column("className", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("sectionId", new Column("sectionId", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("sectionName", new Column("sectionName", "TEXT", false, 0, null, 1));
        _columnsHmSectionDetails.put("sectionFlag", new Column("sectionFlag", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHmSectionDetails = new HashSet(0);
        final HashSet _indicesHmSectionDetails = new HashSet(0);
        final TableInfo _infoHmSectionDetails = new TableInfo("hm_section_details", _columnsHmSectionDetails, _foreignKeysHmSectionDetails, _indicesHmSectionDetails);
        final TableInfo _existingHmSectionDetails = TableInfo.read(_db, "hm_section_details");
        if (!_infoHmSectionDetails.equals(_existingHmSectionDetails)) {
          return new ValidationResult(false, "hm_section_details(com.ap.sas.schoolactivities.room.HMSectionDetails).\n"
                  + " Expected:\n" + _infoHmSectionDetails + "\n"
                  + " Found:\n" + _existingHmSectionDetails);
        }
        // Nine columns; unlike its hm_* siblings this table has no flag column.
        final HashMap<String, Column> _columnsHmSubjectDetails = new HashMap<String, Column>(9);
        _columnsHmSubjectDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHmSubjectDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("schoolType", new Column("schoolType", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("classId", new Column("classId", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("className", new Column("className", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("subjectId", new Column("subjectId", "TEXT", false, 0, null, 1));
        _columnsHmSubjectDetails.put("subjectName", new Column("subjectName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHmSubjectDetails = new HashSet(0);
        final HashSet _indicesHmSubjectDetails = new HashSet(0);
        final TableInfo _infoHmSubjectDetails = new TableInfo("hm_subject_details", _columnsHmSubjectDetails, _foreignKeysHmSubjectDetails, _indicesHmSubjectDetails);
        final TableInfo _existingHmSubjectDetails = TableInfo.read(_db, "hm_subject_details");
        if (!_infoHmSubjectDetails.equals(_existingHmSubjectDetails)) {
          return new ValidationResult(false, "hm_subject_details(com.ap.sas.schoolactivities.room.HMSubjectDetails).\n"
                  + " Expected:\n" + _infoHmSubjectDetails + "\n"
                  + " Found:\n" + _existingHmSubjectDetails);
        }
        // Twelve columns, the largest hm_* layout together with hm_registration_saved_details.
        final HashMap<String, Column> _columnsHmTeacherDetails = new HashMap<String, Column>(12);
        _columnsHmTeacherDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHmTeacherDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("schoolType", new Column("schoolType", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("classId", new Column("classId", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("className", new Column("className", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("subjectId", new Column("subjectId", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("subjectName", new Column("subjectName", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("teacherId", new Column("teacherId", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("teacherName", new Column("teacherName", "TEXT", false, 0, null, 1));
        _columnsHmTeacherDetails.put("teacherFlag", new Column("teacherFlag", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHmTeacherDetails = new HashSet(0);
        final HashSet _indicesHmTeacherDetails = new HashSet(0);
        final TableInfo _infoHmTeacherDetails = new TableInfo("hm_teacher_details", _columnsHmTeacherDetails, _foreignKeysHmTeacherDetails, _indicesHmTeacherDetails);
        final TableInfo _existingHmTeacherDetails = TableInfo.read(_db, "hm_teacher_details");
        if (!_infoHmTeacherDetails.equals(_existingHmTeacherDetails)) {
          return new ValidationResult(false, "hm_teacher_details(com.ap.sas.schoolactivities.room.HMTeacherDetails).\n"
                  + " Expected:\n" + _infoHmTeacherDetails + "\n"
                  + " Found:\n" + _existingHmTeacherDetails);
        }
        // Differs from the hm_teacher_details check only in the last column, savedFlag, so the two
        // checks must be kept apart when either table changes.
        final HashMap<String, Column> _columnsHmRegistrationSavedDetails = new HashMap<String, Column>(12);
        _columnsHmRegistrationSavedDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHmRegistrationSavedDetails.put("schoolId", new Column("schoolId", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("schoolType", new Column("schoolType", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("medium", new Column("medium", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("classId", new Column("classId", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("className", new Column("className", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("subjectId", new Column("subjectId", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("subjectName", new Column("subjectName", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("teacherId", new Column("teacherId", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("teacherName", new Column("teacherName", "TEXT", false, 0, null, 1));
        _columnsHmRegistrationSavedDetails.put("savedFlag", new Column("savedFlag", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHmRegistrationSavedDetails = new HashSet(0);
        final HashSet _indicesHmRegistrationSavedDetails = new HashSet(0);
        final TableInfo _infoHmRegistrationSavedDetails = new TableInfo("hm_registration_saved_details", _columnsHmRegistrationSavedDetails, _foreignKeysHmRegistrationSavedDetails, _indicesHmRegistrationSavedDetails);
        final TableInfo _existingHmRegistrationSavedDetails = TableInfo.read(_db, "hm_registration_saved_details");
        if (!_infoHmRegistrationSavedDetails.equals(_existingHmRegistrationSavedDetails)) {
          return new ValidationResult(false, "hm_registration_saved_details(com.ap.sas.schoolactivities.room.HMRegistrationSavedDetails).\n"
                  + " Expected:\n" + _infoHmRegistrationSavedDetails + "\n"
                  + " Found:\n" + _existingHmRegistrationSavedDetails);
        }
        // Three columns in snake_case, laid out like medium_details.
        final HashMap<String, Column> _columnsSchoolTypes = new HashMap<String, Column>(3);
        _columnsSchoolTypes.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsSchoolTypes.put("school_type_id", new Column("school_type_id", "TEXT", false, 0, null, 1));
        _columnsSchoolTypes.put("school_type_name", new Column("school_type_name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSchoolTypes = new HashSet(0);
        final HashSet _indicesSchoolTypes = new HashSet(0);
        final TableInfo _infoSchoolTypes = new TableInfo("school_types", _columnsSchoolTypes, _foreignKeysSchoolTypes, _indicesSchoolTypes);
        final TableInfo _existingSchoolTypes = TableInfo.read(_db, "school_types");
        if (!_infoSchoolTypes.equals(_existingSchoolTypes)) {
          return new ValidationResult(false, "school_types(com.ap.sas.schoolactivities.room.MasterSchoolTypes).\n"
                  + " Expected:\n" + _infoSchoolTypes + "\n"
                  + " Found:\n" + _existingSchoolTypes);
        }
        // Last table checked; it uses snake_case names like class_details, not the camelCase of
        // the master_* and hm_* tables.
        final HashMap<String, Column> _columnsGameDetails = new HashMap<String, Column>(7);
        _columnsGameDetails.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsGameDetails.put("user_id", new Column("user_id", "TEXT", false, 0, null, 1));
        _columnsGameDetails.put("school_id", new Column("school_id", "TEXT", false, 0, null, 1));
        _columnsGameDetails.put("game_id", new Column("game_id", "TEXT", false, 0, null, 1));
        _columnsGameDetails.put("game_name", new Column("game_name", "TEXT", false, 0, null, 1));
        _columnsGameDetails.put("persons_allowed", new Column("persons_allowed", "TEXT", false, 0, null, 1));
        _columnsGameDetails.put("game_type", new Column("game_type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGameDetails = new HashSet(0);
        final HashSet _indicesGameDetails = new HashSet(0);
        final TableInfo _infoGameDetails = new TableInfo("game_details", _columnsGameDetails, _foreignKeysGameDetails, _indicesGameDetails);
        final TableInfo _existingGameDetails = TableInfo.read(_db, "game_details");
        if (!_infoGameDetails.equals(_existingGameDetails)) {
          return new ValidationResult(false, "game_details(com.ap.sas.schoolactivities.room.GameDetails).\n"
                  + " Expected:\n" + _infoGameDetails + "\n"
                  + " Found:\n" + _existingGameDetails);
        }
        // Reached only when all fifteen tables matched; the message is null because there is
        // nothing to report.
        return new ValidationResult(true, null);
      }
    }, "d8ffd84671b24f893338ede11bce3559", "992dfe4ee8a0cffdfe48fd678c871306");
    // A null name gives an in-memory database instead of a file.
    final Context _context = config.context;
    final String _name = config.name;
    // Checked before the factory is asked for a helper, so the factory never receives a null
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags turn off useNoBackupDirectory and allowDataLossOnRecovery, keeping the
    // default file location and recovery behaviour.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory in config chooses the concrete helper, and the RoomOpenHelper built above is
    // passed in as its callback, which is how the delegate methods get called.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Empties every table in one transaction, then checkpoints the log and, outside a transaction,
   * vacuums the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Getting the writable database opens it if it is not open yet, which runs the delegate's
    // create, validate and open steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than _db's own, so the invalidation
      // tracker learns about the deletes when the transaction ends.
      super.beginTransaction();
      // No table declares a foreign key, so the delete order is free. DELETE FROM leaves
      // AUTOINCREMENT counters alone: if the last class_details row had _id 57, the next row
      // inserted after clearing gets 58.
      _db.execSQL("DELETE FROM `class_details`");
      _db.execSQL("DELETE FROM `subject_details`");
      _db.execSQL("DELETE FROM `period_details`");
      _db.execSQL("DELETE FROM `medium_details`");
      _db.execSQL("DELETE FROM `master_class_details`");
      _db.execSQL("DELETE FROM `master_section_details`");
      _db.execSQL("DELETE FROM `master_subject_details`");
      _db.execSQL("DELETE FROM `master_teacher_details`");
      _db.execSQL("DELETE FROM `hm_class_details`");
      _db.execSQL("DELETE FROM `hm_section_details`");
      _db.execSQL("DELETE FROM `hm_subject_details`");
      _db.execSQL("DELETE FROM `hm_teacher_details`");
      _db.execSQL("DELETE FROM `hm_registration_saved_details`");
      _db.execSQL("DELETE FROM `school_types`");
      _db.execSQL("DELETE FROM `game_details`");
      // Reached only when all fifteen deletes succeeded. If one throws, endTransaction rolls back
      // and no table is emptied, yet the checkpoint and vacuum in the finally block still run
      // before the exception goes on to the caller.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when this method is called from within an outer
      // transaction on the same connection, inTransaction stays true and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns an empty list whatever map is passed, so Room applies no automatic migrations to this
   * database.
   */
  @Override
  public List getAutoMigrations(Map map) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * No auto-migration spec classes are required, in line with the empty list of automatic
   * migrations.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * Maps each of the fourteen DAO classes to an empty list, telling Room that none of them needs a
   * type converter instance.
   */
  @Override
  public Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ClassDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(SubjectDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(PeriodDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(MediumDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(MasterClassDao.class, Collections.emptyList());
    _typeConvertersMap.put(MasterSubjectDao.class, Collections.emptyList());
    _typeConvertersMap.put(MasterTeacherDao.class, Collections.emptyList());
    _typeConvertersMap.put(MasterSectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(GameDao.class, Collections.emptyList());
    _typeConvertersMap.put(HmClassDao.class, Collections.emptyList());
    _typeConvertersMap.put(HmSectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(HmSubjectDao.class, Collections.emptyList());
    _typeConvertersMap.put(HmTeacherDao.class, Collections.emptyList());
    _typeConvertersMap.put(HmRegistrationSavedDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Same lazy, once-only creation as getPeriodDetailsDao, cached in _classDetailsDao.
   */
  @Override
  public ClassDetailsDao getClassDetailsDao() {
    if (_classDetailsDao != null) {
      return _classDetailsDao;
    } else {
      synchronized(this) {
        if(_classDetailsDao == null) {
          _classDetailsDao = new ClassDetailsDao(this);
        }
        return _classDetailsDao;
      }
    }
  }

  /**
   * The method is named like its return type; it caches its instance in _gameDao with the same
   * double-checked locking as the other getters.
   */
  @Override
  public GameDao GameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao(this);
        }
        return _gameDao;
      }
    }
  }

  /**
   * Returns the HmClassDao held in _classDao2, separate from the MasterClassDao returned by
   * getClassDao; calling one never creates the other.
   */
  @Override
  public HmClassDao getClassDao2() {
    if (_classDao2 != null) {
      return _classDao2;
    } else {
      synchronized(this) {
        if(_classDao2 == null) {
          _classDao2 = new HmClassDao(this);
        }
        return _classDao2;
      }
    }
  }

  /**
   * Same lazy, once-only creation, cached in _hmRegistrationSavedDao.
   */
  @Override
  public HmRegistrationSavedDao getHmRegistrationSavedDao() {
    if (_hmRegistrationSavedDao != null) {
      return _hmRegistrationSavedDao;
    } else {
      synchronized(this) {
        if(_hmRegistrationSavedDao == null) {
          _hmRegistrationSavedDao = new HmRegistrationSavedDao(this);
        }
        return _hmRegistrationSavedDao;
      }
    }
  }

  /**
   * Returns the HmSectionDao held in _sectionDao2, separate from the MasterSectionDao returned by
   * getSectionDao.
   */
  @Override
  public HmSectionDao getSectionDao2() {
    if (_sectionDao2 != null) {
      return _sectionDao2;
    } else {
      synchronized(this) {
        if(_sectionDao2 == null) {
          _sectionDao2 = new HmSectionDao(this);
        }
        return _sectionDao2;
      }
    }
  }

  /**
   * Same lazy, once-only creation, cached in _hmSubjectDao.
   */
  @Override
  public HmSubjectDao getHmSubjectDao() {
    if (_hmSubjectDao != null) {
      return _hmSubjectDao;
    } else {
      synchronized(this) {
        if(_hmSubjectDao == null) {
          _hmSubjectDao = new HmSubjectDao(this);
        }
        return _hmSubjectDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, cached in _hmTeacherDao.
   */
  @Override
  public HmTeacherDao getHmTeacherDao() {
    if (_hmTeacherDao != null) {
      return _hmTeacherDao;
    } else {
      synchronized(this) {
        if(_hmTeacherDao == null) {
          _hmTeacherDao = new HmTeacherDao(this);
        }
        return _hmTeacherDao;
      }
    }
  }

  /**
   * Returns the MasterClassDao held in _classDao, not the HmClassDao that getClassDao2 returns.
   */
  @Override
  public MasterClassDao getClassDao() {
    if (_classDao != null) {
      return _classDao;
    } else {
      synchronized(this) {
        if(_classDao == null) {
          _classDao = new MasterClassDao(this);
        }
        return _classDao;
      }
    }
  }

  /**
   * Returns the MasterSectionDao held in _sectionDao, not the HmSectionDao that getSectionDao2
   * returns.
   */
  @Override
  public MasterSectionDao getSectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new MasterSectionDao(this);
        }
        return _sectionDao;
      }
    }
  }

  /**
   * Returns a MasterSubjectDao despite the plain name, cached in _subjectDao; getHmSubjectDao
   * returns the HmSubjectDao.
   */
  @Override
  public MasterSubjectDao getSubjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new MasterSubjectDao(this);
        }
        return _subjectDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, cached in _masterTeacherDao.
   */
  @Override
  public MasterTeacherDao getMasterTeacherDao() {
    if (_masterTeacherDao != null) {
      return _masterTeacherDao;
    } else {
      synchronized(this) {
        if(_masterTeacherDao == null) {
          _masterTeacherDao = new MasterTeacherDao(this);
        }
        return _masterTeacherDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation, cached in _mediumDetailsDao.
   */
  @Override
  public MediumDetailsDao getMediumDetailsDao() {
    if (_mediumDetailsDao != null) {
      return _mediumDetailsDao;
    } else {
      synchronized(this) {
        if(_mediumDetailsDao == null) {
          _mediumDetailsDao = new MediumDetailsDao(this);
        }
        return _mediumDetailsDao;
      }
    }
  }
}
