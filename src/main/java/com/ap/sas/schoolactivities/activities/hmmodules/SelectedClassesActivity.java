/*
 * Lists either the classes marked with classFlag 'Y' for the school type and medium saved in
 * preferences or, when the saved flag is "Subjects", the subjects of one selected class, and reads
 * counts from the local Room tables to mark which rows are complete. onCreate copies preference
 * values into the static SessionData fields and then runs one ActivityTask. That task's
 * doInBackground queries the database, and its onPostExecute turns the results into rowData rows
 * for a ClassListAdapter. In class mode the task also checks whether every class has section
 * entries and whether teacher entries match subject rows, and the submit button is shown only when
 * both hold. The submit button builds an HMDataEntrySubmissionRequest from SessionData and hands
 * it to a ClassSubmitTask, while onBackPressed sets the saved flag back to "Classes" so the next
 * instance opens in class mode.
 */
package com.ap.sas.schoolactivities.activities.hmmodules;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.HMClassData;
import com.ap.sas.schoolactivities.beans.HMDataEntrySubmissionRequest;
import com.ap.sas.schoolactivities.beans.HMSectionsData;
import com.ap.sas.schoolactivities.beans.HMSubjectsData;
import com.ap.sas.schoolactivities.beans.HMTeachersData;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.HmSectionDao;
import unnamed.SessionData;
import unnamed.HmSubjectDao;
import androidx.room.util.DBUtil;
import unnamed.HmTeacherDao;
import unnamed.AppComponent;
import androidx.appcompat.app.AlertDialog;
import unnamed.ClassListAdapter;
import unnamed.ActivityTask;
import androidx.room.RoomSQLiteQuery;
import unnamed.ClassSubmitTask;
import unnamed.HmClassDao;
import unnamed.ApiService;

/**
 * Acts as the adapter's listener in both modes, so row taps on either list come back to this
 * activity.
 */
public class SelectedClassesActivity extends BaseActivity implements ClassListAdapter.Listener {
    public static final int DEFAULT_ZERO = 0;
    public SIMSDB database;
    public ApiService repository;
    public TextView schoolName;
    public TextView teachername;
    public TextView udiseTxtView;
    public TextView loginId;
    public TextView title;
    public RecyclerView selected_classes_rv;
    public RecyclerView yes_no_rv;
    public AlertDialog listAdapter;
    public TextView subjectName1;
    public TextView mediumtext;
    public TextView schoolTypeName;
    public TextView mediumname;
    public TextView classNameText;
    public ProgressDialog progressDialog;
    public Button submit;
    public LinearLayout class_layout;
    /**
     * Filled by the class-mode background query with one HMClassData per distinct classId, in
     * numeric order. Its size is compared with the count of distinct classIds in the section
     * table, so it must hold each id once.
     */
    public ArrayList<HMClassData> classList = new ArrayList<>();
    /**
     * In subject mode this holds the HMSubjectsData rows of the selected class. The teacher count
     * gives each row the flag "Y" or "N" before it is copied into rowData.
     */
    public ArrayList subjectList = new ArrayList<>();
    public ArrayList update_list = new ArrayList<>();
    public ArrayList draft_list = new ArrayList<>();
    public ArrayList delete_list = new ArrayList<>();
    public ArrayList finalList = new ArrayList<>();
    public ArrayList list = new ArrayList<>();
    public ArrayList update_date_list = new ArrayList<>();
    public ArrayList api_jobject_list = new ArrayList<>();
    /**
     * Both flags start false and only the class-mode task can set them true. onPostExecute shows
     * the submit button only when both are true.
     */
    public boolean allClassesCounted = false;
    public boolean allSubjectsCounted = false;
    public int selected_pos = -1;
    public int upd_count = 0;
    /**
     * Class-mode counts. sectionClassCount is the number of distinct classIds in
     * hm_section_details, totalSectionCount is the sum of getTeacherEntryCount over all listed
     * classes, and totalSubjectCount is the number of hm_subject_details rows for the school type
     * and medium. totalSectionCount is added to rather than assigned, so it depends on starting at
     * zero in a fresh instance.
     */
    public int sectionClassCount = 0;
    public int totalSectionCount = 0;
    public int totalSubjectCount = 0;
    /**
     * Rows handed to ClassListAdapter, whose shape depends on the mode: [subjectId, subjectName,
     * flag] for subjects and [schoolTypeName, mediumName, className, colorFlag] for classes. It is
     * cleared before each load.
     */
    public ArrayList rowData = new ArrayList<>();
    public String selectedSchoolType = "";
    public String selectedMedium = "";
    public String selectedClass = "";
    public String selectedSubject = "";
    /**
     * The class whose sections and subjects are being chosen (id, name), and the sections chosen
     * for it, each [sectionId, sectionName, "Y"].
     */
    public String draftRemark = "", draftNote = "";
    public ArrayList extraItems = new ArrayList<>();
    /**
     * The subject whose teachers are being chosen (id, name). The chosen teachers go into
     * subjectList, each [teacherId, teacherName, "Y"].
     */
    public String draftLabel = "", draftTag = "";
    /**
     * Subject rows of the class and distinct subjects with teachers, counted after teachers are
     * saved.
     */
    public int lastSelectedIndex = 0;
    public int pendingCount = 0;
    /**
     * The picker dialog of a row tap (sections of a class, teachers of a subject); dialog is the
     * same dialog for its cancel button.
     */
    public AlertDialog dialog;
    /**
     * Sections, subjects and teachers of one class while the submission is built.
     */
    public ArrayList<HMSectionsData> removedItems = new ArrayList<>();
    public ArrayList<HMSubjectsData> pendingItems = new ArrayList<>();
    public ArrayList<HMTeachersData> tempItems = new ArrayList<>();

    public SelectedClassesActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onBackPressed() {

        // In subject mode the stored flag is rewritten to "Classes" and this activity is started
        // again, so the new instance's onCreate reads "Classes" and shows the class list.
        // SessionData.flag itself keeps "Subjects" until that onCreate reads the preference. From
        // class mode, back goes to ClassesSelectionActivity.
        if (SessionData.flag.equalsIgnoreCase("Subjects")) {


            Intent intent1 = new Intent(this, SelectedClassesActivity.class);

            final SharedPreferences.Editor editor = getSharedPreferences("SIMS_AP", MODE_PRIVATE).edit();
            editor.putString("flag", "Classes");
            // commit writes synchronously, so the new value is stored before startActivity runs
            // and the next onCreate reads "Classes" rather than the old "Subjects".
            editor.commit();
            startActivity(intent1);
        } else {
            startActivity(new Intent(this, ClassesSelectionActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_classes);
        // The component is built for each activity with an AppModule bound to this activity.
        // database and repository come from its providers and must be set before either background
        // task runs.
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule = new AppModule(this);
        AppComponent component = (AppComponent) builder.build();
        database = (SIMSDB) component.databaseProvider.get();
        repository = (ApiService) component.apiServiceProvider.get();

        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        sharedPreferences.edit();

        // Copies saved preference values into the static SessionData fields, which every later
        // query and the submit request read. A missing key becomes the empty string.
        SessionData.userId = sharedPreferences.getString("userId", "");
        SessionData.teacherName = sharedPreferences.getString("teacherName", "");
        sharedPreferences.getString("userType", "");
        sharedPreferences.getString("districtName", "");
        sharedPreferences.getString("mandalName", "");
        SessionData.schoolName = sharedPreferences.getString("schoolName", "");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode", "");
        SessionData.sessionId = sharedPreferences.getString("sessionId", "");
        SessionData.schoolType = sharedPreferences.getString("schoolType", "");
        sharedPreferences.getString("districtId", "");
        sharedPreferences.getString("mandalId", "");
        // The flag chooses the mode below. "Subjects" in any letter case shows the subjects of the
        // selected class, and any other value, including the empty string, shows the classes.
        SessionData.flag = sharedPreferences.getString("flag", "");
        SessionData.mediumId = sharedPreferences.getString("mediumId", "");
        sharedPreferences.getString("mediumName", "");
        SessionData.periodId = sharedPreferences.getString("periodId", "");
        sharedPreferences.getString("periodName", "");
        SessionData.classId = sharedPreferences.getString("classId", "");
        sharedPreferences.getString("className", "");
        SessionData.subjectId = sharedPreferences.getString("subjectId", "");
        sharedPreferences.getString("subjectName", "");
        SessionData.lessonId = sharedPreferences.getString("lessonId", "");
        sharedPreferences.getString("lessonName", "");
        sharedPreferences.getString("topicId", "");
        sharedPreferences.getString("topicName", "");
        SessionData.selectedSchoolTypeId = sharedPreferences.getString("selectedSchoolTypeId", "");
        SessionData.selectedSchoolTypeName = sharedPreferences.getString("selectedSchoolTypeName", "");
        SessionData.selectedMediumId = sharedPreferences.getString("selectedMediumId", "");
        SessionData.selectedMediumName = sharedPreferences.getString("selectedMediumName", "");
        SessionData.selectedClassId = sharedPreferences.getString("selectedClassId", "");
        SessionData.selectedClassName = sharedPreferences.getString("selectedClassName", "");
        SessionData.appVersion = sharedPreferences.getString("app_version", "");


        schoolName = findViewById(R.id.school_name);
        teachername = findViewById(R.id.teachername);
        udiseTxtView = findViewById(R.id.udise);
        loginId = findViewById(R.id.login_id);
        selected_classes_rv = findViewById(R.id.selected_classes_rv);
        submit = findViewById(R.id.submit_btn);
        LinearLayout school_type_layout = findViewById(R.id.school_type_layout);
        class_layout = findViewById(R.id.class_layout);
        LinearLayout medium_layout = findViewById(R.id.medium_layout);

        schoolTypeName = findViewById(R.id.school_type);
        mediumname = findViewById(R.id.medium_name);
        classNameText = findViewById(R.id.class_name);

        // The dialog cannot be cancelled, so the user cannot dismiss it while a task is loading.
        // Each task's onPostExecute dismisses it.
        progressDialog = new ProgressDialog(SelectedClassesActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        teachername.setText(SessionData.teacherName);
        udiseTxtView.setText(SessionData.udiseCode);
        loginId.setText(SessionData.userId);
        schoolName.setText(SessionData.schoolName);

        // Subject mode shows the class row with the selected class name and loads only the
        // subjects of SessionData.selectedClassId.
        if (SessionData.flag.equalsIgnoreCase("Subjects")) {
            class_layout.setVisibility(View.VISIBLE);
            schoolTypeName.setText(SessionData.selectedSchoolTypeName);
            mediumname.setText(SessionData.selectedMediumName);
            classNameText.setText(SessionData.selectedClassName);
            rowData.clear();
            progressDialog.show();
            ActivityTask subjectsTask = new ActivityTask(SelectedClassesActivity.this) {
                @Override
                public void doInBackground() {
                    // Loads the class's subjects through the DAO. The loop below then runs one
                    // COUNT query per subject, so the work grows with the number of subjects.
                    subjectList = (ArrayList) database.getHmSubjectDao().getSubjects(SessionData.userId,
                            SessionData.udiseCode, SessionData.selectedClassId, SessionData.selectedSchoolTypeId, SessionData.selectedMediumId);
                    if (subjectList != null) {
                        for (int i = 0; i < subjectList.size(); i++) {
                            HmTeacherDao teacherDao = database.getHmTeacherDao();
                            String userId = SessionData.userId;
                            String udiseCode = SessionData.udiseCode;
                            String schoolTypeId = SessionData.selectedSchoolTypeId;
                            String mediumId = SessionData.selectedMediumId;
                            String classId = SessionData.selectedClassId;
                            String subjectId = ((HMSubjectsData) subjectList.get(i)).getSubjectId();
                            // Counts teacher rows that match all six keys. A null key is bound as
                            // NULL, and "col = NULL" is never true in SQL, so any null key gives a
                            // count of zero and the subject is flagged "N".
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hm_teacher_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=? AND classId=? AND subjectId=?",
                                    6);
                            if (userId == null) {
                                query.bindNull(1);
                            } else {
                                query.bindString(1, userId);
                            }
                            if (udiseCode == null) {
                                query.bindNull(2);
                            } else {
                                query.bindString(2, udiseCode);
                            }
                            if (schoolTypeId == null) {
                                query.bindNull(3);
                            } else {
                                query.bindString(3, schoolTypeId);
                            }
                            if (mediumId == null) {
                                query.bindNull(4);
                            } else {
                                query.bindString(4, mediumId);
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
                            teacherDao.database.assertNotSuspendingTransaction();
                            Cursor cursor = DBUtil.query(teacherDao.database, query, false, null);
                            int teacherCount;
                            try {
                                // An empty cursor gives zero. The finally block closes the cursor
                                // and releases the pooled RoomSQLiteQuery even when reading
                                // throws, and the same pattern is repeated for every query below.
                                teacherCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                            } finally {
                                cursor.close();
                                query.release();
                            }
                            // Example: two teacher rows for the subject give a count of 2 and the
                            // flag "Y", while none gives "N". The adapter receives this flag as
                            // the third value of the row.
                            if (teacherCount > 0) {
                                ((HMSubjectsData) subjectList.get(i)).setSubjectFlag("Y");
                            } else {
                                ((HMSubjectsData) subjectList.get(i)).setSubjectFlag("N");
                            }
                        }
                    }
                }

                @Override
                public void onPostExecute() {

                    // Builds one row per subject in subjectList order. If the DAO returned null,
                    // rowData stays empty and the adapter gets an empty list.
                    if (subjectList != null) {
                        for (int i = 0; i < subjectList.size(); i++) {
                            ArrayList list = new ArrayList();
                            list.add(((HMSubjectsData) subjectList.get(i)).getSubjectId());
                            list.add(((HMSubjectsData) subjectList.get(i)).getSubjectName());
                            list.add(((HMSubjectsData) subjectList.get(i)).getSubjectFlag());
                            rowData.add(list);
                        }
                    }

                    // Each load attaches a new adapter and layout manager. The listener is set
                    // after the adapter is constructed, so taps are routed to this activity.
                    ClassListAdapter homeListAdapter = new ClassListAdapter(rowData, SelectedClassesActivity.this);
                    selected_classes_rv.setLayoutManager(new LinearLayoutManager(SelectedClassesActivity.this, RecyclerView.VERTICAL, false));
                    selected_classes_rv.setAdapter(homeListAdapter);
                    homeListAdapter.listener = SelectedClassesActivity.this;
                    progressDialog.dismiss();

                }
            };
            subjectsTask.execute();
        } else {
            // Class mode hides the class row because no single class is selected.
            class_layout.setVisibility(View.GONE);
            schoolTypeName.setText(SessionData.selectedSchoolTypeName);
            mediumname.setText(SessionData.selectedMediumName);
            rowData.clear();
            progressDialog.show();
            ActivityTask classesTask = new ActivityTask(SelectedClassesActivity.this) {
                @Override
                public void doInBackground() {
                    HmClassDao classDao = database.getClassDao2();
                    String userId = SessionData.userId;
                    String udiseCode = SessionData.udiseCode;
                    String schoolTypeId = SessionData.selectedSchoolTypeId;
                    String mediumId = SessionData.selectedMediumId;
                    // Selects classes marked 'Y', with one row per classId through GROUP BY.
                    // CAST(classId AS int) sorts the ids as numbers, so "1", "10" and "2" come out
                    // as 1, 2, 10 instead of the text order 1, 10, 2.
                    RoomSQLiteQuery classQuery = RoomSQLiteQuery.acquire("SELECT schoolType,medium,classId,className FROM hm_class_details WHERE userId=? AND schoolId =? AND classFlag='Y' AND schoolType=? AND medium=? GROUP BY classId ORDER BY CAST(classId AS int)",
                            4);
                    if (userId == null) {
                        classQuery.bindNull(1);
                    } else {
                        classQuery.bindString(1, userId);
                    }
                    if (udiseCode == null) {
                        classQuery.bindNull(2);
                    } else {
                        classQuery.bindString(2, udiseCode);
                    }
                    if (schoolTypeId == null) {
                        classQuery.bindNull(3);
                    } else {
                        classQuery.bindString(3, schoolTypeId);
                    }
                    if (mediumId == null) {
                        classQuery.bindNull(4);
                    } else {
                        classQuery.bindString(4, mediumId);
                    }
                    classDao.database.assertNotSuspendingTransaction();
                    Cursor classCursor = DBUtil.query(classDao.database, classQuery, false, null);
                    ArrayList classes;
                    try {
                        // The list is sized to the cursor's row count and filled in cursor order.
                        // Null columns stay null in HMClassData.
                        classes = new ArrayList<>(classCursor.getCount());
                        while (classCursor.moveToNext()) {
                            HMClassData classData = new HMClassData();
                            classData.setSchoolType(classCursor.isNull(0) ? null : classCursor.getString(0));
                            classData.setMedium(classCursor.isNull(1) ? null : classCursor.getString(1));
                            classData.setClassId(classCursor.isNull(2) ? null : classCursor.getString(2));
                            classData.setClassName(classCursor.isNull(3) ? null : classCursor.getString(3));
                            classes.add(classData);
                        }
                    } finally {
                        classCursor.close();
                        classQuery.release();
                    }
                    // classList is replaced by this new list, which is read below in the same task
                    // and later in onPostExecute.
                    classList = classes;

                    // number of distinct classes that already have section entries
                    HmSectionDao sectionDao = database.getSectionDao2();
                    // This count has no classFlag filter, so every class with a section row is
                    // counted, not only the classes in classList.
                    RoomSQLiteQuery sectionClassQuery = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT classId) FROM hm_section_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=?",
                            4);
                    if (SessionData.userId == null) {
                        sectionClassQuery.bindNull(1);
                    } else {
                        sectionClassQuery.bindString(1, SessionData.userId);
                    }
                    if (SessionData.udiseCode == null) {
                        sectionClassQuery.bindNull(2);
                    } else {
                        sectionClassQuery.bindString(2, SessionData.udiseCode);
                    }
                    if (SessionData.selectedSchoolTypeId == null) {
                        sectionClassQuery.bindNull(3);
                    } else {
                        sectionClassQuery.bindString(3, SessionData.selectedSchoolTypeId);
                    }
                    if (SessionData.selectedMediumId == null) {
                        sectionClassQuery.bindNull(4);
                    } else {
                        sectionClassQuery.bindString(4, SessionData.selectedMediumId);
                    }
                    // Room requires that the query not run inside a suspending transaction.
                    // moveToFirst on an empty result leaves the count at zero.
                    sectionDao.database.assertNotSuspendingTransaction();
                    Cursor sectionClassCursor = DBUtil.query(sectionDao.database, sectionClassQuery, false, null);
                    int distinctClassCount;
                    try {
                        distinctClassCount = sectionClassCursor.moveToFirst() ? sectionClassCursor.getInt(0) : 0;
                    } finally {
                        sectionClassCursor.close();
                        sectionClassQuery.release();
                    }
                    sectionClassCount = distinctClassCount;

                    if (classList != null) {
                        // Example: three listed classes and section rows for three distinct
                        // classIds make allClassesCounted true. Section rows for only two leave it
                        // false, which skips the totals below and keeps submit hidden.
                        if (sectionClassCount == classList.size()) {
                            allClassesCounted = true;
                        }
                        if (allClassesCounted) {
                            // Adds getTeacherEntryCount for each listed class. For classes 1, 2
                            // and 3 with 4, 5 and 6 entries, totalSectionCount becomes 15.
                            for (int u = 0; u < classList.size(); u++) {
                                totalSectionCount = totalSectionCount + database.getHmTeacherDao().getTeacherEntryCount(SessionData.userId,
                                        SessionData.udiseCode, SessionData.selectedSchoolTypeId, SessionData.selectedMediumId, ((HMClassData) classList.get(u)).getClassId());

                            }
                            HmSubjectDao subjectDao = database.getHmSubjectDao();
                            // Counts every subject row for the school type and medium across all
                            // classes, with no classId filter.
                            RoomSQLiteQuery subjectQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hm_subject_details WHERE userId=? AND schoolId=? AND schoolType=? AND medium=?",
                                    4);
                            if (SessionData.userId == null) {
                                subjectQuery.bindNull(1);
                            } else {
                                subjectQuery.bindString(1, SessionData.userId);
                            }
                            if (SessionData.udiseCode == null) {
                                subjectQuery.bindNull(2);
                            } else {
                                subjectQuery.bindString(2, SessionData.udiseCode);
                            }
                            if (SessionData.selectedSchoolTypeId == null) {
                                subjectQuery.bindNull(3);
                            } else {
                                subjectQuery.bindString(3, SessionData.selectedSchoolTypeId);
                            }
                            if (SessionData.selectedMediumId == null) {
                                subjectQuery.bindNull(4);
                            } else {
                                subjectQuery.bindString(4, SessionData.selectedMediumId);
                            }
                            subjectDao.database.assertNotSuspendingTransaction();
                            Cursor subjectCursor = DBUtil.query(subjectDao.database, subjectQuery, false, null);
                            int subjectCount;
                            try {
                                subjectCount = subjectCursor.moveToFirst() ? subjectCursor.getInt(0) : 0;
                            } finally {
                                subjectCursor.close();
                                subjectQuery.release();
                            }
                            totalSubjectCount = subjectCount;
                            // Submission is possible only when the teacher-entry total equals the
                            // subject-row total. With 15 and 15 allSubjectsCounted becomes true,
                            // and with 15 and 16 it stays false.
                            if (totalSectionCount == totalSubjectCount) {
                                allSubjectsCounted = true;
                            }
                        } else {
                            allSubjectsCounted = false;
                        }

                        // Sets the colour flag for each class. A class is marked "Y" only if it
                        // has at least one section row and its subject-row count equals its
                        // teacher-entry count, and otherwise its colorFlag is left unchanged.
                        for (int i = 0; i < classList.size(); i++) {
                            HmSectionDao classSectionDao = database.getSectionDao2();
                            String classId = ((HMClassData) classList.get(i)).getClassId();
                            RoomSQLiteQuery sectionQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hm_section_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=? AND classId=?",
                                    5);
                            if (SessionData.userId == null) {
                                sectionQuery.bindNull(1);
                            } else {
                                sectionQuery.bindString(1, SessionData.userId);
                            }
                            if (SessionData.udiseCode == null) {
                                sectionQuery.bindNull(2);
                            } else {
                                sectionQuery.bindString(2, SessionData.udiseCode);
                            }
                            if (SessionData.selectedSchoolTypeId == null) {
                                sectionQuery.bindNull(3);
                            } else {
                                sectionQuery.bindString(3, SessionData.selectedSchoolTypeId);
                            }
                            if (SessionData.selectedMediumId == null) {
                                sectionQuery.bindNull(4);
                            } else {
                                sectionQuery.bindString(4, SessionData.selectedMediumId);
                            }
                            if (classId == null) {
                                sectionQuery.bindNull(5);
                            } else {
                                sectionQuery.bindString(5, classId);
                            }
                            classSectionDao.database.assertNotSuspendingTransaction();
                            Cursor sectionCursor = DBUtil.query(classSectionDao.database, sectionQuery, false, null);
                            int sectionCount;
                            try {
                                sectionCount = sectionCursor.moveToFirst() ? sectionCursor.getInt(0) : 0;
                            } finally {
                                sectionCursor.close();
                                sectionQuery.release();
                            }
                            // Classes with no section rows skip both the subject query and the
                            // teacher query.
                            if (sectionCount > 0) {
                                HmSubjectDao classSubjectDao = database.getHmSubjectDao();
                                String subjectClassId = ((HMClassData) classList.get(i)).getClassId();
                                RoomSQLiteQuery classSubjectQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hm_subject_details WHERE userId=? AND schoolId=? AND schoolType=? AND medium=? AND classId=?",
                                        5);
                                if (SessionData.userId == null) {
                                    classSubjectQuery.bindNull(1);
                                } else {
                                    classSubjectQuery.bindString(1, SessionData.userId);
                                }
                                if (SessionData.udiseCode == null) {
                                    classSubjectQuery.bindNull(2);
                                } else {
                                    classSubjectQuery.bindString(2, SessionData.udiseCode);
                                }
                                if (SessionData.selectedSchoolTypeId == null) {
                                    classSubjectQuery.bindNull(3);
                                } else {
                                    classSubjectQuery.bindString(3, SessionData.selectedSchoolTypeId);
                                }
                                if (SessionData.selectedMediumId == null) {
                                    classSubjectQuery.bindNull(4);
                                } else {
                                    classSubjectQuery.bindString(4, SessionData.selectedMediumId);
                                }
                                if (subjectClassId == null) {
                                    classSubjectQuery.bindNull(5);
                                } else {
                                    classSubjectQuery.bindString(5, subjectClassId);
                                }
                                classSubjectDao.database.assertNotSuspendingTransaction();
                                Cursor classSubjectCursor = DBUtil.query(classSubjectDao.database, classSubjectQuery, false, null);
                                int classSubjectCount;
                                try {
                                    classSubjectCount = classSubjectCursor.moveToFirst() ? classSubjectCursor.getInt(0) : 0;
                                } finally {
                                    classSubjectCursor.close();
                                    classSubjectQuery.release();
                                }
                                // Example: a class with 4 subject rows and 4 teacher entries gets
                                // "Y", while 4 and 3 leaves it unchanged. A class with sections, 0
                                // subject rows and 0 teacher entries also gets "Y", since 0 equals
                                // 0.
                                if (classSubjectCount ==
                                        database.getHmTeacherDao().getTeacherEntryCount(SessionData.userId,
                                                SessionData.udiseCode, SessionData.selectedSchoolTypeId, SessionData.selectedMediumId, ((HMClassData) classList.get(i)).getClassId())) {
                                    ((HMClassData) classList.get(i)).setColorFlag("Y");
                                }
                            }
                        }
                    }


                }

                @Override
                public void onPostExecute() {
                    // The submit button's visibility is set only here, after both checks in
                    // doInBackground. The subject-mode task does not change it.
                    if (allSubjectsCounted && allClassesCounted) {
                        submit.setVisibility(View.VISIBLE);
                    } else {
                        submit.setVisibility(View.GONE);
                    }
                    if (classList != null) {
                        // Each class row repeats the selected school type and medium names,
                        // followed by the class name and its colorFlag.
                        for (int i = 0; i < classList.size(); i++) {
                            ArrayList list = new ArrayList();
                            list.add(SessionData.selectedSchoolTypeName);
                            list.add(SessionData.selectedMediumName);
                            list.add(((HMClassData) classList.get(i)).getClassName());
                            list.add(((HMClassData) classList.get(i)).getColorFlag());
                            rowData.add(list);
                        }
                    }

                    ClassListAdapter homeListAdapter = new ClassListAdapter(rowData, SelectedClassesActivity.this);
                    selected_classes_rv.setLayoutManager(new LinearLayoutManager(SelectedClassesActivity.this, RecyclerView.VERTICAL, false));
                    selected_classes_rv.setAdapter(homeListAdapter);
                    homeListAdapter.listener = SelectedClassesActivity.this;
                    progressDialog.dismiss();

                }
            };
            classesTask.execute();
        }

        // The listener is attached in both modes, and whether the button can be tapped depends on
        // its visibility.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown here and is not dismissed inside this listener. This
                // activity is passed to the task as both of its first two arguments.
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                // The request carries the school type name but the medium id, both read from
                // SessionData, and uses the udise code as schoolId.
                HMDataEntrySubmissionRequest data = new HMDataEntrySubmissionRequest();
                data.setUserId(SessionData.userId);
                data.setSessionId(SessionData.sessionId);
                data.setVersion(SessionData.appVersion);
                data.setModule("HM Data entry module Submission");
                data.setSchoolType(SessionData.selectedSchoolTypeName);
                data.setMediumId(SessionData.selectedMediumId);
                data.setSchoolId(SessionData.udiseCode);

                // An empty list is passed to ClassSubmitTask together with the request built
                // above.
                ArrayList cluster_list1 = new ArrayList<>();
                new ClassSubmitTask(SelectedClassesActivity.this, SelectedClassesActivity.this, cluster_list1, data).execute();
            }
        });
    }

}
