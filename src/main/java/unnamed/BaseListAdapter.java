/*
 * Keeps its own item list, changed only through clear and addAll, each of which redraws the whole
 * list. Rows come from onCreateHolder and receive their item by position when bound.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses create the rows, which show their item
 * through setData.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListViewHolder> {
    /**
     * Owned here: addAll copies the elements in, so later changes to the passed collection do not
     * reach the list.
     */
    private final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
    }

    public abstract BaseListViewHolder onCreateHolder(ViewGroup parent, int viewType);

    @Override
    public BaseListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    /**
     * The holder is raw, so the item type is not checked; a holder whose setData takes another
     * type fails with a ClassCastException at bind time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseListViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }
}
