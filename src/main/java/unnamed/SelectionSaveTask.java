/*
 * Runs one of three jobs for the class, subject and teacher selection screens, chosen by the
 * constructor used and kept in mode. doInBackground does the Room database work and writes its
 * results into fields of the owner's host activity. onPostExecute then reads those fields to fill
 * a spinner or to restart SelectedClassesActivity with a flag saved in the SIMS_AP preferences.
 * The two steps share state only through the host, so onPostExecute assumes doInBackground already
 * ran. Deletes and inserts issued here each get their own transaction, so earlier steps stay
 * committed if a later one throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.ClassData;

import java.util.ArrayList;
import java.util.Objects;

public class SelectionSaveTask extends ActivityTask {
    /**
     * Set only by the constructors: 0 for LearningProgressSelectListener, 1 for
     * ClassSelectionOwner and 2 for SelectedClassesOwner. Both switches send every value other
     * than 0 and 1 to the SelectedClassesOwner branch.
     */
    public final int mode;
    /**
     * Held as Object and cast in each branch. The casts hold only because mode and owner are
     * always set together in the same constructor.
     */
    public final Object owner;

    public SelectionSaveTask(LearningProgressSelectListener owner, Activity activity) {
        super(activity);
        this.mode = 0;
        this.owner = owner;
    }

    public SelectionSaveTask(ClassSelectionOwner owner, Activity activity) {
        super(activity);
        this.mode = 1;
        this.owner = owner;
    }

    public SelectionSaveTask(SelectedClassesOwner owner, Activity activity) {
        super(activity);
        this.mode = 2;
        this.owner = owner;
    }

    @Override
    public void doInBackground() {
        switch (this.mode) {
            case 0: {
                // Mode 0 only replaces the host's classNames list. onPostExecute turns that list
                // into spinner items and copes with a null result.
                BaselineAssessmentActivity baselineAssessmentActivity = ((LearningProgressSelectListener) owner).host;
                baselineAssessmentActivity.classNames = (ArrayList) baselineAssessmentActivity.database.getClassDetailsDao().getClasses(SessionData.userId);
                return;
            }
            case 1: {
                // Mode 1 first deletes the saved classes for this user, udiseCode, school type and
                // medium. It then deletes sections, subjects and teachers of each class in the
                // adapter's selectedClasses. Last, it inserts the rows now held in topicList.
                HmClassDao classDetailsDao = ((ClassSelectionOwner) owner).host.database.getClassDao2();
                String userId = SessionData.userId;
                String schoolId = SessionData.udiseCode;
                ClassesSelectionActivity classesSelectionActivity = ((ClassSelectionOwner) owner).host;
                // selectedPeriod and selectedClass are the values written below into
                // ClassDetails.schoolType and ClassDetails.medium. onPostExecute saves them as
                // selectedSchoolTypeId and selectedMediumId.
                String schoolTypeId = classesSelectionActivity.selectedPeriod;
                String mediumId = classesSelectionActivity.selectedClass;
                classDetailsDao.database.assertNotSuspendingTransaction();
                // acquire hands out the DAO's shared delete statement. It goes back through
                // release on both the failure and success paths below, so later calls can reuse
                // it.
                SupportSQLiteStatement deleteStatement = classDetailsDao.deleteStatement.acquire();
                // bindString rejects a null value, so each argument falls back to bindNull.
                // Positions 1 to 4 are userId, udiseCode, selectedPeriod and selectedClass, the
                // same four values the rows inserted below carry.
                if (userId == null) {
                    deleteStatement.bindNull(1);
                } else {
                    deleteStatement.bindString(1, userId);
                }
                if (schoolId == null) {
                    deleteStatement.bindNull(2);
                } else {
                    deleteStatement.bindString(2, schoolId);
                }
                if (schoolTypeId == null) {
                    deleteStatement.bindNull(3);
                } else {
                    deleteStatement.bindString(3, schoolTypeId);
                }
                if (mediumId == null) {
                    deleteStatement.bindNull(4);
                } else {
                    deleteStatement.bindString(4, mediumId);
                }
                RoomDatabase classDatabase = classDetailsDao.database;
                // assertNotMainThread throws when called on the main thread unless the database
                // allows main-thread queries, so this task's database steps must run off the main
                // thread.
                classDatabase.assertNotMainThread();
                classDatabase.beginTransaction();
                // The delete commits before any insert below runs, so the old class rows are
                // already gone if a later step throws.
                try {
                    deleteStatement.executeUpdateDelete();
                    classDetailsDao.database.setTransactionSuccessful();
                } catch (Throwable th) {
                    classDetailsDao.database.endTransaction();
                    classDetailsDao.deleteStatement.release(deleteStatement);
                    throw th;
                }
                // Success path: endTransaction commits the delete, then the statement is handed
                // back to the DAO.
                classDetailsDao.database.endTransaction();
                SharedSQLiteStatement sharedDeleteStatement = classDetailsDao.deleteStatement;
                sharedDeleteStatement.release(deleteStatement);
                // A null list skips every per-class delete, and an empty list runs none, but the
                // class delete above has already committed either way.
                ArrayList selectedClasses = ((ClassSelectionOwner) owner).host.classListAdapter.selectedClasses;
                if (selectedClasses != null) {
                    // For each class id, sections, subjects and then teachers are deleted within
                    // the same user, udiseCode, school type and medium scope. Only the teacher
                    // delete is written out here.
                    for (int i = 0; i < selectedClasses.size(); i++) {
                        ((ClassSelectionOwner) owner).host.database.getSectionDao2().deleteSections(SessionData.userId, SessionData.udiseCode, (String) selectedClasses.get(i), ((ClassSelectionOwner) owner).host.selectedPeriod, ((ClassSelectionOwner) owner).host.selectedClass);
                        ((ClassSelectionOwner) owner).host.database.getHmSubjectDao().deleteSubjects(SessionData.userId, SessionData.udiseCode, (String) selectedClasses.get(i), ((ClassSelectionOwner) owner).host.selectedPeriod, ((ClassSelectionOwner) owner).host.selectedClass);
                        HmTeacherDao teacherDao = ((ClassSelectionOwner) owner).host.database.getHmTeacherDao();
                        String teacherUserId = SessionData.userId;
                        String teacherSchoolId = SessionData.udiseCode;
                        String teacherClassId = (String) selectedClasses.get(i);
                        ClassesSelectionActivity teacherHost = ((ClassSelectionOwner) owner).host;
                        String teacherSchoolTypeId = teacherHost.selectedPeriod;
                        String teacherMediumId = teacherHost.selectedClass;
                        teacherDao.database.assertNotSuspendingTransaction();
                        // Same acquire, bind, transaction and release pattern as the class delete,
                        // with five arguments and the class id bound third.
                        SupportSQLiteStatement teacherStatement = teacherDao.deleteByClassStatement.acquire();
                        if (teacherUserId == null) {
                            teacherStatement.bindNull(1);
                        } else {
                            teacherStatement.bindString(1, teacherUserId);
                        }
                        if (teacherSchoolId == null) {
                            teacherStatement.bindNull(2);
                        } else {
                            teacherStatement.bindString(2, teacherSchoolId);
                        }
                        if (teacherClassId == null) {
                            teacherStatement.bindNull(3);
                        } else {
                            teacherStatement.bindString(3, teacherClassId);
                        }
                        if (teacherSchoolTypeId == null) {
                            teacherStatement.bindNull(4);
                        } else {
                            teacherStatement.bindString(4, teacherSchoolTypeId);
                        }
                        if (teacherMediumId == null) {
                            teacherStatement.bindNull(5);
                        } else {
                            teacherStatement.bindString(5, teacherMediumId);
                        }
                        RoomDatabase teacherDatabase = teacherDao.database;
                        teacherDatabase.assertNotMainThread();
                        teacherDatabase.beginTransaction();
                        try {
                            teacherStatement.executeUpdateDelete();
                            teacherDao.database.setTransactionSuccessful();
                        } catch (Throwable th) {
                            teacherDao.database.endTransaction();
                            teacherDao.deleteByClassStatement.release(teacherStatement);
                            throw th;
                        }
                        teacherDao.database.endTransaction();
                        SharedSQLiteStatement sharedTeacherStatement = teacherDao.deleteByClassStatement;
                        sharedTeacherStatement.release(teacherStatement);
                    }
                }
                // Each topicList entry is a list whose items 0, 1 and 2 become classId, className
                // and classFlag. A null topicList inserts nothing, even though the deletes have
                // already run.
                if (((ClassSelectionOwner) owner).host.topicList != null) {
                    for (int i2 = 0; i2 < ((ClassSelectionOwner) owner).host.topicList.size(); i2++) {
                        ClassDetails classDetails = new ClassDetails();
                        classDetails.userId = SessionData.userId;
                        classDetails.schoolId = SessionData.udiseCode;
                        classDetails.schoolType = ((ClassSelectionOwner) owner).host.selectedPeriod;
                        classDetails.medium = ((ClassSelectionOwner) owner).host.selectedClass;
                        classDetails.classId = (String) ((ArrayList) ((ClassSelectionOwner) owner).host.topicList.get(i2)).get(0);
                        classDetails.className = (String) ((ArrayList) ((ClassSelectionOwner) owner).host.topicList.get(i2)).get(1);
                        classDetails.classFlag = (String) ((ArrayList) ((ClassSelectionOwner) owner).host.topicList.get(i2)).get(2);
                        // The DAO is fetched again for every row and each insert gets its own
                        // transaction. The finally block ends it, and it commits only when
                        // setTransactionSuccessful was reached.
                        HmClassDao detailsDao = ((ClassSelectionOwner) owner).host.database.getClassDao2();
                        detailsDao.database.assertNotSuspendingTransaction();
                        RoomDatabase detailsDatabase = detailsDao.database;
                        detailsDatabase.assertNotMainThread();
                        detailsDatabase.beginTransaction();
                        try {
                            detailsDao.insertionAdapter.insert(classDetails);
                            detailsDao.database.setTransactionSuccessful();
                        } finally {
                            detailsDao.database.endTransaction();
                        }
                    }
                }
                return;
            }
            default: {
                // Mode 2 replaces the teacher rows saved under draftLabel for the current class.
                // It then counts the saved subjects and the distinct subjectIds in
                // hm_teacher_details, so that onPostExecute can choose the next screen.
                HmTeacherDao teacherDao = ((SelectedClassesOwner) owner).host.database.getHmTeacherDao();
                String userId = SessionData.userId;
                String schoolId = SessionData.udiseCode;
                // Apart from draftLabel, which comes from the host, every scope value comes from
                // SessionData. The rows inserted below are given the same values.
                String classId = SessionData.selectedClassId;
                String draftLabel = ((SelectedClassesOwner) owner).host.draftLabel;
                String schoolType = SessionData.selectedSchoolTypeId;
                String medium = SessionData.selectedMediumId;
                teacherDao.database.assertNotSuspendingTransaction();
                // Six arguments, bound in this order: userId, udiseCode, selectedClassId,
                // draftLabel, school type and medium. The order must follow the placeholders of
                // deleteByLabelStatement.
                SupportSQLiteStatement deleteStatement = teacherDao.deleteByLabelStatement.acquire();
                if (userId == null) {
                    deleteStatement.bindNull(1);
                } else {
                    deleteStatement.bindString(1, userId);
                }
                if (schoolId == null) {
                    deleteStatement.bindNull(2);
                } else {
                    deleteStatement.bindString(2, schoolId);
                }
                if (classId == null) {
                    deleteStatement.bindNull(3);
                } else {
                    deleteStatement.bindString(3, classId);
                }
                if (draftLabel == null) {
                    deleteStatement.bindNull(4);
                } else {
                    deleteStatement.bindString(4, draftLabel);
                }
                if (schoolType == null) {
                    deleteStatement.bindNull(5);
                } else {
                    deleteStatement.bindString(5, schoolType);
                }
                if (medium == null) {
                    deleteStatement.bindNull(6);
                } else {
                    deleteStatement.bindString(6, medium);
                }
                RoomDatabase teacherDatabase = teacherDao.database;
                teacherDatabase.assertNotMainThread();
                teacherDatabase.beginTransaction();
                try {
                    deleteStatement.executeUpdateDelete();
                    teacherDao.database.setTransactionSuccessful();
                } catch (Throwable th) {
                    teacherDao.database.endTransaction();
                    teacherDao.deleteByLabelStatement.release(deleteStatement);
                    throw th;
                }
                teacherDao.database.endTransaction();
                SharedSQLiteStatement sharedDeleteStatement = teacherDao.deleteByLabelStatement;
                sharedDeleteStatement.release(deleteStatement);
                // Here each subjectList entry is a ticked teacher: teacher id, name and flag "Y" at
                // indexes 0, 1 and 2. The subject is draftLabel (id) and draftTag (name).
                for (int i3 = 0; i3 < ((SelectedClassesOwner) owner).host.subjectList.size(); i3++) {
                    // Every row also carries the session scope, and it stores selectedClassName in
                    // its period field.
                    SubjectDetails subjectDetails = new SubjectDetails();
                    subjectDetails.userId = SessionData.userId;
                    subjectDetails.schoolId = SessionData.udiseCode;
                    subjectDetails.schoolType = SessionData.selectedSchoolTypeId;
                    subjectDetails.medium = SessionData.selectedMediumId;
                    subjectDetails.classId = SessionData.selectedClassId;
                    subjectDetails.period = SessionData.selectedClassName;
                    subjectDetails.draftLabel = ((SelectedClassesOwner) owner).host.draftLabel;
                    subjectDetails.draftTag = ((SelectedClassesOwner) owner).host.draftTag;
                    subjectDetails.subjectId = (String) ((ArrayList) ((SelectedClassesOwner) owner).host.subjectList.get(i3)).get(0);
                    subjectDetails.subjectName = (String) ((ArrayList) ((SelectedClassesOwner) owner).host.subjectList.get(i3)).get(1);
                    subjectDetails.subjectCode = (String) ((ArrayList) ((SelectedClassesOwner) owner).host.subjectList.get(i3)).get(2);
                    // Rows go in through the teacher DAO's insertion adapter, one transaction
                    // each. A failure midway leaves the rows inserted before it in place.
                    HmTeacherDao insertDao = ((SelectedClassesOwner) owner).host.database.getHmTeacherDao();
                    insertDao.database.assertNotSuspendingTransaction();
                    RoomDatabase insertDatabase = insertDao.database;
                    insertDatabase.assertNotMainThread();
                    insertDatabase.beginTransaction();
                    try {
                        insertDao.insertionAdapter.insert(subjectDetails);
                        insertDao.database.setTransactionSuccessful();
                    } finally {
                        insertDao.database.endTransaction();
                    }
                }
                // First count: all hm_subject_details rows for this class scope, stored in
                // lastSelectedIndex.
                SelectedClassesActivity selectedClassesActivity = ((SelectedClassesOwner) owner).host;
                HmSubjectDao subjectDao = selectedClassesActivity.database.getHmSubjectDao();
                String subjectUserId = SessionData.userId;
                String subjectSchoolId = SessionData.udiseCode;
                String subjectClassId = SessionData.selectedClassId;
                String subjectSchoolType = SessionData.selectedSchoolTypeId;
                String subjectMedium = SessionData.selectedMediumId;
                Objects.requireNonNull(subjectDao);
                // The acquire size 5 matches the five placeholders. A null bound here makes its
                // column test never true, so the count comes back 0.
                RoomSQLiteQuery subjectQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hm_subject_details WHERE userId=? AND schoolId=? AND classId=? AND schoolType=? AND medium=?", 5);
                if (subjectUserId == null) {
                    subjectQuery.bindNull(1);
                } else {
                    subjectQuery.bindString(1, subjectUserId);
                }
                if (subjectSchoolId == null) {
                    subjectQuery.bindNull(2);
                } else {
                    subjectQuery.bindString(2, subjectSchoolId);
                }
                if (subjectClassId == null) {
                    subjectQuery.bindNull(3);
                } else {
                    subjectQuery.bindString(3, subjectClassId);
                }
                if (subjectSchoolType == null) {
                    subjectQuery.bindNull(4);
                } else {
                    subjectQuery.bindString(4, subjectSchoolType);
                }
                if (subjectMedium == null) {
                    subjectQuery.bindNull(5);
                } else {
                    subjectQuery.bindString(5, subjectMedium);
                }
                subjectDao.database.assertNotSuspendingTransaction();
                // Runs the query without copying the cursor and without a cancellation signal.
                Cursor subjectCursor = DBUtil.query(subjectDao.database, subjectQuery, false, null);
                int subjectCount;
                try {
                    // COUNT without GROUP BY yields one row, and an empty cursor still maps to 0.
                    // The finally block closes the cursor and returns the query to Room's pool
                    // even if reading throws.
                    subjectCount = subjectCursor.moveToFirst() ? subjectCursor.getInt(0) : 0;
                } finally {
                    subjectCursor.close();
                    subjectQuery.release();
                }
                selectedClassesActivity.lastSelectedIndex = subjectCount;
                SelectedClassesActivity selectedClassesActivity2 = ((SelectedClassesOwner) owner).host;
                HmTeacherDao teacherDao2 = selectedClassesActivity2.database.getHmTeacherDao();
                String teacherUserId = SessionData.userId;
                String teacherSchoolId = SessionData.udiseCode;
                String teacherSchoolType = SessionData.selectedSchoolTypeId;
                String teacherMedium = SessionData.selectedMediumId;
                String teacherClassId = SessionData.selectedClassId;
                Objects.requireNonNull(teacherDao2);
                // Second count: distinct subjectId values in hm_teacher_details for the same
                // scope, stored in pendingCount. This SQL orders schoolType, medium and classId
                // differently from the first query, and the binds below follow this order.
                RoomSQLiteQuery teacherQuery = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT subjectId) FROM hm_teacher_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=? AND classId=?", 5);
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
                teacherDao2.database.assertNotSuspendingTransaction();
                Cursor teacherCursor = DBUtil.query(teacherDao2.database, teacherQuery, false, null);
                int teacherCount;
                try {
                    teacherCount = teacherCursor.moveToFirst() ? teacherCursor.getInt(0) : 0;
                } finally {
                    teacherCursor.close();
                    teacherQuery.release();
                }
                // Example: with 6 subject rows and teacher rows covering 4 distinct subjectIds,
                // pendingCount 4 differs from lastSelectedIndex 6, so onPostExecute saves the flag
                // Subjects. With 6 and 6 it saves Classes.
                selectedClassesActivity2.pendingCount = teacherCount;
                return;
            }
        }
    }

    @Override
    public void onPostExecute() {
        // Runs the UI step for the same mode as doInBackground. Every branch ends by dismissing
        // the host's progressDialog.
        switch (this.mode) {
            case 0:
                ((LearningProgressSelectListener) owner).host.studentList.clear();
                ((LearningProgressSelectListener) owner).host.studentList.add("Select One");
                // Index 0 of studentList is the placeholder Select One, so spinner position n
                // shows classNames item n-1. A null classNames leaves only the placeholder.
                if (((LearningProgressSelectListener) owner).host.classNames != null) {
                    for (int i2 = 0; i2 < ((LearningProgressSelectListener) owner).host.classNames.size(); i2++) {
                        ((LearningProgressSelectListener) owner).host.studentList.add(((ClassData) ((LearningProgressSelectListener) owner).host.classNames.get(i2)).getClassName());
                    }
                }
                // The new adapter wraps studentList itself. Once it is set, the class spinner is
                // enabled, the section spinner is disabled and submitButton is hidden.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(((LearningProgressSelectListener) owner).host, android.R.layout.simple_spinner_item, ((LearningProgressSelectListener) owner).host.studentList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((LearningProgressSelectListener) owner).host.classSpinner.setAdapter(arrayAdapter);
                ((LearningProgressSelectListener) owner).host.classSpinner.setEnabled(true);
                ((LearningProgressSelectListener) owner).host.sectionSpinner.setEnabled(false);
                ((LearningProgressSelectListener) owner).host.submitButton.setVisibility(View.GONE);
                ((LearningProgressSelectListener) owner).host.progressDialog.dismiss();
                return;
            case 1:
                // commit writes synchronously, so the values below are stored before startActivity
                // is called.
                Intent intent = new Intent(((ClassSelectionOwner) owner).host, SelectedClassesActivity.class);
                // Ids and display names are saved together so the next screen gets both.
                SharedPreferences.Editor edit = ((ClassSelectionOwner) owner).host.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
                // The flag value Classes is saved with them. The mode 2 branch writes the same key
                // as either Subjects or Classes.
                edit.putString("flag", "Classes");
                edit.putString("selectedSchoolTypeId", ((ClassSelectionOwner) owner).host.selectedPeriod);
                edit.putString("selectedSchoolTypeName", ((ClassSelectionOwner) owner).host.selectedSchoolType);
                edit.putString("selectedMediumId", ((ClassSelectionOwner) owner).host.selectedClass);
                edit.putString("selectedMediumName", ((ClassSelectionOwner) owner).host.selectedMedium);
                edit.commit();
                ((ClassSelectionOwner) owner).host.startActivity(intent);
                ((ClassSelectionOwner) owner).host.classSelectionDialog.dismiss();
                ((ClassSelectionOwner) owner).host.progressDialog.dismiss();
                return;
            default:
                SelectedClassesActivity selectedClassesActivity2 = ((SelectedClassesOwner) owner).host;
                // Differing counts save the flag Subjects, and equal counts save Classes. Both
                // paths restart SelectedClassesActivity and dismiss listAdapter and
                // progressDialog; only the flag differs.
                if (selectedClassesActivity2.pendingCount != selectedClassesActivity2.lastSelectedIndex) {
                    Intent intent2 = new Intent(((SelectedClassesOwner) owner).host, SelectedClassesActivity.class);
                    SharedPreferences.Editor edit2 = ((SelectedClassesOwner) owner).host.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
                    edit2.putString("flag", "Subjects");
                    edit2.commit();
                    ((SelectedClassesOwner) owner).host.startActivity(intent2);
                    ((SelectedClassesOwner) owner).host.listAdapter.dismiss();
                    ((SelectedClassesOwner) owner).host.progressDialog.dismiss();
                    return;
                }
                // Equal counts lead here, including both being 0 when a bound scope value was
                // null.
                Intent intent3 = new Intent(((SelectedClassesOwner) owner).host, SelectedClassesActivity.class);
                SharedPreferences.Editor edit3 = ((SelectedClassesOwner) owner).host.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
                edit3.putString("flag", "Classes");
                edit3.commit();
                ((SelectedClassesOwner) owner).host.startActivity(intent3);
                ((SelectedClassesOwner) owner).host.listAdapter.dismiss();
                ((SelectedClassesOwner) owner).host.progressDialog.dismiss();
                return;
        }
    }
}
