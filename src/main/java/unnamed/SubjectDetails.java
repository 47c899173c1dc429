package unnamed;

/**
 * An hm_teacher_details row: a teacher the head master selected for a subject of a class. period
 * fills className, draftLabel and draftTag fill subjectId and subjectName, and subjectId,
 * subjectName and subjectCode fill teacherId, teacherName and teacherFlag.
 */
public class SubjectDetails {
    public String userId;
    public String schoolId;
    public String schoolType;
    public String medium;
    public String classId;
    public String period;
    public String draftLabel;
    public String draftTag;
    public String subjectId;
    public String subjectName;
    public String subjectCode;
}
