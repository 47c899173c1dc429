package unnamed;

/**
 * An hm_subject_details row: a subject the head master keeps for a class. mediumId fills the
 * medium column.
 */
public class HmSubjectDetailsRecord {
    public String schoolId;
    public String userId;
    public String schoolType;
    public String mediumId;
    public String classId;
    public String className;
    public String subjectId;
    public String subjectName;
}
