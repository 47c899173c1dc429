/*
 * Holds the outcome of an asynchronous task, which is either a result or an exception and is set
 * once under lock. Listeners registered with addOnCompleteListener are queued with their executor.
 * They are flushed when the task completes, or straight after registration if it already has.
 * State is read and written inside the lock, while flushing happens after leaving it.
 */
package unnamed;

import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class PlayCoreTask<TResult extends Object> {
    public final Object lock = new Object();

    public final ListenerQueue<TResult> listeners = new ListenerQueue<TResult>(3);
    public boolean complete;

    public TResult result;
    public Exception exception;

    public final PlayCoreTask<TResult> addOnCompleteListener(Executor executor,
                                                             OnCompleteListener<TResult> listener) {
        listeners.add(new ExecutorCompleteListener<TResult>(executor, listener));
        // Delivers listeners added after completion. For a task still running, the flush in
        // setResult or setException reaches them instead.
        notifyIfComplete();
        return this;
    }

    public final TResult getResult() {
        synchronized (lock) {
            // Reading before completion is a caller error. A stored exception is rethrown wrapped
            // rather than returning a null result.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            } else if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // A second completion throws, so a finished task cannot switch between result and
            // exception.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        // Flushed outside the lock so listener code does not run while the lock is held.
        listeners.flush(this);
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        listeners.flush(this);
    }

    public final void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
