/*
 * Runs an argument check on the payload and then throws NullPointerException whenever that check
 * returns.
 */
package unnamed;

import java.util.Objects;

public final class NullThrower {
    public final void rejectAndThrow(Object payload) {
        ArgumentChecks.check(payload);
        Objects.requireNonNull(null);
        throw null;
    }
}
