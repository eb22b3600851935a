/*
 * Callback with two outcomes, accept or reject, each receiving an untyped parameter object.
 */
package unnamed;

/**
 * @ClassName: ActionCallback
 */
public interface ActionCallback {
    void onAccept(Object params);

    void onReject(Object params);
}
