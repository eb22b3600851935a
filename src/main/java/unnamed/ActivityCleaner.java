package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Lets a destroyed screen's pictures and views be freed: detaches drawables from its views and
 * empties its view groups.
 */
public class ActivityCleaner {

    public static void cleanUp(Activity activity) {
        release(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void release(View view) {
        if (view.getBackground() != null) {
            // Unhooks the drawable so that it no longer refers back to the view.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        // AdapterView is skipped because it does not support removeAllViews.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
            // Each child is released before the group is emptied.
            group.removeAllViews();
        }
    }
}
