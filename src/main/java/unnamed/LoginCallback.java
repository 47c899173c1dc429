/*
 * Turns the server's answer to a login request into the next screen. onResponse reads the
 * ServiceResponse body and branches on its response code. On "200" it writes the session into the
 * "SIMS_AP" preferences, reads the user and school back from them, and hands both, with the
 * response, to saveMasterData inside an ActivityTask whose onPostExecute closes the progress
 * dialog and starts the dashboard. Every other path, onFailure included, also closes the
 * LoginActivity's progressDialog before showing a dialog, so that field must be set before the
 * call is enqueued. saveMasterData is static and writes to whatever database it is given,
 * rebuilding each master table from one list of the response.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.beans.ClassDetailsMaster;
import com.ap.sas.schoolactivities.beans.GAME_DATA;
import com.ap.sas.schoolactivities.beans.LessonDetails;
import com.ap.sas.schoolactivities.beans.MediumData;
import com.ap.sas.schoolactivities.beans.Periods;
import com.ap.sas.schoolactivities.beans.SchoolTypeDetails;
import com.ap.sas.schoolactivities.beans.SectionDataMaster;
import com.ap.sas.schoolactivities.beans.SectionDetails;
import com.ap.sas.schoolactivities.beans.ServiceResponse;
import com.ap.sas.schoolactivities.beans.SubjectsResponseData;
import com.ap.sas.schoolactivities.beans.TeacherDetails;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the login request. On "200" the session goes into the "SIMS_AP" preferences
 * (the dashboard loads it into SessionData), the master data of the response replaces the Room
 * tables (off the main thread), and the dashboard opens. "202" shows the update dialog, "205" sends
 * the user back to login, any other answer shows the server's message.
 */
public class LoginCallback implements Callback {
    /**
     * The login screen that enqueued the call; its progressDialog, userNameText, appVersion and
     * database are all read through this field.
     */
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Retrofit calls onFailure when no HTTP answer arrived or the body could not be converted,
        // so there is no server message to show and a fixed text is used.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Login failed due to server error. Please try again....", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit gives a null body for a non-2xx HTTP status, so such an answer fails every
        // check below and ends in the last, generic branch.
        final ServiceResponse serviceResponse = (ServiceResponse) response.body();
        // Codes are compared as strings in this order. Each branch repeats the null checks because
        // the body or its code may be missing. A body with a null code skips the three code
        // branches and reaches the message branch.
        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode().equalsIgnoreCase("200")) {
            SharedPreferences preferences = activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // The user id is the name typed on the login screen, not a value taken from the
            // response.
            editor.putString("userId", activity.userNameText);
            editor.putString("teacherName", serviceResponse.getTeacherName());
            editor.putString("userType", serviceResponse.getUserType());
            editor.putString("districtName", serviceResponse.getDistrictName());
            editor.putString("mandalName", serviceResponse.getMandalName());
            editor.putString("schoolName", serviceResponse.getSchoolName());
            // The response's school id is stored under "UDISECode", the key read back as schoolId
            // below.
            editor.putString("UDISECode", serviceResponse.getSchoolId());
            editor.putString("sessionId", serviceResponse.getSessionId());
            editor.putString("schoolType", serviceResponse.getSchoolType());
            editor.putString("districtId", serviceResponse.getDistrictId());
            editor.putString("mandalId", serviceResponse.getMandalId());
            // Every value is stored as the string the server sent; isHM, roleId and the counts are
            // not parsed here.
            editor.putString("isHM", serviceResponse.getIsHeadMaster());
            editor.putString("roleId", serviceResponse.getRoleId());
            // The stored version is the app's own, taken from the activity, not from the server.
            editor.putString("version", activity.appVersion);
            editor.putString("bmi_status", serviceResponse.getBmiStatus());
            editor.putString("pet_height", serviceResponse.getPetHeight());
            editor.putString("pet_weight", serviceResponse.getPetWeight());
            editor.putString("existingPCMembersCount", serviceResponse.getExistingPCMemberCount());
            // commit writes synchronously and returns only when done, so the session is stored
            // before the reads below and before the dashboard starts. putString with a null value
            // removes the key, which is how a null school id from the server becomes the ""
            // default.
            editor.commit();

            // The dashboard loads the session from "SIMS_AP" into SessionData; the master rows take
            // the user and school as stored there, a missing one as "".
            final String userId = preferences.getString("userId", "");
            // Read back from the preferences just committed rather than from the response, so the
            // rows get exactly what the session holds.
            final String schoolId = preferences.getString("UDISECode", "");
            // Copied into a final local so the anonymous task can reach the database without going
            // through the activity.
            final SIMSDB database = activity.database;
            new ActivityTask(activity) {
                @Override
                public void doInBackground() {
                    // Runs every table rewrite as the task's doInBackground step.
                    saveMasterData(database, serviceResponse, userId, schoolId);
                }

                @Override
                public void onPostExecute() {
                    // Closing the dialog here rather than before execute() keeps it up while the
                    // tables are written.
                    LoginCallback.this.activity.progressDialog.dismiss();
                    activity.startActivity(new Intent(activity, DashboardActivity.class));
                }
            }.execute();
        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode().equalsIgnoreCase("202")) {
            activity.progressDialog.dismiss();
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), serviceResponse.getResponseMessage());
        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode().equalsIgnoreCase("205")) {
            activity.progressDialog.dismiss();
            // setCancelable(false) stops back presses and outside touches from closing the dialog,
            // so Ok, handled by DialogClickListener with this callback, is the only way on.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(serviceResponse.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (serviceResponse != null && serviceResponse.getResponseMessage() != null) {
            // Any other code that carries a message, for example "500" with a text, shows that
            // text. A body with a null code but a message also lands here.
            activity.progressDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), serviceResponse.getResponseMessage(), false);
        } else {
            activity.progressDialog.dismiss();
            // Reached when the body is null, or has no known code and no message.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Login failed. Please try again....", false);
        }
    }

    /**
     * Replaces each master table with the list of the same name in the login response (a missing list
     * empties its table). Rows carry the signed-in user and the school's UDISE code, as the screens read them.
     */
    public static void saveMasterData(SIMSDB database, ServiceResponse res, String userId, String schoolId) {
        // Each block below builds a full list first and then hands it to a single replaceAll call,
        // so a table is cleared and refilled in one call rather than row by row.
        List<SubjectDetailsRecord> subjects = new ArrayList<>();
        if (res.getLessonDetails() != null) {
            for (LessonDetails item : res.getLessonDetails()) {
                SubjectDetailsRecord record = new SubjectDetailsRecord();
                record.user_id = userId;
                record.school_id = schoolId;
                record.medium_id = item.getMediumId();
                record.class_id = item.getClassId();
                record.subject_id = item.getSubjectId();
                record.subject_name = item.getSubjectName();
                record.lesson_id = item.getLessonId();
                record.lesson_name = item.getLessonName();
                record.topic_id = item.getTopicId();
                record.topic_name = item.getTopicName();
                record.required_periods = item.getRequiredPeriods();
                record.class_room_teaching = item.getClassRoomTeaching();
                record.assignment = item.getAssignment();
                record.assessment = item.getAssessment();
                record.project_review = item.getProject_review();
                record.exposure_visit_field = item.getExposure_visit_field();
                record.digital_content = item.getDigitalContent();
                record.lab = item.getLab();
                record.revision = item.getRevision();
                subjects.add(record);
            }
        }
        // Lesson rows carry both user and school. saveMasterData opens no transaction around these
        // calls, so if a later call throws, this method does not roll back the tables already
        // written.
        database.getSubjectDetailsDao().replaceAll(subjects);

        // Class-section rows carry the user id only; no school id is set on them.
        List<ClassDetailsRecord> classSections = new ArrayList<>();
        if (res.getSectionDetails() != null) {
            for (SectionDetails item : res.getSectionDetails()) {
                ClassDetailsRecord record = new ClassDetailsRecord();
                record.user_id = userId;
                record.medium_id = item.getMediumId();
                record.medium_name = item.getMediumName();
                record.class_id = item.getClassId();
                record.class_name = item.getClassName();
                record.section_id = item.getSectionId();
                record.section_name = item.getSectionName();
                classSections.add(record);
            }
        }
        database.getClassDetailsDao().replaceAll(classSections);

        // Periods, mediums and school types carry neither a user id nor a school id.
        List<PeriodDetailsRecord> periods = new ArrayList<>();
        if (res.getPeriods() != null) {
            for (Periods item : res.getPeriods()) {
                PeriodDetailsRecord record = new PeriodDetailsRecord();
                // periodId is filled from the period's name, not from an id field.
                record.periodId = item.getPeriodName();
                record.periodTime = item.getPeriodTime();
                periods.add(record);
            }
        }
        database.getPeriodDetailsDao().replaceAll(periods);

        List<MediumDetailsRecord> mediums = new ArrayList<>();
        if (res.getMediums() != null) {
            for (MediumData item : res.getMediums()) {
                MediumDetailsRecord record = new MediumDetailsRecord();
                record.medium_id = item.getMediumId();
                record.medium_name = item.getMediumName();
                mediums.add(record);
            }
        }
        database.getMediumDetailsDao().replaceAll(mediums);

        List<SchoolTypeRecord> schoolTypes = new ArrayList<>();
        if (res.getSchoolTypes() != null) {
            for (SchoolTypeDetails item : res.getSchoolTypes()) {
                SchoolTypeRecord record = new SchoolTypeRecord();
                record.school_type_id = item.getSchoolTypeId();
                record.school_type_name = item.getSchoolType();
                schoolTypes.add(record);
            }
        }
        // School types go through getSubjectDao(), the same DAO that stores masterSubjects further
        // down, using its replaceSchoolTypes.
        database.getSubjectDao().replaceSchoolTypes(schoolTypes);

        // Classes, sections, subjects and teachers carry schoolId and userId, the columns that the
        // getClasses, getSections and getTeachers queries filter on.
        List<MasterClassDetailsRecord> classes = new ArrayList<>();
        if (res.getClasses() != null) {
            for (ClassDetailsMaster item : res.getClasses()) {
                MasterClassDetailsRecord record = new MasterClassDetailsRecord();
                record.schoolId = schoolId;
                record.userId = userId;
                record.classId = item.getClassId();
                record.className = item.getClassName();
                classes.add(record);
            }
        }
        database.getClassDao().replaceAll(classes);

        List<MasterSectionDetailsRecord> sections = new ArrayList<>();
        if (res.getSections() != null) {
            for (SectionDataMaster item : res.getSections()) {
                MasterSectionDetailsRecord record = new MasterSectionDetailsRecord();
                record.schoolId = schoolId;
                record.userId = userId;
                record.sectionId = item.getSectionId();
                record.sectionName = item.getSectionName();
                sections.add(record);
            }
        }
        database.getSectionDao().replaceAll(sections);

        List<MasterSubjectDetailsRecord> masterSubjects = new ArrayList<>();
        if (res.getSubjects() != null) {
            for (SubjectsResponseData item : res.getSubjects()) {
                MasterSubjectDetailsRecord record = new MasterSubjectDetailsRecord();
                record.schoolId = schoolId;
                record.userId = userId;
                record.subjectId = item.getSubjectId();
                record.subjectName = item.getSubjectName();
                masterSubjects.add(record);
            }
        }
        database.getSubjectDao().replaceAll(masterSubjects);

        List<MasterTeacherDetailsRecord> teachers = new ArrayList<>();
        if (res.getTeachers() != null) {
            for (TeacherDetails item : res.getTeachers()) {
                MasterTeacherDetailsRecord record = new MasterTeacherDetailsRecord();
                record.schoolId = schoolId;
                record.userId = userId;
                record.teacherId = item.getTeacherId();
                record.teacherName = item.getTeacherName();
                teachers.add(record);
            }
        }
        database.getMasterTeacherDao().replaceAll(teachers);

        List<GameDetailsRecord> games = new ArrayList<>();
        if (res.getGamesList() != null) {
            for (GAME_DATA item : res.getGamesList()) {
                GameDetailsRecord record = new GameDetailsRecord();
                record.user_id = userId;
                record.school_id = schoolId;
                record.game_id = item.getGameId();
                record.game_name = item.getGameName();
                record.persons_allowed = item.getPersonsAllowed();
                record.game_type = item.getGameType();
                games.add(record);
            }
        }
        // Games are written last; like the lesson rows, they carry both user_id and school_id.
        database.GameDao().replaceAll(games);
    }
}
