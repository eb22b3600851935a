/*
 * One callback carrying an error code, an untyped result and an untyped extra object.
 */
package unnamed;

public interface ResultCallback {
    void onResult(int errCode, Object result, Object extra);
}
