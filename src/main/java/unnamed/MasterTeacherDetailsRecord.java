package unnamed;

/**
 * A master_teacher_details row: a teacher of the school.
 */
public class MasterTeacherDetailsRecord {
    public String schoolId;
    public String userId;
    public String teacherId;
    public String teacherName;
}
