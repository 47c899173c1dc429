/*
 * Writes Android log messages under a fixed tag, with an optional bracketed prefix, and formats
 * arguments with Locale.US only when some are passed. The constructor builds the prefix and probes
 * Log.isLoggable once, so later changes to the tag's level are not seen. Debug output checks that
 * cached level; error output does not.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int logLevel;

    public TaggedLogger(String tag, String... prefixParts) {
        this.tag = tag;
        int length = prefixParts.length;
        String prefix = "";
        if (length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            int i = 0;
            while (i < length) {
                String part = prefixParts[i];
                // The check tests the builder length, not the index, so an empty first part adds
                // no comma: parts a and b give "[a,b] ", but an empty part followed by b gives
                // "[b] ".
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(part);
                i++;
            }
            prefix = sb.append("] ").toString();
        }
        this.prefix = prefix;
        // Lowest level from VERBOSE (2) to ASSERT (7) that is loggable for the tag, 8 if none.
        int level = 2;
        while (level <= 7 && !Log.isLoggable(this.tag, level)) {
            level++;
        }
        this.logLevel = level;
    }

    public void logDebug(String format, Object... args) {
        // Debug output needs logLevel at or below DEBUG (3); with the usual INFO default, the
        // constructor stores 4, and this skips formatting as well.
        if (this.logLevel <= 3) {
            String message = format;
            // With no arguments, the text is logged unchanged, so a stray % in it is never treated
            // as a format specifier.
            if (args.length > 0) {
                message = String.format(Locale.US, format, args);
            }
            Log.d(this.tag, this.prefix.concat(message));
        }
    }

    /**
     * Always logs, whatever logLevel holds.
     */
    public void logError(String format, Object... args) {
        String message = format;
        if (args.length > 0) {
            message = String.format(Locale.US, format, args);
        }
        Log.e(this.tag, this.prefix.concat(message));
    }
}
