package unnamed;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row of a BaseListAdapter, inflated from its layout into the list; setData shows one item.
 */
public abstract class BaseListViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseListViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public abstract void setData(M data);
}
