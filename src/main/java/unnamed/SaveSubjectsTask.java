/*
 * Replaces the stored subject rows for the selected class and then opens the selected-classes
 * screen. doInBackground deletes the rows matching the session's user, school code, school type
 * and medium together with draftRemark as the class id. It then inserts one HmSubjectDetailsRecord
 * per response item. onPostExecute saves the class choice to the SIMS_AP preferences, starts
 * SelectedClassesActivity and dismisses the host's list dialog and progress dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.SubjectsResponseData;

import java.util.ArrayList;

public class SaveSubjectsTask extends ActivityTask {

    public final SubjectsResponseCallback host;
    public final ArrayList subjects;

    public SaveSubjectsTask(SubjectsResponseCallback parent, Activity activity, ArrayList arrayList) {
        super(activity);
        this.host = parent;
        this.subjects = arrayList;
    }

    @Override
    public void doInBackground() {
        // The delete uses the same five keys that the inserted records carry, so running the task
        // again replaces the class's subjects instead of duplicating them.
        host.activity.database.getHmSubjectDao()
                .deleteSubjects(SessionData.userId,
                        SessionData.udiseCode,
                        host.activity.draftRemark,
                        SessionData.selectedSchoolTypeId,
                        SessionData.selectedMediumId);
        // A null list leaves the class with no subject rows once the delete has run.
        if (subjects != null) {
            for (int i = 0; i < subjects.size(); i++) {
                HmSubjectDetailsRecord record = new HmSubjectDetailsRecord();
                record.userId = SessionData.userId;
                record.schoolId = SessionData.udiseCode;
                record.schoolType = SessionData.selectedSchoolTypeId;
                record.mediumId = SessionData.selectedMediumId;
                // draftRemark supplies the class id and draftNote the class name, the same values
                // onPostExecute stores as selectedClassId and selectedClassName.
                record.classId = host.activity.draftRemark;
                record.className = host.activity.draftNote;
                record.subjectId = ((SubjectsResponseData)(subjects.get(i))).getSubjectId();
                record.subjectName = (((SubjectsResponseData)(subjects.get(i))).getSubjectName());
                HmSubjectDao holder = host.activity.database.getHmSubjectDao();
                // Each record is inserted in its own transaction, so if one insert throws, the
                // rows inserted before it stay committed.
                holder.database.assertNotSuspendingTransaction();
                holder.database.beginTransaction();
                try {
                    holder.insertionAdapter.insert(record);
                    // Without this mark, endTransaction would roll the insert back.
                    holder.database.setTransactionSuccessful();
                } finally {
                    holder.database.endTransaction();
                }
            }
        }
    }

    @Override
    public void onPostExecute() {
        Intent intent = new Intent(host.activity, SelectedClassesActivity.class);
        SharedPreferences.Editor editor = host.activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
        editor.putString("flag", "Subjects");
        editor.putString("selectedClassId", host.activity.draftRemark);
        editor.putString("selectedClassName", host.activity.draftNote);
        // commit writes synchronously, so the values are stored before the next activity starts.
        editor.commit();
        host.activity.startActivity(intent);
        host.activity.listAdapter.dismiss();
        host.activity.progressDialog.dismiss();
    }
}
