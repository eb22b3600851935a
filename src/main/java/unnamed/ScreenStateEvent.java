package unnamed;

/**
 * The screen state: 1 on, 0 off, 2 unlocked (the codes of MiChatApplication.isScreenOn).
 */
public class ScreenStateEvent {
    /**
     * Kept as the raw code; nothing limits it to 0, 1 or 2.
     */
    public final int state;

    public ScreenStateEvent(int state) {
        this.state = state;
    }
}
