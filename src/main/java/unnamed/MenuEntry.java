/*
 * Immutable holder that ties a MenuDropDownWindow to an androidx.appcompat.view.menu.a value and
 * an int index.
 */
package unnamed;

public class MenuEntry {

    public final androidx.appcompat.view.menu.a menuItem;

    public final int index;

    public final MenuDropDownWindow target;

    public MenuEntry(MenuDropDownWindow target, androidx.appcompat.view.menu.a menuItem, int index) {
        this.target = target;
        this.menuItem = menuItem;
        this.index = index;
    }
}
