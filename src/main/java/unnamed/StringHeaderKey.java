/*
 * A key wrapping one string, with equality and hash taken from the string alone, so two keys
 * holding the same text are interchangeable in hash-based collections.
 */
package unnamed;

public final class StringHeaderKey {
    public final String value;

    public StringHeaderKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof StringHeaderKey) {
            StringHeaderKey other = (StringHeaderKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
    }
}
