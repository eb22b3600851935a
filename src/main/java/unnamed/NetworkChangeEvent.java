package unnamed;

/**
 * Posted when the connectivity changes and a network is connected.
 */
public class NetworkChangeEvent {
    /**
     * Whether a network was connected at the time of posting.
     */
    public final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }
}
