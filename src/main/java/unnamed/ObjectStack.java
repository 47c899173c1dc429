package unnamed;

import java.util.List;

public class ObjectStack<V extends Object> {
    public final V value;
    public List<V> items;

    /**
     * A new node links to itself in both directions, so a lone node is a one-element ring.
     */
    public ObjectStack<V> prev = this, next = this;

    public ObjectStack(V value) {
        this.value = value;
    }

    // Removes and returns the last item, or null when there is none.
    public V pop() {
        // A null items list counts as empty.
        int length = items != null ? items.size() : 0;
        if (length > 0) {
            return items.remove(length - 1);
        } else {
            return null;
        }
    }
}
