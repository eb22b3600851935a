package unnamed;

import com.tencent.tauth.Tencent;

/**
 * The outcome of a QQ sign-in started by QqLoginHelper.
 */
public interface QqLoginListener {
    /**
     * Gets the QQ openid, the access token and the Tencent instance that did the sign-in.
     */
    void onLoginSuccess(String openid, String accessToken, Tencent tencent);

    void onCancel();

    void onError();
}
