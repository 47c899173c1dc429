/*
 * Builds the student picker on the baseline screen and routes a pick to openStudent, which
 * StudentAdapterListener and StudentResetListener also call. onClick stores the dialog, the search
 * box, the list and its adapter on the activity, where the search watcher and openStudent reach
 * them. openStudent dismisses that stored dialog, so it depends on onClick having run first.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sims.R;

/**
 * Opens the student picker: a dialog listing the loaded students with a search box. Choosing a
 * student closes it and requests that student's form.
 */
public class StudentsClickListener implements View.OnClickListener, ChildListAdapter.ItemClickListener {
    public final BaselineAssessmentActivity activity;

    public StudentsClickListener(BaselineAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The list comes from StudentsCallback, so until a class and section have been loaded
        // there is nothing to show.
        if (activity.assessmentItems == null || activity.assessmentItems.isEmpty()) {
            AppUtils.showOkDialog("Please select class and section", activity);
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_students_alert, null, false);
        activity.searchEditText = (EditText) dialogView.findViewById(R.id.search_student_et);
        activity.secondaryRecyclerView = (RecyclerView) dialogView.findViewById(R.id.students_rv);
        activity.noDataText = (TextView) dialogView.findViewById(R.id.noData);
        activity.noDataText.setVisibility(View.GONE);
        activity.secondaryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the activity's own assessmentItems list.
        activity.childListAdapter = new ChildListAdapter(activity.assessmentItems, activity);
        // Row taps come back to this listener's onItemClick.
        activity.childListAdapter.itemClickListener = this;
        activity.secondaryRecyclerView.setAdapter(activity.childListAdapter);
        // The layout is inflated anew on each click, so each watcher is attached to a fresh search
        // box.
        activity.searchEditText.addTextChangedListener(new StudentSearchWatcher(activity));
        activity.alertDialog = new AlertDialog.Builder(activity).setView(dialogView).create();
        activity.alertDialog.show();
    }

    @Override
    public void onItemClick(View view, int position, String studentId, String studentName) {
        openStudent(activity, studentId, studentName);
    }

    /**
     * Shows the chosen student and requests the form for the selected level, class and section.
     */
    public static void openStudent(BaselineAssessmentActivity activity, String studentId, String studentName) {
        // alertDialog is set only by onClick, so this needs the picker to have been opened.
        activity.alertDialog.dismiss();
        activity.studentId = studentId;
        activity.studentNameText.setText(studentName);
        // The form request pairs the new student id with the level, class and section already held
        // on the activity.
        BaselineAssessmentActivity.loadBaselineForm(activity, activity.selectedLearningProgress, activity.selectedClass,
                activity.selectedSection, studentId);
    }
}
