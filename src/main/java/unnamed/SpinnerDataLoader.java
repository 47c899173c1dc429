/*
 * Loads spinner choices for the lesson-preparation and school-games screens in two phases.
 * doInBackground queries DAOs for the item under the selected position and stores the resulting
 * list on the owner's activity. onPostExecute then reads that same list, rebuilds the displayed
 * names with a "Select One" entry first, sets fresh adapters, enables or disables the dependent
 * spinners, and dismisses the progress dialog. The kind value fixed by the constructor picks the
 * matching branch in both phases. onPostExecute relies on doInBackground having filled the list
 * first.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.widget.ArrayAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ap.sas.schoolactivities.activities.LessonPreparationActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.LessonData;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sas.schoolactivities.beans.SubjectData;
import com.ap.sas.schoolactivities.beans.TopicData;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.Objects;

public class SpinnerDataLoader extends ActivityTask {

    /**
     * Holds one of four owner types, matched to kind. Each branch casts it back to reach the
     * owner's activity field.
     */
    public final Object owner;
    /**
     * A spinner position that counts the "Select One" entry at 0. Every branch uses position - 1,
     * so position 3 selects list index 2, and position 0 would index -1 and throw.
     */
    public final int position;
    public final int kind;   // 0=sections and subjects, 1=lessons, 2=topics, 3=school games sections

    public SpinnerDataLoader(LessonPreparationOwner owner, Activity activity, int classPosition) {
        super(activity);
        this.kind = 0;
        this.owner = owner;
        this.position = classPosition;
    }

    public SpinnerDataLoader(LessonSelectionOwner owner, Activity activity, int subjectPosition) {
        super(activity);
        this.kind = 1;
        this.owner = owner;
        this.position = subjectPosition;
    }

    public SpinnerDataLoader(TopicSelectionOwner owner, Activity activity, int lessonPosition) {
        super(activity);
        this.kind = 2;
        this.owner = owner;
        this.position = lessonPosition;
    }

    public SpinnerDataLoader(SchoolGamesModuleActivity.SectionSelectionOwner owner, Activity activity, int classPosition) {
        super(activity);
        this.kind = 3;
        this.owner = owner;
        this.position = classPosition;
    }

    @Override
    public void doInBackground() {
        switch (kind) {
            // Sections are looked up by user, medium and the selected class. Subjects are looked
            // up by activity.classId, which must already hold the chosen class before this runs.
            case 0:
                ((LessonPreparationOwner) owner).activity.sectionList = (ArrayList<SectionData>)
                        ((LessonPreparationOwner) owner).activity.database.getClassDetailsDao()
                                .getSections(SessionData.userId, ((LessonPreparationOwner) owner).activity.mediumId,
                                        ((LessonPreparationOwner) owner).activity.classList.get(position - 1).getClassId());
                ((LessonPreparationOwner) owner).activity.subjectList = (ArrayList<SubjectData>)
                        ((LessonPreparationOwner) owner).activity.database.getSubjectDetailsDao()
                                .getSubjects(((LessonPreparationOwner) owner).activity.classId);
                break;

            // Lessons come from activity.classId and the subject at the selected position.
            case 1:
                ((LessonSelectionOwner) owner).activity.lessonList = (ArrayList<LessonData>)
                        ((LessonSelectionOwner) owner).activity.database.getSubjectDetailsDao()
                                .getLessons(((LessonSelectionOwner) owner).activity.classId,
                                        ((LessonSelectionOwner) owner).activity.subjectList.get(position - 1).getSubjectId());
                break;

            // Topics are read with an inline Room query over three bound parameters: class,
            // subject and the selected lesson.
            case 2: {
                LessonPreparationActivity activity = ((TopicSelectionOwner) owner).activity;
                SubjectDetailsDao repository = activity.database.getSubjectDetailsDao();
                String classId = activity.classId;
                String subjectId = activity.subjectId;
                String lessonId = activity.lessonList.get(position - 1).getLessonId();
                Objects.requireNonNull(repository);
                // GROUP BY topic_id keeps one row per topic, and the rows are sorted by topic_id.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT topic_id,topic_name FROM subject_details WHERE class_id=? AND subject_id=? AND lesson_id=? GROUP BY topic_id ORDER BY topic_id",
                        3);
                // A null id binds SQL NULL. Because NULL never equals anything under "=", the
                // query then returns no rows and the list is empty.
                if (classId == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, classId);
                }
                if (subjectId == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, subjectId);
                }
                if (lessonId == null) {
                    query.bindNull(3);
                } else {
                    query.bindString(3, lessonId);
                }
                // Room rejects this blocking query if it is issued inside a suspending
                // transaction.
                repository.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(repository.database, query, false, null);
                ArrayList<TopicData> list;
                try {
                    // The list is sized to the row count up front. Null columns stay null in each
                    // TopicData below.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        TopicData data = new TopicData();
                        data.setTopicId(cursor.isNull(0) ? null : cursor.getString(0));
                        data.setTopicName(cursor.isNull(1) ? null : cursor.getString(1));
                        list.add(data);
                    }
                } finally {
                    // The cursor is closed and the query released back to Room even when mapping a
                    // row throws; the query object must not be used after release.
                    cursor.close();
                    query.release();
                }
                // The list is stored only after the cursor is fully read, so the activity never
                // sees a half-built list.
                activity.topicList = list;
                break;
            }

            // Sections for the school-games screen are filtered by user and class only, with no
            // medium, and go through the activity's db field.
            case 3:
                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.sectionList = (ArrayList<SectionData>)
                        ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.db.getClassDetailsDao()
                                .getSections(SessionData.userId, ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.classList.get(position - 1).getClassId());
                break;
        }
    }

    @Override
    public void onPostExecute() {
        switch (kind) {
            case 0:
                ((LessonPreparationOwner) owner).activity.sectionNames.clear();
                ((LessonPreparationOwner) owner).activity.sectionNames.add("Select One");
                if (((LessonPreparationOwner) owner).activity.sectionList != null) {
                    for (int i = 0; i < ((LessonPreparationOwner) owner).activity.sectionList.size(); i++) {
                        ((LessonPreparationOwner) owner).activity.sectionNames.add(((LessonPreparationOwner) owner).activity.sectionList.get(i).getSectionName());
                    }
                }

                ((LessonPreparationOwner) owner).activity.subjectNames.clear();
                ((LessonPreparationOwner) owner).activity.subjectNames.add("Select One");
                if (((LessonPreparationOwner) owner).activity.subjectList != null) {
                    for (int i = 0; i < ((LessonPreparationOwner) owner).activity.subjectList.size(); i++) {
                        ((LessonPreparationOwner) owner).activity.subjectNames.add(((LessonPreparationOwner) owner).activity.subjectList.get(i).getSubjectName());
                    }
                }

                // A new adapter is built over the shared names list each time, replacing whatever
                // the spinner held before.
                ArrayAdapter<String> aa = new ArrayAdapter<>(((LessonPreparationOwner) owner).activity, android.R.layout.simple_spinner_item, ((LessonPreparationOwner) owner).activity.sectionNames);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((LessonPreparationOwner) owner).activity.sectionSpinner.setAdapter(aa);

                // After both adapters are set, class, section and subject are enabled. Lesson and
                // topic are disabled because their lists are filled by kinds 1 and 2.
                ArrayAdapter<String> aa2 = new ArrayAdapter<>(((LessonPreparationOwner) owner).activity, android.R.layout.simple_spinner_item, ((LessonPreparationOwner) owner).activity.subjectNames);
                aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((LessonPreparationOwner) owner).activity.subjectSpinner.setAdapter(aa2);

                ((LessonPreparationOwner) owner).activity.classSpinner.setEnabled(true);
                ((LessonPreparationOwner) owner).activity.sectionSpinner.setEnabled(true);
                ((LessonPreparationOwner) owner).activity.subjectSpinner.setEnabled(true);
                ((LessonPreparationOwner) owner).activity.lessonSpinner.setEnabled(false);
                ((LessonPreparationOwner) owner).activity.topicSpinner.setEnabled(false);
                ((LessonPreparationOwner) owner).activity.progressDialog.dismiss();
                break;

            // Lessons are shown and the lesson spinner is enabled, while topics stay disabled
            // until a kind-2 load fills them.
            case 1:
                ((LessonSelectionOwner) owner).activity.lessonNames.clear();
                ((LessonSelectionOwner) owner).activity.lessonNames.add("Select One");
                if (((LessonSelectionOwner) owner).activity.lessonList != null) {
                    for (int i = 0; i < ((LessonSelectionOwner) owner).activity.lessonList.size(); i++) {
                        ((LessonSelectionOwner) owner).activity.lessonNames.add(((LessonSelectionOwner) owner).activity.lessonList.get(i).getLessonName());
                    }
                }

                ArrayAdapter<String> aa4 = new ArrayAdapter<>(((LessonSelectionOwner) owner).activity, android.R.layout.simple_spinner_item, ((LessonSelectionOwner) owner).activity.lessonNames);
                aa4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((LessonSelectionOwner) owner).activity.lessonSpinner.setAdapter(aa4);

                ((LessonSelectionOwner) owner).activity.classSpinner.setEnabled(true);
                ((LessonSelectionOwner) owner).activity.sectionSpinner.setEnabled(true);
                ((LessonSelectionOwner) owner).activity.subjectSpinner.setEnabled(true);
                ((LessonSelectionOwner) owner).activity.lessonSpinner.setEnabled(true);
                ((LessonSelectionOwner) owner).activity.topicSpinner.setEnabled(false);
                ((LessonSelectionOwner) owner).activity.progressDialog.dismiss();
                break;

            // Topics are the last level, so all five spinners end up enabled.
            case 2:
                ((TopicSelectionOwner) owner).activity.topicNames.clear();
                ((TopicSelectionOwner) owner).activity.topicNames.add("Select One");
                if (((TopicSelectionOwner) owner).activity.topicList != null) {
                    for (int i = 0; i < ((TopicSelectionOwner) owner).activity.topicList.size(); i++) {
                        ((TopicSelectionOwner) owner).activity.topicNames.add(((TopicSelectionOwner) owner).activity.topicList.get(i).getTopicName());
                    }
                }

                ArrayAdapter<String> aa5 = new ArrayAdapter<>(((TopicSelectionOwner) owner).activity, android.R.layout.simple_spinner_item, ((TopicSelectionOwner) owner).activity.topicNames);
                aa5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((TopicSelectionOwner) owner).activity.topicSpinner.setAdapter(aa5);

                ((TopicSelectionOwner) owner).activity.classSpinner.setEnabled(true);
                ((TopicSelectionOwner) owner).activity.sectionSpinner.setEnabled(true);
                ((TopicSelectionOwner) owner).activity.subjectSpinner.setEnabled(true);
                ((TopicSelectionOwner) owner).activity.lessonSpinner.setEnabled(true);
                ((TopicSelectionOwner) owner).activity.topicSpinner.setEnabled(true);
                ((TopicSelectionOwner) owner).activity.progressDialog.dismiss();
                break;

            // Names are collected in pendingItems, and only the class and section spinners are
            // touched on this screen.
            case 3:
                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.pendingItems.clear();
                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.pendingItems.add("Select One");
                if (((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.sectionList != null) {
                    for (int i = 0; i < ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.sectionList.size(); i++) {
                        ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.pendingItems.add(((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.sectionList.get(i).getSectionName());
                    }
                }

                // The closed view uses the app's own spinner_item layout, while the dropdown uses
                // the platform layout.
                ArrayAdapter<String> aa6 = new ArrayAdapter<>(((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity,
                        R.layout.spinner_item, ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.pendingItems);
                aa6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.sectionSpinner.setAdapter(aa6);

                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.classSpinner.setEnabled(true);
                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.sectionSpinner.setEnabled(true);
                ((SchoolGamesModuleActivity.SectionSelectionOwner) owner).activity.progressDialog.dismiss();
                break;
        }
    }
}
