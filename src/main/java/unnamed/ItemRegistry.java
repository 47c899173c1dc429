/*
 * Keeps either an empty list or a copy of a given list. Lookups search it by class: for a subtype,
 * for an exact class, for the first handler binding whose type accepts a class, or for matchers
 * that accept a pair of classes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// List-backed registry; each lookup treats the stored items as the type it expects
public class ItemRegistry {
    public final List items;

    public ItemRegistry(int kind) {
        // Every kind value leads to the same empty list.
        if (kind != 2) {
            if (kind != 3) {
                this.items = new ArrayList();
                return;
            }
            this.items = new ArrayList();
            return;
        }
        this.items = new ArrayList();
    }

    public ItemRegistry(List initial) {
        // The list is copied, so later changes to the caller's list do not reach the registry.
        this.items = new ArrayList(initial);
    }

    public boolean hasSubtypeOf(Class clazz) {
        for (Component component : (List<Component>) this.items) {
            if (clazz.isAssignableFrom(component.getClass())) {
                return true;
            }
        }
        return false;
    }

    public Component findByClass(Class clazz) {
        for (Component component : (List<Component>) this.items) {
            // This is an exact class match, unlike hasSubtypeOf, which also accepts subclasses.
            if (component.getClass() == clazz) {
                return component;
            }
        }
        return null;
    }

    public synchronized Handler2 findHandler(Class clazz) {
        int size = this.items.size();
        // Bindings are checked in list order, and the first one whose type is a supertype of clazz
        // wins.
        for (int index = 0; index < size; index += 1) {
            HandlerBinding binding = (HandlerBinding) this.items.get(index);
            if (binding.type.isAssignableFrom(clazz)) {
                return binding.handler;
            }
        }
        return null;
    }

    public synchronized List filterMatching(Class clazz1, Class clazz2) {
        ArrayList results = new ArrayList();
        // When clazz1 is already assignable to clazz2, the result is a one-element list and the
        // matchers are skipped. Otherwise clazz2 is added once for each accepting matcher, so two
        // matches give [clazz2, clazz2].
        if (clazz2.isAssignableFrom(clazz1)) {
            results.add(clazz2);
            return results;
        }
        for (TypeMatcher matcher : (List<TypeMatcher>) this.items) {
            if (matcher.matches(clazz1, clazz2)) {
                results.add(clazz2);
            }
        }
        return results;
    }
}
