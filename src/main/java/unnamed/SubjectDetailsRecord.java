package unnamed;

/**
 * A subject_details row: one topic of a lesson of a subject in a class, with the periods and
 * teaching activities planned for it.
 */
public class SubjectDetailsRecord {
    public String user_id;
    public String school_id;
    public String medium_id;
    public String class_id;
    public String subject_id;
    public String subject_name;
    public String lesson_id;
    public String lesson_name;
    public String topic_id;
    public String topic_name;
    public String required_periods;
    public String class_room_teaching;
    public String assignment;
    public String assessment;
    public String project_review;
    public String exposure_visit_field;
    public String digital_content;
    public String lab;
    public String revision;
}
