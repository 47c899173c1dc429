package unnamed;

/**
 * A school_types row.
 */
public class SchoolTypeRecord {
    public String school_type_id;
    public String school_type_name;
}
