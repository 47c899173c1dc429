/*
 * Builder seeded with ProtoFactory's default instance, adding no setters of its own.
 */
package unnamed;

public final class DefaultBuilder
extends com.google.android.gms.internal.measurement.j0 {
    public DefaultBuilder() {
        super(ProtoFactory.getDefaultInstance());
    }
}
