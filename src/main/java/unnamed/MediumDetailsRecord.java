package unnamed;

/**
 * A medium_details row: a medium of instruction.
 */
public class MediumDetailsRecord {
    public String medium_id;
    public String medium_name;
}
