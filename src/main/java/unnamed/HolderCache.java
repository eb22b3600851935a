package unnamed;

import android.util.SparseArray;

/**
 * The chat rows now shown, by adapter position: each holder puts itself when bound, ChatAdapter
 * drops it when its row leaves the window and releases the whole cache when detached.
 */
public class HolderCache {
    private static HolderCache instance;
    /**
     * Keys are adapter positions; putting a position again replaces its older holder.
     */
    private final SparseArray<BaseViewHolder> holders = new SparseArray<BaseViewHolder>();

    public static synchronized HolderCache getInstance() {
        if (instance == null) {
            instance = new HolderCache();
        }
        return instance;
    }

    public void put(int position, BaseViewHolder holder) {
        holders.put(position, holder);
    }

    public void remove(int position) {
        holders.remove(position);
    }

    public void release() {
        holders.clear();
        // Dropping the instance means the next getInstance starts a new, empty cache.
        instance = null;
    }
}
