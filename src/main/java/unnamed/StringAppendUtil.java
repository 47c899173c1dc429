/*
 * Appends two strings separated by a single character to a StringBuilder, in that order.
 */
package unnamed;

public abstract class StringAppendUtil {

    public static void appendTriple(StringBuilder sb, String left, char mid, String right) {
        sb.append(left);
        sb.append(mid);
        sb.append(right);
    }
}
