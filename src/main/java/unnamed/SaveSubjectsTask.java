package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.SubjectsResponseData;

import java.util.ArrayList;

public class SaveSubjectsTask extends ActivityTask {

    public final SaveSubjectsHost host;
    public final ArrayList subjects;

    public SaveSubjectsTask(SaveSubjectsHost parent, Activity activity, ArrayList arrayList) {
        super(activity);
        this.host = parent;
        this.subjects = arrayList;
    }

    @Override
    public void doInBackground() {
        host.activity.database.getContextHolder()
                .initSession(LoginSession.userId,
                        LoginSession.schoolId,
                        host.activity.draftRemark,
                        LoginSession.districtId,
                        LoginSession.mandalId);
        if (subjects != null) {
            for (int i = 0; i < subjects.size(); i++) {
                HmSubjectDetailsRecord record = new HmSubjectDetailsRecord();
                record.userId = LoginSession.userId;
                record.schoolId = LoginSession.schoolId;
                record.districtId = LoginSession.districtId;
                record.mandalId = LoginSession.mandalId;
                record.classId = host.activity.draftRemark;
                record.className = host.activity.draftNote;
                record.subjectId = ((SubjectsResponseData)(subjects.get(i))).getSubjectId();
                record.subjectName = (((SubjectsResponseData)(subjects.get(i))).getSubjectName());
                ContextHolder holder = host.activity.database.getContextHolder();
                ((Database)holder.database).openDatabase();
                ((Database)holder.database).beginTransaction();
                ((Database)holder.database).prepareWrites();
                try {
                    ((SubjectInsertAction)holder.insertAction).insert(record);
                    ((Database)holder.database).setTransactionSuccessful();
                } finally {
                    ((Database) holder.database).endTransaction();
                }
            }
        }
    }

    @Override
    public void onPostExecute() {
        Intent intent = new Intent(host.activity, SelectedClassesActivity.class);
        SharedPreferences.Editor editor = host.activity.getSharedPreferences("SIMS_AP", 0).edit();
        editor.putString("flag", "Subjects");
        editor.putString("selectedClassId", host.activity.draftRemark);
        editor.putString("selectedClassName", host.activity.draftNote);
        editor.commit();
        host.activity.startActivity(intent);
        host.activity.listAdapter.dismiss();
        host.activity.progressDialog.dismiss();
    }
}
