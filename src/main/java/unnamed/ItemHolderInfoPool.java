/*
 * Keeps reusable instances in a shared static pool: obtain takes one from the pool, or makes a new
 * one when the pool returns null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Pooled holder for a flag value and two item holder infos. */
public class ItemHolderInfoPool {

    public static ObjectPool POOL = new SimpleObjectPool(20, 1);

    public int flags;

    public RecyclerView.j.b preInfo, postInfo;

    public static ItemHolderInfoPool obtain() {
        ItemHolderInfoPool itemHolderInfoPool = (ItemHolderInfoPool) ((SimpleObjectPool) ItemHolderInfoPool.POOL).acquire();
        return itemHolderInfoPool == null ? new ItemHolderInfoPool() : itemHolderInfoPool;
    }

    public static void recycle(ItemHolderInfoPool itemHolderInfoPool) {
        // The fields are cleared before release, so a pooled instance keeps no references and the
        // next obtain starts from zero.
        itemHolderInfoPool.flags = 0;
        itemHolderInfoPool.preInfo = null;
        itemHolderInfoPool.postInfo = null;
        ((SimpleObjectPool) ItemHolderInfoPool.POOL).release(itemHolderInfoPool);
    }
}
