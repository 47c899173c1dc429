package unnamed;

/**
 * An hm_registration_saved_details row, written after the data entry of a school type and medium
 * is submitted. savedStatus fills the savedFlag column.
 */
public class HmRegistrationSavedDetailsRecord {
    public String schoolId;
    public String userId;
    public String schoolType;
    public String medium;
    public String classId;
    public String className;
    public String subjectId;
    public String subjectName;
    public String teacherId;
    public String teacherName;
    public String savedStatus;
}
