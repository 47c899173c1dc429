package unnamed;

/**
 * Joins a directory and a file name in the given builder.
 */
public class PathBuilder {
    public static String build(StringBuilder builder, String directory, String name) {
        return builder.append(directory).append(name).toString();
    }
}
