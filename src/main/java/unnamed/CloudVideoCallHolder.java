/*
 * Keeps one lazily created CloudVideoCall. Both methods lock on the class, so creation and
 * teardown never interleave, and the next getSharedInstance after a destroy builds a fresh
 * instance.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the one CloudVideoCall of the process.
 */
public class CloudVideoCallHolder {
    private static CloudVideoCall instance;

    public static synchronized CloudVideoCall getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CloudVideoCall();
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
