package unnamed;

import android.view.View;

/**
 * Row taps of the full student list, shown again when the search text is cleared.
 */
public class StudentResetListener implements ChildListAdapter.ItemClickListener {
    public final StudentSearchWatcher watcher;

    public StudentResetListener(StudentSearchWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onItemClick(View view, int position, String studentId, String studentName) {
        StudentsClickListener.openStudent(watcher.activity, studentId, studentName);
    }
}
