/*
 * Exposes an ArrayBackedList through the AbstractMapAdapter operations by treating each element as
 * both key and value. Key and value lookups both use indexOf. putEntry appends the key and drops
 * the value. getMap and setEntryValue throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

/**
 * Adapter to access an ArrayBackedList via the map-collection semantics.
 */
public class ListAccessAdapter extends AbstractMapAdapter {

    public final ArrayBackedList list;

    public ListAccessAdapter(ArrayBackedList arrayBackedList) {
        this.list = arrayBackedList;
    }

    @Override
    public void clearEntries() {
        list.clear();
    }

    @Override
    public Object getEntry(int index, int offset) {
        // The offset is ignored and the backing array is read directly, so index is not checked
        // against size.
        return list.elements[index];
    }

    @Override
    public Map getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public int getSize() {
        return list.size;
    }

    @Override
    public int indexOfKey(Object object) {
        return list.indexOf(object);
    }

    @Override
    public int indexOfValue(Object object) {
        return list.indexOf(object);
    }

    @Override
    public void putEntry(Object key, Object value) {
        list.add(key);
    }

    @Override
    public void removeEntryAt(int index) {
        list.removeAt(index);
    }

    @Override
    public Object setEntryValue(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }
}
