package unnamed;

/**
 * Whether the user is in a match: set when a match-video invite is taken up, cleared when its
 * call screen closes.
 */
public class MatchStateManager {
    private static final MatchStateManager INSTANCE = new MatchStateManager();
    /**
     * volatile so that a read on any thread sees the latest write.
     */
    private volatile boolean matching;

    public static MatchStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isMatching() {
        return matching;
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }
}
