/*
 * A single shared Provider instance with no state of its own.
 */
package unnamed;

public final class SharedInstance implements Provider {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
