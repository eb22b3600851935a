package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row that shows one item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind, recycled rows included, so it must set every view it uses.
     */
    public abstract void bindData(T data);
}
