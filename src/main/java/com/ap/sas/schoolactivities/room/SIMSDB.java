/*
 * Room generates the DAO bodies. A DAO is taken from one of the fourteen getters on the instance
 * that AppModule.provideDatabase returns, so each caller shares that one database.
 */
package com.ap.sas.schoolactivities.room;

import androidx.room.RoomDatabase;

import unnamed.ClassDetailsDao;
import unnamed.GameDao;
import unnamed.HmClassDao;
import unnamed.HmRegistrationSavedDao;
import unnamed.HmSectionDao;
import unnamed.HmSubjectDao;
import unnamed.HmTeacherDao;
import unnamed.MasterClassDao;
import unnamed.MasterSectionDao;
import unnamed.MasterSubjectDao;
import unnamed.MasterTeacherDao;
import unnamed.MediumDetailsDao;
import unnamed.PeriodDetailsDao;
import unnamed.SubjectDetailsDao;

/**
 * The app's Room database (fifteen tables, schema version 2). Room.databaseBuilder loads its
 * implementation, SIMSDB_Impl, which creates and validates the tables and builds each DAO once.
 */
public abstract class SIMSDB extends RoomDatabase {

    public abstract PeriodDetailsDao getPeriodDetailsDao();

    public abstract SubjectDetailsDao getSubjectDetailsDao();

    public abstract ClassDetailsDao getClassDetailsDao();

    /**
     * Named after its return type, with no get prefix like the others.
     */
    public abstract GameDao GameDao();

    /**
     * Returns HmClassDao, while the similar getClassDao below returns MasterClassDao.
     */
    public abstract HmClassDao getClassDao2();

    public abstract HmRegistrationSavedDao getHmRegistrationSavedDao();

    /**
     * Returns HmSectionDao, while getSectionDao below returns MasterSectionDao.
     */
    public abstract HmSectionDao getSectionDao2();

    public abstract HmSubjectDao getHmSubjectDao();

    public abstract HmTeacherDao getHmTeacherDao();

    public abstract MasterClassDao getClassDao();

    public abstract MasterSectionDao getSectionDao();

    public abstract MasterSubjectDao getSubjectDao();

    public abstract MasterTeacherDao getMasterTeacherDao();

    public abstract MediumDetailsDao getMediumDetailsDao();
}
