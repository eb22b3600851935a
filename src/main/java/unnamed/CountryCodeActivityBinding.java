/*
 * Assigns CountryCodeActivity's letter bar, city list and container from the layout in one
 * constructor pass. unbind nulls the three fields and then the target. Binding is required: a
 * missing id fails at construction, not later.
 */
package unnamed;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.CountryCodeActivity;
import com.mm.michat.personal.ui.widget.MyLetterListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds CountryCodeActivity's letter bar, list and list container; unbind clears them again.
 */
public class CountryCodeActivityBinding<T extends CountryCodeActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType both finds the view and checks its class. A missing view or a view of
     * another type throws, with the quoted field name in the message.
     */
    public CountryCodeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.letterListView = finder.findRequiredViewAsType(source, R.id.cityLetterListView,
                "field 'letterListView'", MyLetterListView.class);
        target.mCityList = finder.findRequiredViewAsType(source, R.id.city_list, "field 'mCityList'", ListView.class);
        target.cityLayout = finder.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.letterListView = null;
        target.mCityList = null;
        target.cityLayout = null;
        this.target = null;
    }
}
