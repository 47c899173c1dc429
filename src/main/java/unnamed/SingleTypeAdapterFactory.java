/*
 * Hands out one adapter per factory. matchMode 0 matches only the exact raw type and returns the
 * adapter itself. Any other mode matches baseType and its subtypes and returns a
 * HierarchyTypeAdapter built from this factory and the requested type. Unmatched types get null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class<?> baseType;
    public final TypeAdapter adapter;
    public final int matchMode;


    public SingleTypeAdapterFactory(Class<?> baseType, TypeAdapter adapter, int matchMode) {
        this.matchMode = matchMode;
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        switch (matchMode) {
            case 0: {
                boolean matchesType = type.rawType == this.baseType;
                return matchesType ? adapter : null;
            }
            default: {
                Class<?> rawType = type.rawType;
                // For example, with baseType Number, Integer matches here but would not match in
                // mode 0.
                return this.baseType.isAssignableFrom(rawType)
                        ? new HierarchyTypeAdapter(this, rawType)
                        : null;
            }
        }
    }

    @Override
    public String toString() {
        switch (matchMode) {
            case 0:
                return "Factory[type=" + baseType.getName() + ",adapter=" + adapter + "]";
            default:
                return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
        }
    }
}
