/*
 * Sends a tap on a row of the filtered list to the shared openStudent, using the activity held by
 * the search watcher. The tapped position is not used.
 */
package unnamed;

import android.view.View;

/**
 * Row taps of the filtered student list.
 */
public class StudentAdapterListener implements ChildListAdapter.ItemClickListener {
    public final StudentSearchWatcher watcher;

    public StudentAdapterListener(StudentSearchWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onItemClick(View view, int position, String studentId, String studentName) {
        StudentsClickListener.openStudent(watcher.activity, studentId, studentName);
    }
}
