package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ sign-in from a bind button: the button starts QQ's sign-in, whose answer comes back through
 * the activity's onActivityResult (request 11101, handed on here). A signed-in answer goes to
 * the listener with the openid, the access token and the Tencent instance that now holds them.
 */
public class QqLoginHelper {
    private final QqLoginListener listener;
    private final Tencent tencent;

    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The cast expects the SDK to deliver a JSONObject on completion.
            JSONObject json = (JSONObject) response;
            String openid = json.optString("openid");
            String accessToken = json.optString("access_token");
            // A missing ret reads as -1, so only an explicit ret of 0 with both values present
            // counts as signed in.
            if (json.optInt("ret", -1) != 0 || StringUtils.isEmpty(openid) || StringUtils.isEmpty(accessToken)) {
                listener.onError();
                return;
            }
            // The instance gets the session before the listener sees it, so the listener can use
            // it for QQ calls right away.
            tencent.setOpenId(openid);
            tencent.setAccessToken(accessToken);
            listener.onLoginSuccess(openid, accessToken, tencent);
        }

        @Override
        public void onError(UiError error) {
            listener.onError();
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }

        // A warning ends nothing, so the listener is not told.
        @Override
        public void onWarning(int code) {
        }
    };

    public QqLoginHelper(final Activity activity, View view, QqLoginListener listener) {
        this.listener = listener;
        // The application context keeps the instance from holding the activity.
        tencent = Tencent.createInstance(AppConfig.appId, activity.getApplicationContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tencent.login(activity, "all", loginListener);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this call from the activity's onActivityResult, loginListener never hears QQ's
        // answer.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }
}
