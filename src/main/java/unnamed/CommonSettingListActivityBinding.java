/*
 * Fills CommonSettingListActivity's view fields from the layout and routes taps on the back arrow
 * and "more" to its onViewClicked. The constructor does all binding at once, and unbind undoes it:
 * it nulls the fields, detaches both click listeners and marks the binding cleared. unbind must
 * run at most once per binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.CommonSettingListActivity;

/**
 * The view bindings of CommonSettingListActivity: its five views, and the back arrow and "more"
 * taps handed to onViewClicked.
 */
public class CommonSettingListActivityBinding<T extends CommonSettingListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View viewIvTopback;

    private View viewTvMore;

    public CommonSettingListActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, and the quoted description names
        // the missing field in the error.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
        // A single lookup serves both the field and the click listener, so both refer to the same
        // view.
        view = finder.findRequiredView(source, R.id.iv_topback, "field 'iv_topback' and method 'onViewClicked'");
        target.iv_topback = finder.castView(view, R.id.iv_topback, "field 'iv_topback'", ImageView.class);
        viewIvTopback = view;
        // Butter Knife's debouncing listener drops a further tap that comes before the previous
        // one has been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
        target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_centertitle = finder.findRequiredViewAsType(source, R.id.tv_centertitle, "field 'tv_centertitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ivStatusbg = null;
        target.iv_topback = null;
        target.tv_more = null;
        target.tv_centertitle = null;

        // Taking the listeners off stops the views from keeping the activity reachable through the
        // anonymous classes.
        viewIvTopback.setOnClickListener(null);
        viewIvTopback = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;

        this.target = null;
    }
}
