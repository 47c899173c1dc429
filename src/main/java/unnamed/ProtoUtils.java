/*
 * Static protobuf helpers: mergeFrom combines two messages of one type through a builder, UTF_8
 * and EMPTY_BYTES are shared constants, and hashLong folds a long into an int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtils {

    public static Object mergeFrom(Object obj, Object obj2) {
        GeneratedProtoMessage message = (GeneratedProtoMessage) obj;
        // The builder comes from dispatch(5) on the first message and is loaded with that message
        // before the second is applied.
        com.google.android.gms.internal.measurement.j0 builder = (com.google.android.gms.internal.measurement.j0) message.dispatch(5, null, null);
        builder.b(message);
        ProtoMessage other = (ProtoMessage) obj2;
        // The second message must be an instance of the builder's message class; otherwise nothing
        // is merged and the exception below is thrown.
        if (builder.H.getClass().isInstance(other)) {
            builder.b((GeneratedProtoMessage) other);
            return builder.e();
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static int hashLong(final long l) {
        // The high 32 bits are XORed into the low 32; for 0x100000002 the halves 1 and 2 give 3.
        return (int)(l ^ l >>> 32);
    }
}
