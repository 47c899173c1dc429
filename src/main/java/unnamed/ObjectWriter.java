/*
 * Writes one object as JSON to a Writer, using a JsonWriter built from the registry's adapters,
 * factories, default adapter and lock flag. It then closes the JsonWriter and flushes the
 * underlying writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class ObjectWriter {
    public final TypeAdapterRegistry config;

    public ObjectWriter(TypeAdapterRegistry config) {
        this.config = config;
    }

    public void writeTo(Object object, Writer writer) throws IOException {
        JsonWriter jsonWriter =
                new JsonWriter(writer, config.typeAdapters, config.typeFactories, config.defaultAdapter, config.locked);
        jsonWriter.add(object, false);
        jsonWriter.close();
        jsonWriter.writer.flush();
    }
}
