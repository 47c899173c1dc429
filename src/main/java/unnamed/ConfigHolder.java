/*
 * Holds one static SizedPool, created with 7, shared by all callers.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final SizedPool defaultPool = new SizedPool(7);
}
