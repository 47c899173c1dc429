/*
 * Reads the logged-in user's stored classes for the school, together with the class ids saved
 * earlier for the host's selectedPeriod and selectedClass. It builds one row per class with a "Y"
 * or "N" tick flag and hands the rows to a new ClassListAdapter. When loading ends, the class
 * selection text is enabled, the progress dialog is dismissed and a message is shown if no class
 * exists.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.beans.ClassData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the class dialog with the school's classes that the login stored, each row
 * [classId, className, flag]. Classes chosen before for this school type and medium come ticked.
 */
public class ClassesLoadTask extends ActivityTask {
    public final ClassesSelectionActivity host;
    public final ArrayList<ArrayList<String>> rows = new ArrayList<>();

    public ClassesLoadTask(ClassesSelectionActivity host, Activity activity) {
        super(activity);
        this.host = host;
    }

    @Override
    public void doInBackground() {
        List<ClassData> classes = host.database.getClassDao().getClasses(SessionData.userId, SessionData.udiseCode);
        // These saved ids decide the ticks; a class id missing from this list is shown unticked.
        List<String> chosen = host.database.getClassDao2().getClassIds(SessionData.userId, SessionData.udiseCode, host.selectedPeriod, host.selectedClass);
        for (ClassData classData : classes) {
            ArrayList<String> row = new ArrayList<>();
            row.add(classData.getClassId());
            row.add(classData.getClassName());
            // For example, with three classes and only the second one's id saved, the flags come
            // out "N", "Y", "N".
            row.add(chosen.contains(classData.getClassId()) ? "Y" : "N");
            rows.add(row);
        }
    }

    @Override
    public void onPostExecute() {
        // topicList is cleared and refilled in place rather than replaced, because the new adapter
        // is given that same list.
        host.topicList.clear();
        host.topicList.addAll(rows);
        host.classListAdapter = new ClassListAdapter(host.topicList, host);
        host.classesRecyclerView.setLayoutManager(new LinearLayoutManager(host));
        host.classesRecyclerView.setAdapter(host.classListAdapter);
        host.classSelectionTv.setEnabled(true);
        host.classSelectionTv.setTextColor(host.getResources().getColor(android.R.color.black));
        host.progressDialog.dismiss();
        if (host.topicList.isEmpty()) {
            AppUtils.showOkDialog("No classes are available for this school", host);
        }
    }
}
