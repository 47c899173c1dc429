/*
 * Builds a Gson TypeAdapter for Map types and returns null for any other raw type. It works out
 * the key and value types: String for both when the type is Properties, the type arguments of the
 * resolved Map supertype when it is parameterized, and Object for both otherwise. It then fetches
 * adapters for both, using a built-in adapter for boolean keys, and hands them to MapAdapter
 * together with this factory and a constructor from constructorProvider.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Properties;

public final class MapAdapterFactory implements AdapterFactory {
    public final ConstructorProvider constructorProvider;
    public final boolean complexMapKeySerialization;

    public MapAdapterFactory(ConstructorProvider constructorProvider, boolean z) {
        this.constructorProvider = constructorProvider;
        this.complexMapKeySerialization = z;
    }

    @Override // unnamed.AdapterFactory
    public com.google.gson.TypeAdapter create(com.google.gson.Gson gson, TypeKey typeKey) {
        Type type = typeKey.type;
        if (!Map.class.isAssignableFrom(typeKey.rawType)) {
            return null;
        }
        Class<?> clsE = TypeUtils.rawType(type);
        Type[] typeArr = new Type[2];
        if (type == Properties.class) {
            typeArr[0] = String.class;
            typeArr[1] = String.class;
        } else {
            Type typeF = TypeUtils.supertype(type, clsE, Map.class);
            if (typeF instanceof ParameterizedType) {
                typeArr = ((ParameterizedType) typeF).getActualTypeArguments();
            } else {
                typeArr[0] = Object.class;
                typeArr[1] = Object.class;
            }
        }
        Type type3 = typeArr[0];
        // Boolean keys use a dedicated key adapter.
        com.google.gson.TypeAdapter keyAdapter = (type3 == Boolean.TYPE || type3 == Boolean.class) ? BuiltinAdapters.BOOLEAN_KEY_ADAPTER : gson.getAdapter(new TypeKey(type3));
        Type type4 = typeArr[1];
        return new MapAdapter(this, gson, typeArr[0], keyAdapter, type4, gson.getAdapter(new TypeKey(type4)), this.constructorProvider.get(typeKey));
    }
}
