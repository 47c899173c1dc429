/*
 * Holds a parameter map that is either empty and mutable, or an unmodifiable copy of a builder's
 * values.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ParameterStore {

    public final Map parameters;

    public ParameterStore() {
        this.parameters = new HashMap();
    }

    public ParameterStore(final ParameterStoreBuilder singletons) {
        // Copying into a new HashMap first means later changes to the builder's map do not reach
        // this store.
        this.parameters = Collections.unmodifiableMap((Map<?, ?>) new HashMap((Map<?, ?>) singletons.values));
    }
}
