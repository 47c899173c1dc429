package unnamed;

import java.util.Objects;

/** Supplies the current value of a boolean configuration flag. */
public final class ToggleFlagProvider implements ValueProvider {
    public static final ToggleFlagProvider INSTANCE = new ToggleFlagProvider();

    @Override
    public final Object get() {
        // Reads the shared flag source so that it is initialized first
        FlagSource source = FlagSources.current;
        // Throws NullPointerException if the catalog yields null, before the flag is read.
        Objects.requireNonNull((BooleanConfigs) ConfigCatalog.INSTANCE.get());
        boolean enabled = ((Boolean) BooleanConfigs.FLAG.get()).booleanValue();
        return enabled;
    }
}
