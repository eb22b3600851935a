/*
 * Creates the SignalingManager lazily on the first request and returns that same one until
 * destroySharedInstance disconnects and drops it; the next request then makes a new one that is
 * not yet connected.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the one SignalingManager of the process.
 */
public class SignalingManagerHolder {
    private static SignalingManager instance;

    public static synchronized SignalingManager getSharedInstance(Context context) {
        if (instance == null) {
            instance = new SignalingManager();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.destroy();
            instance = null;
        }
    }
}
