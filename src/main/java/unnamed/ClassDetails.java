/*
 * Plain holder of a school class record's string fields, with no behaviour beyond toString, which
 * labels the output HMClassDetails and always prints _id as 0.
 */
package unnamed;

public class ClassDetails {

    public String className;
    public String classFlag;
    public String classId, medium, schoolId, schoolType, userId;

    @Override
    public String toString() {
        return "HMClassDetails{" +
                "_id=" + 0 +
                ", schoolId='" + schoolId + '\'' +
                ", userId='" + userId + '\'' +
                ", schoolType='" + schoolType + '\'' +
                ", medium='" + medium + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", classFlag='" + classFlag + '\'' +
                '}';
    }
}
