/*
 * Keeps two maps keyed by class, one for adapters registered by callers and one for built-in
 * factories, and holds each class in at most one of them.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TypeAdapterRegistry implements TypeAdapterFactoryRegistry {
    public static final DateTypeAdapter DATE_FACTORY = new DateTypeAdapter(null);

    public final Map typeAdapters = new HashMap();
    public final Map typeFactories = new HashMap();
    public Encoder defaultAdapter = ObjectConstructor.DEFAULT;
    public boolean locked = false;

    public TypeAdapterRegistry() {
        // Built-in entries for String, Boolean and Date; each removal keeps the one-map rule, even
        // though the adapter map is still empty here.
        this.typeFactories.put(String.class, StringTypeAdapter.INSTANCE);
        this.typeAdapters.remove(String.class);
        this.typeFactories.put(Boolean.class, BooleanTypeAdapter.INSTANCE);
        this.typeAdapters.remove(Boolean.class);
        this.typeFactories.put(Date.class, TypeAdapterRegistry.DATE_FACTORY);
        this.typeAdapters.remove(Date.class);
    }

    @Override
    public final TypeAdapterFactoryRegistry registerTypeAdapter(final Class type, final Encoder runtimeTypeAdapter) {
        // A caller's adapter replaces any built-in factory for the same class; returning this
        // allows chained calls.
        this.typeAdapters.put(type, runtimeTypeAdapter);
        this.typeFactories.remove(type);
        return this;
    }
}
