/*
 * Future that is already finished with a failure: its get() never blocks and always throws an
 * ExecutionException that wraps the stored cause.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public class FailedFuture
extends FutureBase {
    public final Throwable cause;

    public FailedFuture(Throwable th) {
        this.cause = th;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(this.cause);
    }

    @Override
    public String toString() {
        // Adds the status and the cause's own string form to the base description.
        return super.toString() + "[status=FAILURE, cause=[" + this.cause + "]]";
    }
}
