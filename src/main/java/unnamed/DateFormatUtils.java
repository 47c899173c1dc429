/*
 * Returns the present moment as text in the given format's pattern and zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the current time.
 */
public class DateFormatUtils {
    public static String format(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
