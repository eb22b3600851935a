/*
 * Fills three fields of TrendsPhoPreViewActivity from the layout on construction and nulls them on
 * unbind. A second unbind throws because target is cleared at the end of the first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds TrendsPhoPreViewActivity's root, back image and page counter; unbind clears them again.
 */
public class TrendsPhoPreViewActivityBinding implements Unbinder {
    private TrendsPhoPreViewActivity target;

    public TrendsPhoPreViewActivityBinding(TrendsPhoPreViewActivity target, Finder finder, Object source) {
        this.target = target;
        target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.ivTopback = finder.findRequiredViewAsType(source, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
        // tvPager is typed as RoundButton, so the view with that id in the layout must be that
        // widget or binding fails here.
        target.tvPager = finder.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", RoundButton.class);
    }

    @Override
    public void unbind() {
        TrendsPhoPreViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.rootView = null;
        target.ivTopback = null;
        target.tvPager = null;
        // Nulled last, so the check above can detect a repeated call.
        this.target = null;
    }
}
