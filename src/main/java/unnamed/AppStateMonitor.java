package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mm.michat.app.MiChatApplication;

/**
 * Tells whether the app is in the foreground: at least one of its activities is started.
 * MiChatApplication registers it.
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppStateMonitor instance;
    private final Object app = MiChatApplication.getContext();
    private int startedCount;

    /**
     * One per application object (the process has one; a test run makes a new one per test).
     */
    public static synchronized AppStateMonitor getInstance() {
        if (instance == null || instance.app != MiChatApplication.getContext()) {
            instance = new AppStateMonitor();
        }
        return instance;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
