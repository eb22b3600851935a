/*
 * Generic listener: a final result with error code and message, plus named events that carry a
 * value.
 */
package unnamed;

public interface ValueCallback <T>{
    void onResult(int errorCode, String errorMsg, T result);
    void onEvent(String event, T result);
}
