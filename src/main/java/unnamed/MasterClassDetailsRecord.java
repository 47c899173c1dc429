package unnamed;

/**
 * A master_class_details row: a class the school has.
 */
public class MasterClassDetailsRecord {
    public String schoolId;
    public String userId;
    public String classId;
    public String className;
}
