/*
 * Generic success/failure listener where both outcomes also hand back the MessageVoiceBean they
 * concern.
 */
package unnamed;

import com.mm.michat.chat.bean.MessageVoiceBean;

/**
 * @ClassName: VoiceMessageCallback
 */
public interface VoiceMessageCallback<T> {

    void onSuccess(T result, MessageVoiceBean message);

    void onFail(int errCode, String errMsg, MessageVoiceBean message);
}
