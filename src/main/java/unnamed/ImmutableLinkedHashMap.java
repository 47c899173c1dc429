/*
 * A LinkedHashMap that rejects null keys and values in put and putAll, and that can be frozen by
 * clearing its mutable flag, after which clear, put, putAll and remove throw
 * UnsupportedOperationException. Equality and hashing treat byte-array values by content rather
 * than by identity, so two maps holding equal bytes compare and hash alike. EMPTY is frozen in the
 * static initializer right after it is built.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    public static final ImmutableLinkedHashMap EMPTY;
    public boolean mutable = true;

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the immutable Collections.emptySet, so the entry set of an empty
        // map cannot be changed through that view.
        Set set = this.isEmpty() ? Collections.emptySet() : super.entrySet();
        return set;
    }

    @Override
    public final boolean equals(Object object) {
        // The other map must have the same size and every key of this map, and each pair of values
        // must match; two byte arrays are compared element by element with Arrays.equals, and any
        // other value uses its own equals.
        if (object instanceof Map) {
            Map map = (Map)object;
            if (this == map) {
                return true;
            }
            if (this.size() != map.size()) {
                return false;
            }
            Iterator iterator = this.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object object2 = map.get(entry.getKey());
                boolean equal = value instanceof byte[] && object2 instanceof byte[] ? Arrays.equals((byte[])value, (byte[])object2) : value.equals(object2);
                if (!equal) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.entrySet().iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Each entry contributes its key hash XOR its value hash, and the entries are summed,
            // so iteration order does not change the result; computeHash gives equal byte arrays
            // equal hashes, which keeps hashCode consistent with equals.
            n += ImmutableLinkedHashMap.computeHash(entry.getKey()) ^ ImmutableLinkedHashMap.computeHash(entry.getValue());
        }
        return n;
    }

    @Override
    public final Object put(Object object, Object object2) {
        this.checkMutable();
        Charset charset = StandardCharsets.UTF_8;
        // A null key or value throws NullPointerException before super.put runs, so the map is
        // left unchanged.
        Objects.requireNonNull(object);
        Objects.requireNonNull(object2);
        return super.put(object, object2);
    }

    @Override
    public final void putAll(Map map) {
        this.checkMutable();
        // Every key and its value are checked before super.putAll is called, so a single null
        // anywhere leaves the map untouched.
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            Charset charset = StandardCharsets.UTF_8;
            Objects.requireNonNull(object);
            Objects.requireNonNull(map.get(object));
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object object) {
        this.checkMutable();
        return super.remove(object);
    }

    // byte arrays are hashed by content; a zero result is mapped to 1
    public static int computeHash(Object object) {
        if (object instanceof byte[]) {
            byte[] byArray = (byte[])object;
            Charset charset = StandardCharsets.UTF_8;
            int n = byArray.length;
            int n2 = n;
            for (int i = 0; i < n; i++) {
                // The hash starts from the array length and folds in each byte with int overflow:
                // for the bytes {1, 2}, 2*31+1 = 63, then 63*31+2 = 1955.
                n2 = n2 * 31 + byArray[i];
            }
            n = n2;
            if (n2 == 0) {
                n = 1;
            }
            return n;
        }
        return object.hashCode();
    }

    public ImmutableLinkedHashMap(Map map) {
        super(map);
    }

    public ImmutableLinkedHashMap() {
    }

    static {
        // EMPTY is built mutable and frozen immediately afterward, so any later put, putAll,
        // remove or clear on it throws.
        EMPTY = new ImmutableLinkedHashMap();
        ImmutableLinkedHashMap.EMPTY.mutable = false;
    }
}
