/*
 * Runs one of five database-then-screen jobs, chosen by which constructor built the task: each
 * constructor stores its listener in host and fixes kind, and both doInBackground and
 * onPostExecute switch on that kind to reach the listener's activity. doInBackground does the Room
 * work. That means loading section or class lists into activity fields, counting saved
 * registration rows, replacing a saved registration row, or rewriting subject selections.
 * onPostExecute then uses those fields to refill spinners, show a dialog, or start the next load
 * or network request. The cast of host in every branch must match the constructor that set kind.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.GetSubjectsRequest;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityLoadTask extends ActivityTask {
    /**
     * Fixed by the constructor used: 0 baseline sections, 1 lesson classes, 2 classes-selection
     * count, 3 registration submit, 4 selected-classes subjects, with 4 handled by the default
     * branches.
     */
    public final int kind;
    /**
     * The listener given to the constructor; each branch casts it back to the type paired with
     * kind, so a mismatched pair would throw ClassCastException.
     */
    public final Object host;

    public ActivityLoadTask(BaselineClassSelectListener listener, Activity activity) {
        super(activity);
        this.kind = 0;
        this.host = listener;
    }

    @Override
    public void doInBackground() {
        // Case order mirrors onPostExecute: whatever a case stores on the activity here is read by
        // the same case there.
        switch (this.kind) {
            // Loads the sections of the activity's selectedClass for the session user into
            // sectionNames, which onPostExecute case 0 turns into spinner rows and which may come
            // back null there.
            case 0: {
                ((BaselineClassSelectListener) this.host).activity.sectionNames = (ArrayList) ((BaselineClassSelectListener) this.host).activity.database.getClassDetailsDao().getSections(SessionData.userId, ((BaselineClassSelectListener) this.host).activity.selectedClass);
                return;
            }
            // Loads the classes of the activity's mediumId for the session user into classList,
            // read by onPostExecute case 1.
            case 1: {
                ((LessonMediumSelectListener) this.host).activity.classList = (ArrayList) ((LessonMediumSelectListener) this.host).activity.database.getClassDetailsDao().getClasses(SessionData.userId, ((LessonMediumSelectListener) this.host).activity.mediumId);
                return;
            }
            // Counts saved registration rows for the session user and school, with the activity's
            // selectedPeriod bound as schoolType and selectedClass as medium.
            case 2: {
                HmRegistrationSavedDao dao = ((ClassesMediumSelectionListener) this.host).activity.database.getHmRegistrationSavedDao();
                String userId = SessionData.userId;
                String schoolId = SessionData.udiseCode;
                String schoolType = ((ClassesMediumSelectionListener) this.host).activity.selectedPeriod;
                String medium = ((ClassesMediumSelectionListener) this.host).activity.selectedClass;
                Objects.requireNonNull(dao);
                // The four bind positions below follow the order of the ? marks in this SQL text;
                // a null value is bound as SQL NULL, and since NULL never compares equal under =,
                // a null parameter matches no rows.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hm_registration_saved_details WHERE userId=? AND schoolId =? AND schoolType=? AND medium=?", 4);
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
                dao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                // The cursor is closed and the pooled query released on both the normal and the
                // throwing path, so the acquired RoomSQLiteQuery goes back to Room's pool either
                // way.
                try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0);
                    }
                    cursor.close();
                    query.release();
                    return;
                } catch (Throwable th) {
                    cursor.close();
                    query.release();
                    throw th;
                }
            }
            // Replaces the saved registration for the session user, school, school type id and
            // medium id: the DAO's shared delete statement removes matching rows, then one
            // placeholder row is inserted.
            case 3: {
                HmRegistrationSavedDao dao = ((ClassSubmitTask) ((SubmitCallback) this.host).task).activity.database.getHmRegistrationSavedDao();
                String userId = SessionData.userId;
                String schoolId = SessionData.udiseCode;
                String schoolTypeId = SessionData.selectedSchoolTypeId;
                String mediumId = SessionData.selectedMediumId;
                dao.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = dao.deleteStatement.acquire();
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
                if (schoolTypeId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, schoolTypeId);
                }
                if (mediumId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mediumId);
                }
                // Room throws here when called on the main thread, so this branch needs
                // doInBackground to run on a worker thread.
                dao.database.assertNotMainThread();
                dao.database.beginTransaction();
                // On failure the catch ends the transaction without marking it successful, rolling
                // the delete back, and releases the shared statement; on success both steps run
                // after the try, so the statement is released once on each path.
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } catch (Throwable th) {
                    dao.database.endTransaction();
                    dao.deleteStatement.release(statement);
                    throw th;
                }
                dao.database.endTransaction();
                SharedSQLiteStatement sharedStatement = dao.deleteStatement;
                sharedStatement.release(statement);
                // The new row keeps the session keys, leaves class, subject and teacher fields as
                // empty strings and marks savedStatus as U; delete and insert commit in separate
                // transactions, so a failing insert leaves the matching rows already deleted.
                HmRegistrationSavedDetailsRecord hmRegistrationSavedDetailsRecord = new HmRegistrationSavedDetailsRecord();
                hmRegistrationSavedDetailsRecord.userId = SessionData.userId;
                hmRegistrationSavedDetailsRecord.schoolId = SessionData.udiseCode;
                hmRegistrationSavedDetailsRecord.schoolType = SessionData.selectedSchoolTypeId;
                hmRegistrationSavedDetailsRecord.medium = SessionData.selectedMediumId;
                hmRegistrationSavedDetailsRecord.classId = "";
                hmRegistrationSavedDetailsRecord.className = "";
                hmRegistrationSavedDetailsRecord.subjectId = "";
                hmRegistrationSavedDetailsRecord.subjectName = "";
                hmRegistrationSavedDetailsRecord.teacherId = "";
                hmRegistrationSavedDetailsRecord.teacherName = "";
                hmRegistrationSavedDetailsRecord.savedStatus = "U";
                HmRegistrationSavedDao insertDao = ((ClassSubmitTask) ((SubmitCallback) this.host).task).activity.database.getHmRegistrationSavedDao();
                insertDao.database.assertNotSuspendingTransaction();
                insertDao.database.assertNotMainThread();
                insertDao.database.beginTransaction();
                try {
                    insertDao.insertionAdapter.insert(hmRegistrationSavedDetailsRecord);
                    insertDao.database.setTransactionSuccessful();
                    return;
                } finally {
                    insertDao.database.endTransaction();
                }
            }
            // Deletes the saved subjects for the class id in draftRemark under the session keys,
            // then inserts one SubjectSelectionRecord per entry of extraItems.
            default: {
                ((SelectedClassesListener) this.host).activity.database.getSectionDao2().deleteSections(SessionData.userId, SessionData.udiseCode, ((SelectedClassesListener) this.host).activity.draftRemark, SessionData.selectedSchoolTypeId, SessionData.selectedMediumId);
                // Each extraItems entry must be a list holding subject id at index 0, name at 1
                // and code at 2; with three entries the loop inserts three records, each in its
                // own transaction, so a failure part-way keeps the records already inserted.
                for (int i = 0; i < ((SelectedClassesListener) this.host).activity.extraItems.size(); i++) {
                    SubjectSelectionRecord record = new SubjectSelectionRecord();
                    record.userId = SessionData.userId;
                    record.schoolId = SessionData.udiseCode;
                    record.schoolTypeId = SessionData.selectedSchoolTypeId;
                    record.mediumId = SessionData.selectedMediumId;
                    // draftRemark is both the class id stored here and the key the delete above
                    // used, so a rerun replaces exactly these rows.
                    record.classId = ((SelectedClassesListener) this.host).activity.draftRemark;
                    record.className = ((SelectedClassesListener) this.host).activity.draftNote;
                    record.subjectId = (String) ((ArrayList) ((SelectedClassesListener) this.host).activity.extraItems.get(i)).get(0);
                    record.subjectName = (String) ((ArrayList) ((SelectedClassesListener) this.host).activity.extraItems.get(i)).get(1);
                    record.subjectCode = (String) ((ArrayList) ((SelectedClassesListener) this.host).activity.extraItems.get(i)).get(2);
                    HmSectionDao dao = ((SelectedClassesListener) this.host).activity.database.getSectionDao2();
                    dao.database.assertNotSuspendingTransaction();
                    dao.database.assertNotMainThread();
                    dao.database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(record);
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onPostExecute() {
        // Shared index for the while loop of case 0.
        int i = 0;
        switch (this.kind) {
            // Rebuilds childList with the placeholder at position 0, so section i lands at spinner
            // position i + 1; with null or empty sectionNames the spinner offers only the
            // placeholder.
            case 0: {
                ((BaselineClassSelectListener) this.host).activity.childList.clear();
                ((BaselineClassSelectListener) this.host).activity.childList.add("Select One");
                if (((BaselineClassSelectListener) this.host).activity.sectionNames != null) {
                    while (i < ((BaselineClassSelectListener) this.host).activity.sectionNames.size()) {
                        BaselineAssessmentActivity baselineAssessmentActivity = ((BaselineClassSelectListener) this.host).activity;
                        baselineAssessmentActivity.childList.add(((SectionData) baselineAssessmentActivity.sectionNames.get(i)).getSectionName());
                        i++;
                    }
                }
                // The adapter wraps childList itself, so the spinner shows whatever the list holds
                // at this point.
                ArrayAdapter arrayAdapter = new ArrayAdapter(((BaselineClassSelectListener) this.host).activity, android.R.layout.simple_spinner_item, ((BaselineClassSelectListener) this.host).activity.childList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((BaselineClassSelectListener) this.host).activity.sectionSpinner.setAdapter(arrayAdapter);
                ((BaselineClassSelectListener) this.host).activity.classSpinner.setEnabled(true);
                ((BaselineClassSelectListener) this.host).activity.sectionSpinner.setEnabled(true);
                // Resets the student label to the select prompt and hides the submit button, so
                // nothing can be submitted until a new choice is made below the section level.
                BaselineAssessmentActivity baselineAssessmentActivity2 = ((BaselineClassSelectListener) this.host).activity;
                baselineAssessmentActivity2.studentNameText.setText(baselineAssessmentActivity2.getResources().getString(R.string.select));
                ((BaselineClassSelectListener) this.host).activity.submitButton.setVisibility(View.GONE);
                ((BaselineClassSelectListener) this.host).activity.progressDialog.dismiss();
                return;
            }
            // Same rebuild as case 0 for the class spinner, placeholder first; the section,
            // subject, lesson and topic spinners are disabled while only the class spinner stays
            // enabled, so selection restarts from the class level.
            case 1: {
                ((LessonMediumSelectListener) this.host).activity.unusedList1.clear();
                ((LessonMediumSelectListener) this.host).activity.unusedList1.add("Select One");
                if (((LessonMediumSelectListener) this.host).activity.classList != null) {
                    for (int index = 0; index < ((LessonMediumSelectListener) this.host).activity.classList.size(); index++) {
                        LessonPreparationActivity lessonPreparationActivity = ((LessonMediumSelectListener) this.host).activity;
                        lessonPreparationActivity.unusedList1.add(((ClassData) lessonPreparationActivity.classList.get(index)).getClassName());
                    }
                }
                ArrayAdapter arrayAdapter2 = new ArrayAdapter(((LessonMediumSelectListener) this.host).activity, android.R.layout.simple_spinner_item, ((LessonMediumSelectListener) this.host).activity.unusedList1);
                arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((LessonMediumSelectListener) this.host).activity.classSpinner.setAdapter(arrayAdapter2);
                ((LessonMediumSelectListener) this.host).activity.classSpinner.setEnabled(true);
                ((LessonMediumSelectListener) this.host).activity.sectionSpinner.setEnabled(false);
                ((LessonMediumSelectListener) this.host).activity.subjectSpinner.setEnabled(false);
                ((LessonMediumSelectListener) this.host).activity.lessonSpinner.setEnabled(false);
                ((LessonMediumSelectListener) this.host).activity.topicSpinner.setEnabled(false);
                ((LessonMediumSelectListener) this.host).activity.progressDialog.dismiss();
                return;
            }
            // Dismisses the progress dialog and reopens it after clearing topicList, keeping it
            // visible while ClassesLoadTask, given the activity for both arguments, loads the
            // classes.
            case 2: {
                ((ClassesMediumSelectionListener) this.host).activity.progressDialog.dismiss();
                ClassesSelectionActivity classesSelectionActivity = ((ClassesMediumSelectionListener) this.host).activity;
                classesSelectionActivity.topicList.clear();
                classesSelectionActivity.progressDialog.show();
                new ClassesLoadTask(classesSelectionActivity, classesSelectionActivity).execute();
                return;
            }
            // Shows a success dialog that cannot be cancelled, so the user must press Done, which
            // is handled by a DialogClickListener holding this task.
            case 3: {
                ((ClassSubmitTask) ((SubmitCallback) this.host).task).activity.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(((ClassSubmitTask) ((SubmitCallback) this.host).task).activity);
                builder.setTitle(R.string.app_name);
                builder.setMessage("Submitted Successfully");
                DialogClickListener clickListener = new DialogClickListener(this);
                builder.setPositiveButton("Done", clickListener);
                builder.setCancelable(false);
                builder.show();
                return;
            }
            // Asks the server for the subjects of the class in draftRemark; the progress dialog is
            // dismissed here only when offline or when building or queueing the call throws.
            default: {
                SelectedClassesActivity selectedClassesActivity = ((SelectedClassesListener) this.host).activity;
                selectedClassesActivity.progressDialog.setMessage("Please wait...");
                selectedClassesActivity.progressDialog.show();
                GetSubjectsRequest getSubjectsRequest = new GetSubjectsRequest();
                getSubjectsRequest.setUserId(SessionData.userId);
                getSubjectsRequest.setSessionId(SessionData.sessionId);
                getSubjectsRequest.setModule("GET SUBJECTS");
                getSubjectsRequest.setVersion(SessionData.appVersion);
                getSubjectsRequest.setClassId(selectedClassesActivity.draftRemark);
                getSubjectsRequest.setSchoolType(SessionData.schoolType);
                getSubjectsRequest.setMediumId(SessionData.selectedMediumId);
                // Without a network connection no request is built into a call; the user sees an
                // OK dialog instead.
                if (AppUtils.isNetworkConnected(selectedClassesActivity)) {
                    try {
                        selectedClassesActivity.repository.getSubjects(getSubjectsRequest).enqueue(new SubjectsResponseCallback(selectedClassesActivity));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        selectedClassesActivity.progressDialog.dismiss();
                        AppUtils.showOkDialog("Data Submission Failed due to exception", selectedClassesActivity);
                        return;
                    }
                } else {
                    selectedClassesActivity.progressDialog.dismiss();
                    AppUtils.showOkDialog("Unable to validate credentials offline", selectedClassesActivity);
                    return;
                }
            }
        }
    }

    /**
     * Selects the registration-submit branches (kind 3); the callback's task must be a
     * ClassSubmitTask, since those branches cast it so.
     */
    public ActivityLoadTask(SubmitCallback callback, Activity activity) {
        super(activity);
        this.kind = 3;
        this.host = callback;
    }

    public ActivityLoadTask(ClassesMediumSelectionListener listener, Activity activity) {
        super(activity);
        this.kind = 2;
        this.host = listener;
    }

    public ActivityLoadTask(SelectedClassesListener listener, Activity activity) {
        super(activity);
        this.kind = 4;
        this.host = listener;
    }

    public ActivityLoadTask(LessonMediumSelectListener listener, Activity activity) {
        super(activity);
        this.kind = 1;
        this.host = listener;
    }
}
