/*
 * Writes a client-info value as two named fields, clientType and androidClientInfo, into the
 * encoding context. One shared INSTANCE serves all calls.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder
implements Encoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE = FieldDescriptor.of((String)"clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO = FieldDescriptor.of((String)"androidClientInfo");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The object must be a ClientInfoValue, or the cast throws ClassCastException before
        // anything is written.
        ClientInfoValue clientInfoValue = (ClientInfoValue)((ClientInfo)object);
        com.google.firebase.encoders.b b2 = (com.google.firebase.encoders.b)object2;
        b2.f(CLIENT_TYPE, (Object)clientInfoValue.clientType);
        b2.f(ANDROID_CLIENT_INFO, (Object)clientInfoValue.androidClientInfo);
    }
}
