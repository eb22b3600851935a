package com.tencent.connect;

import android.content.Context;
import android.os.Handler;

import com.mm.standin.qq.QqSignInActivity;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

/**
 * Replacement for the QQ Open SDK's profile call, working with the QQ sign-in stand-in: answers
 * the profile of the signed-in token (a JSONObject with ret, nickname, gender, figureurl_qq_2,
 * city) on the main thread, as the SDK does after its request.
 */
public class UserInfo {
    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = QqSignInActivity.profile(token.getOpenId(), token.getAccessToken());
        // No network request is made: the answer is read at the call, and only its delivery is
        // posted.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }
}
