/*
 * Completion listener: onSuccess carries nothing, onFailed carries an error code and message.
 */
package unnamed;

public interface OperationCallback {

    void onSuccess();

    void onFailed(int errCode, String errMsg);
}
