/*
 * Fills TrendDetailActivity's tvContent and llPictures from the layout when built and nulls them
 * again on unbind, which may be called only once.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.home.ui.activity.TrendDetailActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds TrendDetailActivity's text view and picture column; unbind clears them again.
 */
public class TrendDetailActivityBinding implements Unbinder {
    private TrendDetailActivity target;

    /**
     * Both lookups are required, so a missing id or a view of another class makes construction
     * fail, with the quoted field named in the message.
     */
    public TrendDetailActivityBinding(TrendDetailActivity target, Finder finder, Object source) {
        this.target = target;
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llPictures = finder.findRequiredViewAsType(source, R.id.ll_pictures, "field 'llPictures'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        TrendDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvContent = null;
        target.llPictures = null;
        this.target = null;
    }
}
