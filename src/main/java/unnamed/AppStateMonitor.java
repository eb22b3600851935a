package unnamed;

/**
 * Tells whether the app is in the foreground: at least one of its activities is started, as
 * ActivityStack tracks them.
 */
public class AppStateMonitor {
    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final AppStateMonitor instance = new AppStateMonitor();

    public static AppStateMonitor getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return ActivityStack.getInstance().getTopActivity() != null;
    }
}
