/*
 * Single-method listener reporting an integer status along with an untyped payload object.
 */
package unnamed;

/**
 * @ClassName: ObjectCallback
 */
public interface ObjectCallback {
    void onChanged(int status, Object object);
}
