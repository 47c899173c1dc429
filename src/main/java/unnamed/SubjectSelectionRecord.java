package unnamed;

/**
 * An hm_section_details row: a section the head master selected for a class. schoolTypeId and
 * mediumId fill the schoolType and medium columns, and subjectId, subjectName and subjectCode fill
 * sectionId, sectionName and sectionFlag.
 */
public class SubjectSelectionRecord {
    public String userId;
    public String schoolId;
    public String schoolTypeId;
    public String mediumId;
    public String classId;
    public String className;
    public String subjectId;
    public String subjectName;
    public String subjectCode;
}
