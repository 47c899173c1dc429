/*
 * Encodes a LogRequest as a single logRequest field. The field is taken from the TransportContext
 * the value is cast to and written through the context's f call.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements Encoder {
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogRequest logRequest = (LogRequest) value;
        ((com.google.firebase.encoders.b) context).f(LOG_REQUEST_DESCRIPTOR, ((TransportContext) logRequest).logRequest);
    }
}
