package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;

import com.mm.standin.qq.QqSignInActivity;
import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the QQ Open SDK's entry point, working with the QQ sign-in stand-in: login opens
 * the stand-in's sign-in screen for request 11101, and onActivityResultData hands its answer
 * (ret, openid, access_token, expires_in) to the listener, or onCancel when it answered none.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /**
     * The context is ignored here, unlike the SDK, which keeps it.
     */
    public static Tencent createInstance(String appId, android.content.Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(activity, QqSignInActivity.class);
        intent.putExtra(QqSignInActivity.EXTRA_APP_ID, token.getAppId());
        intent.putExtra(QqSignInActivity.EXTRA_SCOPE, scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (RuntimeException e) {
            listener.onError(new UiError(-1, "QQ sign-in cannot open", e.toString()));
        }
    }

    /**
     * Handles the answer of a login for request 11101 and tells whether it was one.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(QqSignInActivity.EXTRA_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad sign-in answer", response));
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /**
     * Unlike the SDK, which also takes an expiry, this takes only the token.
     */
    public void setAccessToken(String accessToken) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }
}
