/*
 * Single-method listener returning an integer id, an untyped result and an untyped child object.
 */
package unnamed;

/**
 * @ClassName: ObjectResultCallback
 */
public interface ObjectResultCallback {
    void onResult(int objectId, Object result, Object child);
}
