/*
 * Builds a class-by-class submission and sends it. doInBackground walks the activity's classList
 * and reads the flagged sections, the subjects and the flagged teachers of each subject from the
 * local Room database. It nests them into ClassesRequest objects and appends these to the caller's
 * list. onPostExecute then attaches that list to the submission request and enqueues it with the
 * repository when the network is up. The activity's removedItems, pendingItems and tempItems
 * fields are overwritten as scratch lists while the loops run. onPostExecute relies on
 * doInBackground having filled the list first.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.ClassesRequest;
import com.ap.sas.schoolactivities.beans.HMDataEntrySubmissionRequest;
import com.ap.sas.schoolactivities.beans.HMSectionsData;
import com.ap.sas.schoolactivities.beans.HMTeachersData;
import com.ap.sas.schoolactivities.beans.SectionsRequest;
import com.ap.sas.schoolactivities.beans.SubjectsRequest;
import com.ap.sas.schoolactivities.beans.TeacherRequest;

import java.util.ArrayList;

public class ClassSubmitTask extends ActivityTask {
    public final SelectedClassesActivity activity;
    public final ArrayList classes;
    public final HMDataEntrySubmissionRequest submission;

    /**
     * The list passed in is appended to and never cleared, so any entries it already holds are
     * submitted too.
     */
    public ClassSubmitTask(SelectedClassesActivity activity, Activity context, ArrayList dataInputViewArrayList, HMDataEntrySubmissionRequest submission) {
        super(context);
        this.activity = activity;
        this.classes = dataInputViewArrayList;
        this.submission = submission;
    }

    @Override
    public void doInBackground() {

        // With a null classList nothing is appended, but onPostExecute still submits the request
        // with the list as it stands.
        if (this.activity.classList != null) {

            for (int i = 0; i < this.activity.classList.size(); i++) {

                // New lists for each class keep one class's sections and subjects out of the next
                // class's request.
                ArrayList<SectionsRequest> sectionsRequests = new ArrayList<>();
                ArrayList<SubjectsRequest> subjectsRequests = new ArrayList<>();

                ClassesRequest inputViewRequest = new ClassesRequest();

                inputViewRequest.setClassId(this.activity.classList.get(i).getClassId());

                // Selected sections of this class
                HmSectionDao sectionDao = this.activity.database.getSectionDao2();
                // Session values are read again on every pass, so each class is filtered by the
                // current user, school, school type and medium.
                String userId = SessionData.userId;
                String schoolId = SessionData.udiseCode;
                String classId = this.activity.classList.get(i).getClassId();
                String schoolType = SessionData.selectedSchoolTypeId;
                String medium = SessionData.selectedMediumId;
                // The query keeps only rows with sectionFlag 'Y'. GROUP BY gives one row per
                // section id. The numeric cast orders ids such as "2" before "10", where text
                // order would put "10" first.
                RoomSQLiteQuery sectionQuery = RoomSQLiteQuery.acquire("SELECT classId,sectionId,sectionName,sectionFlag FROM hm_section_details WHERE userId=? AND schoolId =? AND classId=? AND schoolType=? AND medium=? AND sectionFlag='Y' GROUP BY sectionId ORDER BY CAST(sectionId AS int)", 5);
                // The five placeholders are bound in order: user, school, class, school type,
                // medium. A null value is bound as SQL NULL, and "column = NULL" never matches, so
                // a missing session value gives no sections.
                if (userId == null) {
                    sectionQuery.bindNull(1);
                } else {
                    sectionQuery.bindString(1, userId);
                }
                if (schoolId == null) {
                    sectionQuery.bindNull(2);
                } else {
                    sectionQuery.bindString(2, schoolId);
                }
                if (classId == null) {
                    sectionQuery.bindNull(3);
                } else {
                    sectionQuery.bindString(3, classId);
                }
                if (schoolType == null) {
                    sectionQuery.bindNull(4);
                } else {
                    sectionQuery.bindString(4, schoolType);
                }
                if (medium == null) {
                    sectionQuery.bindNull(5);
                } else {
                    sectionQuery.bindString(5, medium);
                }
                sectionDao.database.assertNotSuspendingTransaction();
                // The third argument false asks Room not to copy the cursor, so rows are read
                // straight from the open cursor.
                Cursor sectionCursor = DBUtil.query(sectionDao.database, sectionQuery, false, null);
                ArrayList<HMSectionsData> sections;
                try {
                    // The cursor's row count pre-sizes the list.
                    sections = new ArrayList<>(sectionCursor.getCount());
                    while (sectionCursor.moveToNext()) {
                        HMSectionsData sectionsData = new HMSectionsData();
                        // A NULL column becomes a null field instead of being read as a string.
                        sectionsData.setClassId(sectionCursor.isNull(0) ? null : sectionCursor.getString(0));
                        sectionsData.setSectionId(sectionCursor.isNull(1) ? null : sectionCursor.getString(1));
                        sectionsData.setSectionName(sectionCursor.isNull(2) ? null : sectionCursor.getString(2));
                        sectionsData.setSectionFlag(sectionCursor.isNull(3) ? null : sectionCursor.getString(3));
                        sections.add(sectionsData);
                    }
                } finally {
                    // The finally block closes the cursor and returns the query object to Room's
                    // pool even if reading a row throws.
                    sectionCursor.close();
                    sectionQuery.release();
                }
                // Only the section ids of these rows are copied into the request below.
                this.activity.removedItems = sections;

                for (int j = 0; j < this.activity.removedItems.size(); j++) {
                    SectionsRequest sectionsRequest = new SectionsRequest();
                    sectionsRequest.setSectionId((this.activity.removedItems.get(j)).getSectionId());
                    sectionsRequests.add(sectionsRequest);
                }

                inputViewRequest.setSections(sectionsRequests);

                // Subjects are not filtered by a flag here; every row getSubjects returns becomes
                // a SubjectsRequest.
                this.activity.pendingItems = (ArrayList) this.activity.database.getHmSubjectDao().getSubjects(SessionData.userId, SessionData.udiseCode, this.activity.classList.get(i).getClassId(), SessionData.selectedSchoolTypeId, SessionData.selectedMediumId);

                for (int j = 0; j < this.activity.pendingItems.size(); j++) {
                    // Each subject gets its own teacher list, so teachers never carry over between
                    // subjects.
                    ArrayList<TeacherRequest> teacherRequests = new ArrayList<>();

                    SubjectsRequest subjectsRequest = new SubjectsRequest();
                    subjectsRequest.setSubjectId((this.activity.pendingItems.get(j)).getSubjectId());

                    // Selected teachers of this class and subject
                    HmTeacherDao teacherDao = this.activity.database.getHmTeacherDao();
                    String teacherUserId = SessionData.userId;
                    String teacherSchoolId = SessionData.udiseCode;
                    String teacherSchoolType = SessionData.selectedSchoolTypeId;
                    String teacherMedium = SessionData.selectedMediumId;
                    String teacherClassId = this.activity.classList.get(i).getClassId();
                    String subjectId = (this.activity.pendingItems.get(j)).getSubjectId();
                    // The placeholder order differs from the section query: user, school, school
                    // type, medium, class, subject. The class id is fifth here but third there, so
                    // the bindings below must follow this order.
                    RoomSQLiteQuery teacherQuery = RoomSQLiteQuery.acquire("SELECT classId,subjectId,teacherId,teacherName,teacherFlag FROM hm_teacher_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=? AND classId=? AND subjectId =? AND teacherFlag='Y' GROUP BY teacherId ORDER BY CAST(teacherId AS int)", 6);
                    if (teacherUserId == null) {
                        teacherQuery.bindNull(1);
                    } else {
                        teacherQuery.bindString(1, teacherUserId);
                    }
                    if (teacherSchoolId == null) {
                        teacherQuery.bindNull(2);
                    } else {
                        teacherQuery.bindString(2, teacherSchoolId);
                    }
                    if (teacherSchoolType == null) {
                        teacherQuery.bindNull(3);
                    } else {
                        teacherQuery.bindString(3, teacherSchoolType);
                    }
                    if (teacherMedium == null) {
                        teacherQuery.bindNull(4);
                    } else {
                        teacherQuery.bindString(4, teacherMedium);
                    }
                    if (teacherClassId == null) {
                        teacherQuery.bindNull(5);
                    } else {
                        teacherQuery.bindString(5, teacherClassId);
                    }
                    if (subjectId == null) {
                        teacherQuery.bindNull(6);
                    } else {
                        teacherQuery.bindString(6, subjectId);
                    }
                    teacherDao.database.assertNotSuspendingTransaction();
                    Cursor teacherCursor = DBUtil.query(teacherDao.database, teacherQuery, false, null);
                    ArrayList<HMTeachersData> teachers;
                    try {
                        teachers = new ArrayList<>(teacherCursor.getCount());
                        while (teacherCursor.moveToNext()) {
                            HMTeachersData teachersData = new HMTeachersData();
                            teachersData.setClassId(teacherCursor.isNull(0) ? null : teacherCursor.getString(0));
                            teachersData.setSubjectId(teacherCursor.isNull(1) ? null : teacherCursor.getString(1));
                            teachersData.setTeacherId(teacherCursor.isNull(2) ? null : teacherCursor.getString(2));
                            teachersData.setTeacherName(teacherCursor.isNull(3) ? null : teacherCursor.getString(3));
                            teachersData.setTeacherFlag(teacherCursor.isNull(4) ? null : teacherCursor.getString(4));
                            teachers.add(teachersData);
                        }
                    } finally {
                        teacherCursor.close();
                        teacherQuery.release();
                    }
                    // After the subject loop, tempItems holds only the last subject's teachers.
                    this.activity.tempItems = teachers;

                    for (int k = 0; k < this.activity.tempItems.size(); k++) {
                        TeacherRequest teacherRequest = new TeacherRequest();
                        teacherRequest.setTeacherId((this.activity.tempItems.get(k)).getTeacherId());
                        teacherRequests.add(teacherRequest);
                    }

                    subjectsRequest.setTeachers(teacherRequests);
                    subjectsRequests.add(subjectsRequest);
                }

                inputViewRequest.setSubjects(subjectsRequests);
                // A class is appended only once all of its subjects are built. For example, 2
                // flagged sections and 3 subjects yield one ClassesRequest with 2 SectionsRequest
                // and 3 SubjectsRequest entries.
                classes.add(inputViewRequest);
            }
        }
    }

    @Override
    public void onPostExecute() {
        // The list is attached before the network check, so the request carries the classes even
        // when it is not sent.
        submission.setClasses(classes);

        // When offline, the progress dialog is closed and a message shown; nothing is queued for
        // later.
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                // The try only covers building and enqueueing the call. The outcome of the request
                // reaches SubmitCallback, which is given this task.
                this.activity.repository.submitDataEntry(submission).enqueue(new SubmitCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.progressDialog.dismiss();
                AppUtils.showOkDialog("Data Submission Failed due to exception", activity);
            }
        } else {
            this.activity.progressDialog.dismiss();
            AppUtils.showOkDialog("Please connect to internet to submit the data", activity);
        }
    }
}
