package unnamed;

public abstract class MapFieldSchemas {

    public static final MapSchema LITE;
    public static final MapSchema FULL;

    static {
        // Stays null when the full protobuf runtime is not available
        MapSchema full = null;
        try {
            full = (MapSchema)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ex) {}
        FULL = full;
        LITE = new MapSchema();
    }
}
