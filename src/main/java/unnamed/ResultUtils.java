/*
 * Static helpers that reject a false argument check and wrap a Throwable as a ResultFailure.
 */
package unnamed;

public abstract class ResultUtils {

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static final Object createFailure(Throwable th) {
        return new ResultFailure(th);
    }
}
