package unnamed;

/**
 * @ClassName: TypedResultCallback
 * @Description: 泛型的结果通知
 */
public interface TypedResultCallback<T> {

    /**
     * Typed variant: success gets T, failure gets a code and a reason.
     */
    void onSuccess(T result);

    void onFail(int code, String reason);
}
