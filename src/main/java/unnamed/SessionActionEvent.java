package unnamed;

/**
 * Tells the session the user is in what an incoming call asks of it: type and action, e.g.
 * (1, "TRTC") or (callMediaType, "EXITMATCH").
 */
public class SessionActionEvent {
    public final int type;
    public final String action;

    /**
     * Both values are stored as given and are not checked.
     */
    public SessionActionEvent(int type, String action) {
        this.type = type;
        this.action = action;
    }
}
