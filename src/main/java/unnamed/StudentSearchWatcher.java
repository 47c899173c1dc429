/*
 * Filters the activity's student list as the user types and swaps the adapter on its secondary
 * RecyclerView. A non-empty query keeps students whose name contains it, ignoring case, or whose
 * ID contains it. An empty query restores the full assessmentItems list. Each pass builds a new
 * ChildListAdapter, stores it on the activity and gives it a click listener:
 * StudentAdapterListener for filtered results, StudentResetListener for the full list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.STUDENT_LIST;

import java.util.ArrayList;

public class StudentSearchWatcher implements TextWatcher {
    public final BaselineAssessmentActivity activity;

    public StudentSearchWatcher(BaselineAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            ArrayList<STUDENT_LIST> list = new ArrayList<STUDENT_LIST>();
            for (STUDENT_LIST data : (ArrayList<STUDENT_LIST>) activity.assessmentItems) {
                // Name matching lowercases both sides, so "ra" matches "Ravi", but the ID check
                // compares the raw text case-sensitively.
                if (data.getSTUDENT_NAME().toLowerCase().contains(s.toString().toLowerCase()) || data.getSTUDENT_ID().contains(s.toString())) {
                    list.add(data);
                }
            }
            // With no matches the adapter is cleared and noDataText is shown in place of an empty
            // list.
            if (list.isEmpty()) {
                activity.secondaryRecyclerView.setAdapter(null);
                activity.noDataText.setVisibility(View.VISIBLE);
            } else {
                activity.childListAdapter = new ChildListAdapter(list, activity);
                activity.secondaryRecyclerView.setAdapter(activity.childListAdapter);
                // The listener is set after the adapter is attached, while the reset branch sets
                // it before. Both set it before returning.
                activity.childListAdapter.itemClickListener = new StudentAdapterListener(StudentSearchWatcher.this);
                activity.noDataText.setVisibility(View.GONE);
            }
        } else {
            activity.childListAdapter = new ChildListAdapter(activity.assessmentItems, activity);
            activity.childListAdapter.itemClickListener = new StudentResetListener(StudentSearchWatcher.this);
            activity.secondaryRecyclerView.setAdapter(activity.childListAdapter);
            activity.noDataText.setVisibility(View.GONE);
        }
    }
}
