/*
 * Immutable key/value pair with equality and hashing based on both strings, plus a readable
 * toString. The marker constructor argument is not stored.
 */
package unnamed;

public final class CustomAttribute extends AbstractCustomAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value, AccessMarker marker) {
      this.key = key;
      this.value = value;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AbstractCustomAttribute) {
        // The instanceof test is for the abstract type, but the cast is to this concrete class.
        CustomAttribute that = (CustomAttribute) o;
        return this.key.equals(that.key) && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplying by 1000003 and then XORing folds in key and then value. The order matters:
      // swapping key and value generally changes the hash.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= key.hashCode();
      h$ *= 1000003;
      h$ ^= value.hashCode();
      return h$;
    }

    @Override
    public String toString() {
      return "CustomAttribute{"
          + "key=" + key + ", "
          + "value=" + value
          + "}";
    }
}
