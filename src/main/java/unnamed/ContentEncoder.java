/*
 * Encodes an encoded-content value as one field named content. Objects that are not
 * EncodedContentValue fail the cast.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder
implements Encoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldDescriptor CONTENT = FieldDescriptor.of((String)"content");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ((com.google.firebase.encoders.b)object2).f(CONTENT, (Object)((EncodedContentValue)((EncodedContent)object)).content);
    }
}
