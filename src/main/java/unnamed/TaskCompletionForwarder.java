/*
 * Copies a finished task's outcome onto a DeferredTaskSource: on success its result goes to
 * setResult, otherwise its exception goes to setException. The mode stored by the constructor only
 * selects a switch branch. a always returns null after forwarding.
 */
package unnamed;

import java.util.Objects;

/**
 * Forwards the outcome of a finished task, its result or its exception, to a task source.
 */
public final class TaskCompletionForwarder implements com.google.android.gms.tasks.a {

    public final DeferredTaskSource taskCompletionSource;
    public final int mode;

    public TaskCompletionForwarder(DeferredTaskSource taskCompletionSource, int n) {
        this.mode = n;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final Object a(DeferredTask task) {
        // Every mode forwards the outcome the same way.
        switch(this.mode) {
            default:
                DeferredTaskSource taskCompletionSource = this.taskCompletionSource;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else {
                    Exception exc = task.getException();
                    // A failed task must carry an exception; a null one throws
                    // NullPointerException here and the source is left unset.
                    Objects.requireNonNull(exc);
                    taskCompletionSource.setException(exc);
                }
                break;
            case 0:
                DeferredTaskSource taskCompletionSource2 = this.taskCompletionSource;
                if (task.isSuccessful()) {
                    taskCompletionSource2.setResult(task.getResult());
                } else {
                    Exception exc = task.getException();
                    Objects.requireNonNull(exc);
                    taskCompletionSource2.setException(exc);
                }
                break;
        }
        return null;
    }
}
