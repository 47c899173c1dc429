package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ap.sims.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter that lists the items of the presenter's menu, leaving out the checked item.
 */
public class ListMenuAdapter extends BaseAdapter {

    /**
     * -1 means no item is hidden.
     */
    public int checkedIndex;
    public final ListMenuController presenter;

    /**
     * Creates the adapter for the given presenter and looks up the checked item.
     */
    public ListMenuAdapter(ListMenuController presenter) {
        super();
        this.checkedIndex = -1;
        this.presenter = presenter;
        // Must run before the first getCount or getItem, or the checked item is shown and the
        // count is off by one.
        this.findCheckedIndex();
    }

    /**
     * Stores the position of the menu's checked item in its item list, or -1 when there is none.
     */
    public void findCheckedIndex() {
        androidx.appcompat.view.menu.a menu = this.presenter.menu;
        MenuItemData checkedItem = menu.v;
        if (checkedItem != null) {
            menu.i();
            ArrayList items = menu.j;
            int n = items.size();
            for (int i = 0; i < n; ++i) {
                // Compares references, not equals.
                if ((MenuItemData) items.get(i) == checkedItem) {
                    this.checkedIndex = i;
                    return;
                }
            }
        }
        // Also reached when the checked item is not in the list.
        this.checkedIndex = -1;
    }

    /**
     * Get the menu item at the position, skipping the checked item.
     */
    public MenuItemData getItem(int position) {
        final androidx.appcompat.view.menu.a menu = this.presenter.menu;
        menu.i();
        final ArrayList list = menu.j;
        Objects.requireNonNull(this.presenter);
        int n = position + 0;
        // Positions at or after the checked index shift by one to skip it. For example, with
        // checked index 2, position 1 gives item 1 and position 2 gives item 3.
        if (this.checkedIndex >= 0 && n >= this.checkedIndex) {
            n =n + 1;
        }
        return (MenuItemData) list.get(n);
    }

    /**
     * Get the number of menu items, without the checked item.
     */
    public int getCount() {
        final androidx.appcompat.view.menu.a menu = this.presenter.menu;
        menu.i();
        final int n = menu.j.size();
        Objects.requireNonNull(this.presenter);
        // Five items with one checked gives 4.
        int subtract = n - 0;
        if (this.checkedIndex >= 0) {
            --subtract;
        }
        return subtract;
    }

    /**
     * Get the ID of the item. The position set as ID.
     */
    public long getItemId(int position) {
        // IDs are positions, so they change whenever the checked item moves.
        return position;
    }

    /**
     * Inflates a list menu item view when needed and binds the item at the position to it.
     *
     * @param position representing position location of the item.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertView2 = convertView;
        if (convertView == null) {
            // A new view is inflated only when none is recycled. The cast requires this layout's
            // root to be an androidx.appcompat.view.menu.b.a.
            convertView2 = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ((androidx.appcompat.view.menu.b.a)convertView2).b(this.getItem(position), 0);
        return convertView2;
    }

    /**
     * Notification of any changes for the adapting data that will affect the view. The position
     * of the checked index update.
     */
    public void notifyDataSetChanged() {
        // The index is recomputed before notifying, so views rebuilt afterwards use the new count
        // and offsets.
        this.findCheckedIndex();
        super.notifyDataSetChanged();
    }
}
