package unnamed;

/**
 * Holds references to the schema implementations that we know about.
 */
public abstract class SchemaHolder {

  /**
   * Schema for the full runtime, or null when it cannot be created.
   */
  public static final InstanceSchema fullSchema = loadSchemaForFullRuntime();

  /**
   * Default schema, always available.
   */
  public static final InstanceSchema liteSchema = new InstanceSchema();

  /**
   * Any exception, including a missing class, is swallowed, which leaves fullSchema null.
   */
  private static InstanceSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
