/*
 * Single-method callback interface that is handed one Outcome value.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Outcome result);
}
