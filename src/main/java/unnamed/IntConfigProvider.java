package unnamed;

import java.util.Objects;

/** Supplies a long configuration value narrowed to an int. */
public final class IntConfigProvider implements ValueProvider {
    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object get() {
        // Reads the shared flag source so that it is initialized first
        FlagSource source = FlagSources.current;
        // Throws NullPointerException if the registry yields null, before the value is read.
        Objects.requireNonNull((LongConfigs) ConfigRegistry.INSTANCE.get());
        long rawValue = ((Long) LongConfigs.VALUE.get()).longValue();
        // The narrowing cast keeps the low 32 bits, e.g. 4294967297L becomes 1.
        int numericValue = (int) rawValue;
        return numericValue;
    }
}
