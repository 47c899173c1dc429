/*
 * Single-method listener that receives a CompletionCause when an operation finishes.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete(CompletionCause compleationCause);
}
