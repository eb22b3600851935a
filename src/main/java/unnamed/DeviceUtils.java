package unnamed;

import com.mm.michat.app.MiChatApplication;

public class DeviceUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth() {
        // Uses the application context, so it needs no activity.
        return DeviceInfoUtils.getDisplayMetrics(MiChatApplication.getContext()).widthPixels;
    }
}
