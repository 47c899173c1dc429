/*
 * One adapter serves two row shapes, fixed by checkList: an editable tick list and a read-only
 * overview whose taps open a new tick list in a dialog. Tick rows are mutable lists; a tick
 * rewrites index 2 of the row and keeps selectedClasses in step, so checkedRows and
 * selectedClasses agree. The two static pickers load the saved choices on a background
 * ActivityTask, mark matching ids "Y", and hand the rows to showPicker, which installs a fresh
 * tick-list adapter in the screen's yes_no_rv. SessionData.flag picks the overview's row shape
 * when binding and the picker when tapping.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.SelectedClassesActivity;
import com.ap.sas.schoolactivities.beans.HMClassData;
import com.ap.sas.schoolactivities.beans.HMSectionsData;
import com.ap.sas.schoolactivities.beans.HMTeachersData;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of the head master's data entry. As a tick list (the class dialog of
 * ClassesSelectionActivity and the section and teacher pickers) its rows are [id, name, flag] and a
 * tick sets flag "Y" and keeps the id in selectedClasses. As the overview of SelectedClassesActivity
 * its rows are the classes [schoolTypeName, mediumName, className, colorFlag] or, in subject mode,
 * the subjects [subjectId, subjectName, flag]; a tap opens the section picker of the class or the
 * teacher picker of the subject.
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.RowHolder> {

    /**
     * The screen that the overview's row taps work on; it must be a SelectedClassesActivity.
     */
    public interface Listener {
    }

    /**
     * Kept, not copied: ticks edit the caller's row lists in place.
     */
    public final ArrayList rows;
    public final Activity activity;
    /**
     * Fixed at construction; it alone chooses the view type and layout of every row.
     */
    public final boolean checkList;
    /**
     * Must be the SelectedClassesActivity before any overview row is tapped, because the tap casts
     * it.
     */
    public Listener listener;
    /**
     * Ids of the ticked rows of a tick list.
     */
    public ArrayList selectedClasses = new ArrayList();

    public static class RowHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView titleText, subtitleText, statusText;

        public RowHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.class_cb);
            titleText = view.findViewById(R.id.row_title_tv);
            subtitleText = view.findViewById(R.id.row_subtitle_tv);
            statusText = view.findViewById(R.id.row_status_tv);
        }
    }

    public ClassListAdapter(ArrayList rows, Activity activity) {
        // Becomes a tick list when the activity is a ClassesSelectionActivity, and the overview
        // otherwise.
        this(rows, activity, activity instanceof ClassesSelectionActivity);
    }

    public ClassListAdapter(ArrayList rows, Activity activity, boolean checkList) {
        this.rows = rows;
        this.activity = activity;
        this.checkList = checkList;
        // Seeds selectedClasses from rows already flagged "Y", so a reopened list starts with the
        // saved choices.
        if (checkList) {
            for (int i = 0; i < rows.size(); i++) {
                ArrayList row = (ArrayList) rows.get(i);
                if ("Y".equalsIgnoreCase((String) row.get(2))) {
                    selectedClasses.add(row.get(0));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the tick layout and 0 the overview layout; all rows of one adapter share one
        // type.
        return checkList ? 1 : 0;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.class_check_item : R.layout.selected_class_item;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, final int position) {
        final ArrayList row = (ArrayList) rows.get(position);
        if (checkList) {
            // Cleared before setChecked; otherwise binding a recycled holder would run the old
            // row's listener and write this row's state into that other row.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText((String) row.get(1));
            holder.checkBox.setChecked("Y".equalsIgnoreCase((String) row.get(2)));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The row itself is edited, so the tick survives scrolling and checkedRows
                    // sees it.
                    row.set(2, isChecked ? "Y" : "N");
                    // Removing before adding keeps at most one copy of each id, even when an
                    // already listed row is ticked again.
                    selectedClasses.remove(row.get(0));
                    if (isChecked) {
                        selectedClasses.add(row.get(0));
                    }
                }
            });
            // Tick rows get no click listener.
            return;
        }
        boolean done;
        // Read on each bind: subject rows take the title from index 1 and the state from index 2,
        // while class rows take the title from index 2, the subtitle from 0 and 1, and the state
        // from 3.
        if (SessionData.flag.equalsIgnoreCase("Subjects")) {
            holder.titleText.setText((String) row.get(1));
            holder.subtitleText.setVisibility(View.GONE);
            done = "Y".equalsIgnoreCase((String) row.get(2));
            holder.statusText.setText(done ? R.string.hm_teachers_assigned : R.string.hm_teachers_not_assigned);
        } else {
            holder.titleText.setText((String) row.get(2));
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(row.get(0) + " / " + row.get(1));
            done = "Y".equalsIgnoreCase((String) row.get(3));
            holder.statusText.setText(done ? R.string.hm_class_completed : R.string.hm_class_pending);
        }
        // The status colour follows the same done flag as the status text.
        holder.statusText.setTextColor(done ? 0xFF2E7D32 : 0xFFC62828);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedClassesActivity selectedClassesActivity = (SelectedClassesActivity) listener;
                // The flag is read again at tap time, so the picker matches the mode in effect
                // when the row is tapped.
                if (SessionData.flag.equalsIgnoreCase("Subjects")) {
                    openTeacherPicker(selectedClassesActivity, position);
                } else {
                    openSectionPicker(selectedClassesActivity, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    /**
     * The ticked rows of a tick list, each [id, name, "Y"].
     */
    public ArrayList checkedRows() {
        // Returns the row lists themselves in adapter order, or an empty list when nothing is
        // ticked.
        ArrayList checked = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            ArrayList row = (ArrayList) rows.get(i);
            if ("Y".equalsIgnoreCase((String) row.get(2))) {
                checked.add(row);
            }
        }
        return checked;
    }

    /**
     * Sections of the school for the class at position, those saved before ticked. Proceed saves
     * them and loads the class's subjects (SelectedClassesListener).
     */
    public static void openSectionPicker(final SelectedClassesActivity screen, int position) {
        // The adapter position indexes classList, so the overview rows must be in classList order.
        HMClassData classData = screen.classList.get(position);
        // The class id and name are kept on the screen for the background query and the dialog
        // title.
        screen.draftRemark = classData.getClassId();
        screen.draftNote = classData.getClassName();
        // Dismissed in onPostExecute on both outcomes.
        screen.progressDialog.show();
        new ActivityTask(screen) {
            final ArrayList<ArrayList<String>> pickerRows = new ArrayList<>();

            @Override
            public void doInBackground() {
                // All sections of the school for the signed-in user.
                List<SectionData> sections = screen.database.getSectionDao().getSections(SessionData.userId, SessionData.udiseCode);
                ArrayList<String> chosen = new ArrayList<>();
                // Sections already saved for this class in the selected school type and medium;
                // their ids tick the matching rows.
                for (HMSectionsData section : screen.database.getSectionDao2().getSections(SessionData.userId, SessionData.udiseCode,
                        screen.draftRemark, SessionData.selectedSchoolTypeId, SessionData.selectedMediumId)) {
                    chosen.add(section.getSectionId());
                }
                for (SectionData section : sections) {
                    ArrayList<String> row = new ArrayList<>();
                    row.add(section.getSectionId());
                    row.add(section.getSectionName());
                    // With school sections A, B and C, and B saved, this gives [A, name, "N"], [B,
                    // name, "Y"], [C, name, "N"].
                    row.add(chosen.contains(section.getSectionId()) ? "Y" : "N");
                    pickerRows.add(row);
                }
            }

            @Override
            public void onPostExecute() {
                screen.progressDialog.dismiss();
                // With no sections there is no dialog, only a message.
                if (pickerRows.isEmpty()) {
                    AppUtils.showOkDialog("No sections are available for this school", screen);
                    return;
                }
                showPicker(screen, screen.getString(R.string.hm_select_sections) + " - " + screen.draftNote, pickerRows,
                        new SelectedClassesListener(screen));
            }
        }.execute();
    }

    /**
     * Teachers of the school for the subject at position, those saved before ticked. Proceed saves
     * them (SelectedClassesOwner).
     */
    public static void openTeacherPicker(final SelectedClassesActivity screen, int position) {
        // rowData is indexed by the adapter position, so it must match the rows shown.
        ArrayList row = (ArrayList) screen.rowData.get(position);
        // The subject id and name are kept on the screen for the background query and the dialog
        // title.
        screen.draftLabel = (String) row.get(0);
        screen.draftTag = (String) row.get(1);
        screen.progressDialog.show();
        new ActivityTask(screen) {
            final ArrayList<ArrayList<String>> pickerRows = new ArrayList<>();

            @Override
            public void doInBackground() {
                List<HMTeachersData> teachers = screen.database.getMasterTeacherDao().getTeachers(SessionData.userId, SessionData.udiseCode);
                ArrayList<String> chosen = new ArrayList<>();
                // Teachers already saved for the selected school type, medium and class and for
                // this subject.
                for (HMTeachersData teacher : screen.database.getHmTeacherDao().getTeachers(SessionData.userId, SessionData.udiseCode,
                        SessionData.selectedSchoolTypeId, SessionData.selectedMediumId, SessionData.selectedClassId, screen.draftLabel)) {
                    chosen.add(teacher.getTeacherId());
                }
                for (HMTeachersData teacher : teachers) {
                    ArrayList<String> teacherRow = new ArrayList<>();
                    teacherRow.add(teacher.getTeacherId());
                    teacherRow.add(teacher.getTeacherName());
                    // A teacher is ticked when their id is among the saved ones.
                    teacherRow.add(chosen.contains(teacher.getTeacherId()) ? "Y" : "N");
                    pickerRows.add(teacherRow);
                }
            }

            @Override
            public void onPostExecute() {
                screen.progressDialog.dismiss();
                // With no teachers there is no dialog, only a message.
                if (pickerRows.isEmpty()) {
                    AppUtils.showOkDialog("No teachers are available for this school", screen);
                    return;
                }
                showPicker(screen, screen.getString(R.string.hm_select_teachers) + " - " + screen.draftTag, pickerRows,
                        new SelectedClassesOwner(screen));
            }
        }.execute();
    }

    /**
     * Shows a tick list in the dialog layout of the class dialog. The dialog is kept as both dialog
     * (its cancel button) and listAdapter (closed after saving).
     */
    public static void showPicker(SelectedClassesActivity activity, String title, ArrayList rows, View.OnClickListener proceed) {
        // With a null root the layout is inflated unattached, and the dialog hosts it.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_class_selection_alert, null, false);
        ((TextView) view.findViewById(R.id.dialogue_title_tv)).setText(title);
        activity.yes_no_rv = view.findViewById(R.id.dialogue_recycler_view);
        activity.yes_no_rv.setLayoutManager(new LinearLayoutManager(activity));
        // checkList is forced true, so this is a tick list whatever the activity's type, and its
        // constructor seeds selectedClasses from the "Y" flags.
        activity.yes_no_rv.setAdapter(new ClassListAdapter(rows, activity, true));
        view.findViewById(R.id.cancel_btn).setOnClickListener(new DismissClickListener(activity));
        view.findViewById(R.id.proceed_btn).setOnClickListener(proceed);
        // Not cancelable, so only the cancel and proceed buttons close it.
        activity.dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        activity.listAdapter = activity.dialog;
        activity.dialog.show();
    }
}
