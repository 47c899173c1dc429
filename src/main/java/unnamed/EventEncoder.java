/*
 * Writes a LogEvent into an encoder context as five named fields. The timestamp goes through the
 * context's e call, while type, app, device and log go through its f call, all read from the
 * AutoValue_LogEvent fields. INSTANCE is the shared encoder and holds no state.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements Encoder {
    public static final FieldDescriptor TIMESTAMP_DESCRIPTOR = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_DESCRIPTOR = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_DESCRIPTOR = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_DESCRIPTOR = FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_DESCRIPTOR = FieldDescriptor.of("log");
    public static final EventEncoder INSTANCE = new EventEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not an AutoValue_LogEvent fails these casts with ClassCastException
        // before any field is written.
        LogEvent logEvent = (LogEvent) value;
        com.google.firebase.encoders.b encoderContext = (com.google.firebase.encoders.b) context;
        encoderContext.e(TIMESTAMP_DESCRIPTOR, ((AutoValue_LogEvent) logEvent).timestamp);
        encoderContext.f(TYPE_DESCRIPTOR, ((AutoValue_LogEvent) logEvent).type);
        encoderContext.f(APP_DESCRIPTOR, ((AutoValue_LogEvent) logEvent).app);
        encoderContext.f(DEVICE_DESCRIPTOR, ((AutoValue_LogEvent) logEvent).device);
        encoderContext.f(LOG_DESCRIPTOR, ((AutoValue_LogEvent) logEvent).log);
    }
}
