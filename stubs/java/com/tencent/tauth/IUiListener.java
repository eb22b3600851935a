package com.tencent.tauth;

/**
 * Replacement for the QQ Open SDK's answer listener (see Tencent): onComplete gets a JSONObject.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
