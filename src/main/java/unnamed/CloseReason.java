/*
 * Carries a close decision with an optional reason, and the one-argument constructor leaves the
 * reason null.
 */
package unnamed;

public class CloseReason {
    boolean close;

    String reason;

    public CloseReason(boolean close) {
        this.close = close;
    }

    public CloseReason(boolean close, String reason) {
        this.close = close;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public boolean isClose() {
        return close;
    }
}
