/*
 * Generic listener reporting progress, speed and time estimates, then either a typed result or an
 * error code and message.
 */
package unnamed;

/**
 * @ClassName: ProgressResultCallback
 * @Description: 带进度的结果的回调
 */
public interface ProgressResultCallback<T> {

    void inProgress(float progress, long speed, long eta);

    void onSuccess(T result);

    void onFail(int errCode, String errMsg);
}
