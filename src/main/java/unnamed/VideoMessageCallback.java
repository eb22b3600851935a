/*
 * Generic success/failure listener where both outcomes also hand back the MessageVideoBean they
 * concern.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVideoBean;

/**
 * @ClassName: VideoMessageCallback
 */
public interface VideoMessageCallback<T> {
    void onSuccess(T result, MessageVideoBean message);

    void onFail(int errCode, String errMsg, MessageVideoBean message);
}
