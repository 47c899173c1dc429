package unnamed;

import java.util.Objects;

/** Supplies the current value of a boolean configuration flag. */
public final class ConfigFlagProvider implements ValueProvider {
    public static final ConfigFlagProvider INSTANCE = new ConfigFlagProvider();

    @Override
    public final Object get() {
        // Reads the shared flag source so that it is initialized first
        FlagSource source = FlagSources.current;
        // Throws NullPointerException if the supplier yields null, before the flag is read.
        Objects.requireNonNull((ConfigFlagsImpl) (ConfigFlags) ConfigHolder.INSTANCE.supplier.get());
        boolean enabled = ((Boolean) ConfigFlagsImpl.FLAG.get()).booleanValue();
        return enabled;
    }
}
