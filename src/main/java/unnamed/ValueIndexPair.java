package unnamed;

/**
 * Immutable pair of any value and an int index.
 */
public final class ValueIndexPair {
    public final Object value;
    public final int index;

    public ValueIndexPair(Object obj, int i) {
        this.value = obj;
        this.index = i;
    }
}
