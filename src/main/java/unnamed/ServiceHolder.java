/*
 * Holds one ServiceDelegate, set once in the constructor and never changed.
 */
package unnamed;

public class ServiceHolder {

    public final ServiceDelegate delegate;

    public ServiceHolder(ServiceDelegate delegate) {
        this.delegate = delegate;
    }
}
