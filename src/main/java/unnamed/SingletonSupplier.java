/*
 * Exposes a shared INSTANCE whose get() delegates to the supplier that SupplierUtils.memoize
 * returned for a d0 wrapped around a new ConfigImpl. The result is cast to Config.
 */
package unnamed;

/**
 * Shared supplier that hands out the values of its delegate.
 */
public final class SingletonSupplier implements ValueSupplier {

  public static final SingletonSupplier INSTANCE = new SingletonSupplier();
  public final ValueSupplier delegate;

  public SingletonSupplier() {
    ConfigImpl instance = new ConfigImpl();
    com.google.android.gms.internal.measurement.d0 v2Instance =
        new com.google.android.gms.internal.measurement.d0(instance);
    ValueSupplier memoize = SupplierUtils.memoize(v2Instance);
    this.delegate = memoize;
  }

  @Override
  public final Object get() {
    return (Config) this.delegate.get();
  }
}
