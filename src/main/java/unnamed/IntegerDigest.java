/*
 * Feeds an Integer option into a Glide cache-key digest: the version bytes, then the value's four
 * big-endian bytes. A null value adds nothing.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class IntegerDigest implements Option.CacheKeyUpdater {

    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    @Override
    public void update(byte[] version, Object data, MessageDigest digest) {
        final Integer integer = (Integer) data;
        if (integer != null) {
            digest.update(version);
            // synchronize because position() and putInt() both mutate the shared buffer
            synchronized (buffer) {
                ((Buffer) buffer).position(0);
                digest.update(buffer.putInt(integer).array());
            }
        }
    }
}
