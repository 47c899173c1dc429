/*
 * Joins the three strings in order; a null part appears as the text "null".
 */
package unnamed;

/**
 * String joining helper.
 */
public class StringUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
