/*
 * Listener with an error path (code, message) and a completion path that adds a text string.
 */
package unnamed;

/**
 * @ClassName: StatusCallback
 */
public interface StatusCallback {
    void onError(int code, String msg);

    void onComplete(int code, String msg, String text);
}
