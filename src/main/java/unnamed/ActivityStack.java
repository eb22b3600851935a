package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mm.michat.app.MiChatApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities that are on screen (started, not yet stopped), in the order they came up;
 * MiChatApplication registers it.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static ActivityStack instance;
    /**
     * The application this stack was built for.
     */
    private final Object app = MiChatApplication.getContext();
    private final List<Activity> started = new ArrayList<>();

    /**
     * One per application object (the process has one; a test run makes a new one per test).
     */
    public static synchronized ActivityStack getInstance() {
        // A different application object means a new run, so the old list is dropped.
        if (instance == null || instance.app != MiChatApplication.getContext()) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * The activity the user sees, or null while none of the app's is on screen.
     */
    public Activity getTopActivity() {
        // The most recently started activity is last in the list.
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Removed first, so each activity appears only once and moves to the top when it starts
        // again.
        started.remove(activity);
        started.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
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
        // An activity that is destroyed without a reported stop also leaves the list.
        started.remove(activity);
    }
}
