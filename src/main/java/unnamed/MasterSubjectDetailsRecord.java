package unnamed;

/**
 * A master_subject_details row: a subject the school teaches.
 */
public class MasterSubjectDetailsRecord {
    public String schoolId;
    public String userId;
    public String subjectId;
    public String subjectName;
}
