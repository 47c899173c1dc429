/*
 * Builds the base object with the alternate default message when variant is 1, and with the
 * default one otherwise.
 */
package unnamed;

public final class ProviderDelegate extends com.google.android.gms.internal.measurement.j0 {
    public ProviderDelegate(int variant) {
        super(variant != 1 ? DefaultVariantMessage.getDefaultInstance() : AlternateVariantMessage.getDefaultInstance());
    }
}
