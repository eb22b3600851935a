package unnamed;

/**
 * Asks a live room to act, e.g. "finish_host_live" when a call comes in.
 */
public class LiveActionEvent {
    /**
     * Each event carries one action, fixed when the event is made.
     */
    public final String action;

    public LiveActionEvent(String action) {
        this.action = action;
    }
}
