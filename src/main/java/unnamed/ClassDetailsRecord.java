package unnamed;

/**
 * A class_details row: one section of a class in one medium, for one user.
 */
public class ClassDetailsRecord {
    public String user_id;
    public String medium_id;
    public String medium_name;
    public String class_id;
    public String class_name;
    public String section_id;
    public String section_name;
}
