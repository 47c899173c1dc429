package unnamed;

import android.content.SharedPreferences;

/**
 * The signed-in user's session, held in static fields for every screen. The screens fill it from the
 * "SIMS_AP" preferences that the login stored; each field starts as "" so string tests never see
 * null.
 */
public class SessionData {
    public static SharedPreferences.Editor editor;

    public static String userId = "";
    public static String appVersion = "";
    public static String sessionId = "";
    public static String udiseCode = "";
    public static String schoolName = "";
    public static String schoolType = "";
    public static String teacherName = "";
    public static String roleId = "";
    public static String isHM = "";
    public static String existingPCMembersCount = "";
    public static String flag = "";
    public static String mediumId = "";
    public static String classId = "";
    public static String subjectId = "";
    public static String lessonId = "";
    public static String periodId = "";
    public static String selectedMediumId = "";
    public static String selectedMediumName = "";
    public static String selectedSchoolTypeId = "";
    public static String selectedSchoolTypeName = "";
    public static String selectedClassId = "";
    public static String selectedClassName = "";
    public static String selectedSubjectId = "";
    public static String bmiStatus = "";
    public static String petHeight = "";
    public static String petWeight = "";
    public static String mobileNumberSignup = "";
    public static String isMobileNumberEditable = "";
}
