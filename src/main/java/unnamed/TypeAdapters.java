/*
 * Holds shared static factories, each tying one JVM class, or a primitive and its boxed class, to
 * an adapter instance. Fields are initialized in source order: the two field initializers first,
 * then the static block. The static block builds the adapters and wraps most of them through
 * newFactory or newFactoryWithPrimitive. The same adapter classes are reused with different
 * constructor arguments for different types, so the argument and the class together pick the
 * instance.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {

    /**
     * Built before the static block runs, since field initializers and static blocks execute in
     * textual order.
     */
    public static final TypeAdapterFactory CLASS_FACTORY = newFactory(Class.class, new NumberClassAdapter(1).a());

    public static final TypeAdapterFactory BIT_SET_FACTORY = newFactory(BitSet.class, new IntBitSetAdapter(3).a());

    /**
     * Kept as a bare adapter rather than a factory; it is assigned in the static block below.
     */
    public static final com.google.gson.d ALTERNATE_ADAPTER;

    public static final TypeAdapterFactory BOOLEAN_FACTORY;

    public static final TypeAdapterFactory BYTE_FACTORY;

    public static final TypeAdapterFactory SHORT_FACTORY;

    public static final TypeAdapterFactory INTEGER_FACTORY;

    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY;

    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;

    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;

    public static final com.google.gson.d BYTE_ADAPTER;

    public static final com.google.gson.d SHORT_ADAPTER;

    public static final com.google.gson.d INTEGER_ADAPTER;

    public static final TypeAdapterFactory NUMBER_FACTORY;

    public static final TypeAdapterFactory CHARACTER_FACTORY;

    public static final com.google.gson.d CHARACTER_ADAPTER;
    public static final com.google.gson.d INTEGER_ADAPTER_WRAPPER;
    public static final TypeAdapterFactory STRING_FACTORY;
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY;
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY;
    public static final TypeAdapterFactory URL_FACTORY;
    public static final TypeAdapterFactory URI_FACTORY;
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY;
    public static final TypeAdapterFactory UUID_FACTORY;
    public static final TypeAdapterFactory CURRENCY_FACTORY;
    public static final TypeAdapterFactory ENUM_FACTORY;
    public static final TypeAdapterFactory CALENDAR_FACTORY;
    public static final TypeAdapterFactory LOCALE_FACTORY;
    public static final com.google.gson.d JSON_ELEMENT_ADAPTER;
    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY;
    public static final TypeAdapterFactory ENUM_ADAPTER;

    static {
            CharBooleanAdapter booleanAdapter = new CharBooleanAdapter(2);
            ALTERNATE_ADAPTER = new StringUrlAdapter(4);
            // Each of these pairs a primitive class with its boxed class and shares a single
            // adapter instance between the two.
            BOOLEAN_FACTORY = newFactoryWithPrimitive(Boolean.TYPE, Boolean.class, booleanAdapter);
            BYTE_FACTORY = newFactoryWithPrimitive(Byte.TYPE, Byte.class, new ByteLocaleAdapter(4));
            SHORT_FACTORY = newFactoryWithPrimitive(Short.TYPE, Short.class, new ShortAddressAdapter(4));
            INTEGER_FACTORY = newFactoryWithPrimitive(Integer.TYPE, Integer.class, new IntBitSetAdapter(4));
            ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, new NumberClassAdapter(3).a());
            ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, new CharBooleanAdapter(3).a());
            ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, new StringUrlAdapter(0).a());
            BYTE_ADAPTER = new ByteLocaleAdapter(0);
            SHORT_ADAPTER = new ShortAddressAdapter(0);
            INTEGER_ADAPTER = new IntBitSetAdapter(0);
            NUMBER_FACTORY = newFactory(Number.class, new NumberClassAdapter(0));
            CHARACTER_FACTORY = newFactoryWithPrimitive(Character.TYPE, Character.class, new CharBooleanAdapter(0));
            StringUrlAdapter stringAdapter = new StringUrlAdapter(1);
            CHARACTER_ADAPTER = new ByteLocaleAdapter(1);
            INTEGER_ADAPTER_WRAPPER = new ShortAddressAdapter(1);
            STRING_FACTORY = newFactory(String.class, stringAdapter);
            STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, new IntBitSetAdapter(1));
            STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, new CharBooleanAdapter(1));
            URL_FACTORY = newFactory(URL.class, new StringUrlAdapter(2));
            URI_FACTORY = newFactory(URI.class, new ByteLocaleAdapter(2));
            // The InetAddress and JsonNode factories are built directly with a final argument of
            // 1, whereas newFactory always passes 0.
            INET_ADDRESS_FACTORY = new SingleTypeFactory(InetAddress.class, new ShortAddressAdapter(2), 1);
            UUID_FACTORY = newFactory(UUID.class, new IntBitSetAdapter(2));
            CURRENCY_FACTORY = newFactory(Currency.class, new NumberClassAdapter(2).a());
            // ENUM_FACTORY and ENUM_ADAPTER are built without any fixed class, unlike the other
            // factories here.
            ENUM_FACTORY = new EnumTypeFactory(1);
            // Calendar and GregorianCalendar share one factory, built with a final argument of 1
            // rather than the 0 passed by newFactoryWithPrimitive.
            CALENDAR_FACTORY = new TypePairFactory(Calendar.class, GregorianCalendar.class, new StringUrlAdapter(3), 1);
            LOCALE_FACTORY = newFactory(Locale.class, new ByteLocaleAdapter(3));
            // Assigned before JSON_ELEMENT_FACTORY because that factory takes this adapter;
            // swapping the two lines would pass null.
            JSON_ELEMENT_ADAPTER = new ShortAddressAdapter(3);
            JSON_ELEMENT_FACTORY = new SingleTypeFactory(JsonNode.class, JSON_ELEMENT_ADAPTER, 1);
            ENUM_ADAPTER = new EnumAdapterFactory(1);
    }

    /**
     * Builds a factory for exactly one class as a SingleTypeFactory with a final argument of 0.
     */
    public static TypeAdapterFactory newFactory(final Class type, final com.google.gson.d typeAdapter) {
        return new SingleTypeFactory(type, typeAdapter, 0);
    }

    /**
     * Builds a factory covering two classes, used here for a primitive type and its boxed class,
     * as a TypePairFactory with a final argument of 0.
     */
    public static TypeAdapterFactory newFactoryWithPrimitive(final Class primitiveType, final Class boxedType, final com.google.gson.d typeAdapter) {
        return new TypePairFactory(primitiveType, boxedType, typeAdapter, 0);
    }
}
