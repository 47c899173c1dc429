/*
 * Value key built from a string, a byte array and a CacheConfig. equals and hashCode read the same
 * three fields, so keys that are equal always hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey extends AbstractKey {
    public final String key;
    public final byte[] bytes;
    public final CacheConfig config;

    public CacheKey(String key, byte[] bytes, CacheConfig config, CacheOptions params) {
        this.key = key;
        this.bytes = bytes;
        this.config = config;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        if (object instanceof CacheKey) {
            AbstractKey cacheKey = (AbstractKey) object;
            // Arrays.equals compares the bytes by content, so two keys holding separate but
            // identical arrays are equal.
            if (!this.key.equals(((CacheKey) cacheKey).key) || !Arrays.equals(this.bytes, cacheKey instanceof CacheKey ? ((CacheKey) cacheKey).bytes : ((CacheKey) cacheKey).bytes) || !this.config.equals(((CacheKey) cacheKey).config)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs with 1000003 and multiplies by it, so field order changes the result.
        // Arrays.hashCode is content based, which matches equals.
        return ((((this.key.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.bytes)) * 1000003) ^ this.config.hashCode();
    }
}
