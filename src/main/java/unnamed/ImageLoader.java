package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {
    /**
     * Taps closer together than this count as one.
     */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static RequestManager with(Context context) {
        // Glide ties the request to the lifecycle of this context.
        return Glide.with(context);
    }

    /**
     * Mode 3 draws the picture whole, centred in the view; any other mode crops it to fill the
     * view.
     */
    public static void loadImage(String url, ImageView view, int mode) {
        if (mode == 3) {
            with(view.getContext()).load(url).fitCenter().into(view);
        } else {
            with(view.getContext()).load(url).centerCrop().into(view);
        }
    }

    /**
     * False for a tap that follows the last allowed one within CLICK_INTERVAL.
     */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap has been allowed yet, so the first tap always passes. A blocked tap
        // does not move lastClickTime, so taps every 300 ms pass at 0, 600 and 1200.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
