/*
 * A sorted map stored as an AVL tree whose nodes are also threaded through a circular doubly
 * linked list anchored at header. Lookups walk the tree and iterators walk the list. findNode is
 * the search-and-insert path and deleteNode the removal path; both call rebalanceAfterInsert,
 * which climbs parent links applying rotateLeft and rotateRight. Every insert and removal bumps
 * modCount so iterators fail fast, and the cached key and entry views write through to the same
 * nodes.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class AvlTreeMap extends AbstractMap implements Serializable {

    /**
     * findNode checks for this exact instance so it can call compareTo on the key directly instead
     * of going through the comparator.
     */
    public static final Comparator NATURAL_ORDER =
            new NaturalComparator(1);
    public Comparator comparator;

    /**
     * Null when the map is empty; each node's parent, left, right and height fields describe the
     * tree.
     */
    public AvlNode root;
    public int size = 0;
    public int modCount = 0;
    /**
     * A sentinel that holds no entry. Its next and prev links close the ring of all nodes, and
     * when it points to itself the ring is empty.
     */
    public final AvlNode header;
    public KeySet keySetView;
    public EntrySet entrySetView;


    public AvlTreeMap() {
        header = new AvlNode();
        comparator = NATURAL_ORDER;
    }

    /**
     * Walks from root until a node with an equal key is found or a null child is reached. On a
     * miss it returns null, or, when createIfNotFound is set, links a new node under the last node
     * visited, rebalances, and bumps size and modCount.
     */
    public AvlNode findNode(Object key, boolean createIfNotFound) {
        Comparator comparator = this.comparator;
        AvlNode node = root;
        int i = 0;
        if (node != null) {
            // With natural ordering the key itself must be Comparable; otherwise this cast throws
            // ClassCastException, which getNode turns into a miss.
            Comparable<Object> comparableKey =
                    (comparator == NATURAL_ORDER) ? (Comparable<Object>) key : null;
            while (true) {
                int comparison = (comparableKey != null)
                        ? comparableKey.compareTo((Object) node.key)
                        : comparator.compare(key, node.key);
                if (comparison == 0) {
                    return node;
                }
                AvlNode childNode = (comparison < 0) ? node.left : node.right;
                if (childNode == null) {
                    // Keeps the sign of the final comparison: the new node goes left when it is
                    // negative and right otherwise.
                    i = comparison;
                    break;
                }
                node = childNode;
            }
        }
        if (!createIfNotFound) {
            return null;
        }
        AvlNode newNode;
        AvlNode headerNode = header;
        if (node == null) {
            // An empty tree runs no comparison, so without this check a non-Comparable key could
            // become the root.
            if (comparator == NATURAL_ORDER && !(key instanceof Comparable)) {
                throw new ClassCastException(key.getClass().getName() + " is not Comparable");
            }
            newNode = new AvlNode(node, key, headerNode, headerNode.prev);
            root = newNode;
        } else {
            newNode = new AvlNode(node, key, headerNode, headerNode.prev);
            if (i < 0) {
                node.left = newNode;
            } else {
                node.right = newNode;
            }
            // Rebalancing starts at the new node's parent.
            rebalanceAfterInsert(node, true);
        }
        size++;
        modCount++;
        return newNode;
    }

    /**
     * Matches only when the key is present and the stored value equals the entry's value; two
     * nulls count as equal.
     */
    public AvlNode findEntry(Map.Entry entry) {
        Object key = entry.getKey();
        AvlNode node = getNode(key);
        boolean keysEqual = (node != null && equal(node.value, entry.getValue()));
        return keysEqual ? node : null;
    }

    private static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Null keys and keys the comparator rejects give null instead of throwing, so containsKey, get
     * and remove treat them as absent.
     */
    public AvlNode getNode(Object key) {
        AvlNode node = null;
        if (key != null) {
            try {
                node = findNode(key, false);
            } catch (ClassCastException e) {
                // keys of another type are simply not present
            }
        }
        return node;
    }

    @Override
    public void clear() {
        // Nodes are not unlinked one by one. Dropping root and pointing header at itself empties
        // both the tree and the ring that iterators walk.
        root = null;
        size = 0;
        modCount++;
        AvlNode headerNode = header;
        headerNode.prev = headerNode;
        headerNode.next = headerNode;
    }

    @Override
    public boolean containsKey(Object key) {
        return getNode(key) != null;
    }

    @Override
    public Set entrySet() {
        EntrySet result = entrySetView;
        // The view is created on first use and cached, so repeated calls return the same set.
        return (result != null) ? result : (entrySetView = new EntrySet());
    }

    /**
     * Climbs from node to the root, fixing heights and rotating any node whose sides differ by
     * two. isInsert picks the stop rule. After an insert, the climb ends at the first rotation or
     * at a node that became balanced, since the height above is unchanged. After a delete, it ends
     * where the difference is one and otherwise continues. For example, inserting 1, 2, 3 in order
     * leaves node 1 right-heavy by two and its right child right-heavy by one, so one rotateLeft
     * lifts 2 to the top.
     */
    public final void rebalanceAfterInsert(AvlNode node, boolean isInsert) {
        for (AvlNode current = node; current != null; current = current.parent) {
            AvlNode left = current.left;
            AvlNode right = current.right;
            int leftHeight = (left != null) ? left.height : 0;
            int rightHeight = (right != null) ? right.height : 0;
            int diff = leftHeight - rightHeight;

            if (diff == -2) {
                AvlNode rightLeft = right.left;
                AvlNode rightRight = right.right;
                int rightRightHeight = (rightRight != null) ? rightRight.height : 0;
                int rightLeftHeight = (rightLeft != null) ? rightLeft.height : 0;
                int rightDiff = rightLeftHeight - rightRightHeight;

                // A right child leaning the same way needs one rotation, and a child leaning left
                // needs a double rotation that first turns the child right. A balanced child gets
                // the single rotation only during a delete.
                if (rightDiff == -1 || (rightDiff == 0 && !isInsert)) {
                    rotateLeft(current);
                } else {
                    rotateRight(right);
                    rotateLeft(current);
                }

                if (isInsert) {
                    return;
                }
            } else if (diff == 2) {
                AvlNode leftLeft = left.left;
                AvlNode leftRight = left.right;
                int leftRightHeight = (leftRight != null) ? leftRight.height : 0;
                int leftLeftHeight = (leftLeft != null) ? leftLeft.height : 0;
                int leftDiff = leftLeftHeight - leftRightHeight;

                if (leftDiff == 1 || (leftDiff == 0 && !isInsert)) {
                    rotateRight(current);
                } else {
                    rotateLeft(left);
                    rotateRight(current);
                }

                if (isInsert) {
                    return;
                }
            } else if (diff == 0) {
                current.height = leftHeight + 1;
                if (isInsert) {
                    return;
                }
            } else {
                current.height = Math.max(leftHeight, rightHeight) + 1;
                if (!isInsert) {
                    return;
                }
            }
        }
    }

    /**
     * Removes node from the tree and, when updateTree is set, from the linked ring. A node with
     * two children is replaced by the nearest key from its taller side: the left maximum if the
     * left subtree is strictly taller, otherwise the right minimum. That replacement is detached
     * by a recursive call with updateTree false, because it stays in the map, and then takes over
     * node's children and position.
     */
    public void deleteNode(AvlNode node, boolean updateTree) {
        if (updateTree) {
            AvlNode prev = node.prev;
            AvlNode next = node.next;
            prev.next = next;
            next.prev = prev;
        }

        AvlNode left = node.left;
        AvlNode right = node.right;
        AvlNode parent = node.parent;

        if (left != null && right != null) {
            AvlNode replacement;
            if (left.height > right.height) {
                AvlNode max = left;
                for (replacement = left.right; replacement != null; replacement = replacement.right) {
                    max = replacement;
                }
                // This recursive call does the rebalancing from the replacement's former parent
                // and the single size and modCount update, so the outer call does not repeat them.
                deleteNode(max, false);

                int leftHeight = 0;
                AvlNode leftChild = node.left;
                if (leftChild != null) {
                    leftHeight = leftChild.height;
                    max.left = leftChild;
                    leftChild.parent = max;
                    node.left = null;
                }

                int rightHeight = 0;
                AvlNode rightChild = node.right;
                if (rightChild != null) {
                    rightHeight = rightChild.height;
                    max.right = rightChild;
                    rightChild.parent = max;
                    node.right = null;
                }

                // Heights are read from the children after the recursive removal, which may have
                // rotated them.
                max.height = Math.max(leftHeight, rightHeight) + 1;
                replaceChild(node, max);
            } else {
                AvlNode min = right;
                for (replacement = right.left; replacement != null; replacement = replacement.left) {
                    min = replacement;
                }
                deleteNode(min, false);

                int leftHeight = 0;
                AvlNode leftChild = node.left;
                if (leftChild != null) {
                    leftHeight = leftChild.height;
                    min.left = leftChild;
                    leftChild.parent = min;
                    node.left = null;
                }

                int rightHeight = 0;
                AvlNode rightChild = node.right;
                if (rightChild != null) {
                    rightHeight = rightChild.height;
                    min.right = rightChild;
                    rightChild.parent = min;
                    node.right = null;
                }

                min.height = Math.max(leftHeight, rightHeight) + 1;
                replaceChild(node, min);
            }
        } else {
            if (left != null) {
                replaceChild(node, left);
                node.left = null;
            } else if (right != null) {
                replaceChild(node, right);
                node.right = null;
            } else {
                replaceChild(node, null);
            }

            // A null parent means the root was removed, and the loop then does nothing.
            rebalanceAfterInsert(parent, false);
            size--;
            modCount++;
        }
    }

    @Override
    public Object get(Object key) {
        AvlNode node = getNode(key);
        return (node != null) ? node.value : null;
    }

    @Override
    public Object put(Object key, Object value) {
        Objects.requireNonNull(key, "key == null");
        AvlNode node = findNode(key, true);
        Object previousValue = node.value;
        node.value = value;
        return previousValue;
    }

    /**
     * deleteNode never clears value, so the removed value is still read from the detached node.
     */
    @Override
    public Object remove(Object key) {
        AvlNode node = getNode(key);
        if (node != null) {
            deleteNode(node, true);
        }
        return (node != null) ? node.value : null;
    }

    /**
     * Puts replacement, which may be null, where node was under its parent, or makes it the root
     * when node had no parent; node's own parent link is cleared.
     */
    public final void replaceChild(AvlNode node, AvlNode replacement) {
        AvlNode parent = node.parent;
        node.parent = null;
        if (replacement != null) {
            replacement.parent = parent;
        }

        if (parent != null) {
            if (parent.left == node) {
                parent.left = replacement;
            } else {
                parent.right = replacement;
            }
        } else {
            root = replacement;
        }
    }

    /**
     * Makes node's right child the subtree root, with node as its left child and the child's
     * former left subtree moved to node's right. Heights are recomputed bottom-up, node first,
     * because the new root's height depends on it.
     */
    public final void rotateLeft(AvlNode node) {
        AvlNode rightLeft = node.right;
        AvlNode rightLeftLeft = rightLeft.left;
        AvlNode rightLeftRight = rightLeft.right;
        node.right = rightLeftLeft;
        if (rightLeftLeft != null) {
            rightLeftLeft.parent = node;
        }

        replaceChild(node, rightLeft);
        rightLeft.left = node;
        node.parent = rightLeft;

        int leftHeight = (node.left != null) ? node.left.height : 0;
        int leftLeftHeight = (rightLeftLeft != null) ? rightLeftLeft.height : 0;
        int leftMax = Math.max(leftHeight, leftLeftHeight);
        node.height = leftMax + 1;

        int rightLeftHeight = (rightLeftRight != null) ? rightLeftRight.height : 0;
        int nodeHeight = node.height;
        int rightMax = Math.max(nodeHeight, rightLeftHeight);
        rightLeft.height = rightMax + 1;
    }

    /**
     * Mirror of rotateLeft: the left child rises, node becomes its right child, and the child's
     * former right subtree moves to node's left.
     */
    public final void rotateRight(AvlNode node) {
        AvlNode leftChild = node.left;
        AvlNode leftChildLeft = leftChild.left;
        AvlNode leftChildRight = leftChild.right;
        node.left = leftChildRight;
        if (leftChildRight != null) {
            leftChildRight.parent = node;
        }

        replaceChild(node, leftChild);
        leftChild.right = node;
        node.parent = leftChild;

        int rightHeight = (node.right != null) ? node.right.height : 0;
        int leftRightHeight = (leftChildRight != null) ? leftChildRight.height : 0;
        int rightMax = Math.max(rightHeight, leftRightHeight);
        node.height = rightMax + 1;

        int leftLeftHeight = (leftChildLeft != null) ? leftChildLeft.height : 0;
        int nodeHeight = node.height;
        int leftMax = Math.max(nodeHeight, leftLeftHeight);
        leftChild.height = leftMax + 1;
    }

    @Override
    public Set keySet() {
        KeySet result = keySetView;
        return (result != null) ? result : (keySetView = new KeySet());
    }

    @Override
    public int size() {
        return size;
    }


    /**
     * Walks the ring from header.next back to header. It throws ConcurrentModificationException
     * when the map changed other than through this iterator. remove is allowed once per returned
     * node.
     */
    public abstract class BaseIterator implements Iterator {

        public AvlNode next;
        public AvlNode lastReturned;
        public int expectedModCount;


        public BaseIterator() {
            next = header.next;
            lastReturned = null;
            expectedModCount = modCount;
        }

        public final boolean hasNext() {
            return next != header;
        }

        public final AvlNode nextNode() {
            AvlNode e = next;
            if (e == header)
                throw new NoSuchElementException();
            if (modCount != expectedModCount)
                throw new ConcurrentModificationException();
            next = e.next;
            return lastReturned = e;
        }

        public final void remove() {
            if (lastReturned == null)
                throw new IllegalStateException();
            deleteNode(lastReturned, true);
            lastReturned = null;
            expectedModCount = modCount;
        }
    }

    public final class KeySet extends AbstractSet {

        public int size() {
            return size;
        }

        public Iterator iterator() {
            return new KeyIterator(this);
        }

        public boolean contains(Object o) {
            return getNode(o) != null;
        }

        public boolean remove(Object key) {
            AvlNode node = getNode(key);
            if (node != null) {
                deleteNode(node, true);
                return true;
            }
            return false;
        }

        public void clear() {
            AvlTreeMap.this.clear();
        }
    }

    public class EntrySet
            extends AbstractSet {

        public int size() {
            return size;
        }

        public Iterator iterator() {
            return new EntryIterator(this);
        }

        public boolean contains(Object o) {
            return (o instanceof Map.Entry) && findEntry((Map.Entry) o) != null;
        }

        /**
         * Removes only when both key and value match, the same test contains uses.
         */
        public boolean remove(Object o) {
            if (!(o instanceof Map.Entry))
                return false;
            AvlNode node = findEntry((Map.Entry) o);
            if (node == null)
                return false;
            deleteNode(node, true);
            return true;
        }

        public void clear() {
            AvlTreeMap.this.clear();
        }
    }
}
