package unnamed;

/**
 * A master_section_details row: a section name the school uses.
 */
public class MasterSectionDetailsRecord {
    public String schoolId;
    public String userId;
    public String sectionId;
    public String sectionName;
}
