package com.mm.standin.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for QQ sign-in (the QQ app's sign-in screen and QQ's account service). The screen signs
 * in the account a test or the start sets with setAccount, answering ret 0 with the openid and a
 * new access token, and answers cancel when none is set. profile answers QQ's get_user_info for a
 * token it issued.
 */
public class QqSignInActivity extends Activity {
    public static final String EXTRA_APP_ID = "appid";
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_RESPONSE = "key_response";
    private static JSONObject account;
    private static final Map<String, JSONObject> tokens = new HashMap<>();

    /**
     * The account the next sign-ins answer with; a null openid leaves none set.
     */
    public static synchronized void setAccount(String openid, String nickname, String gender,
                                               String figureUrl, String city) {
        if (openid == null) {
            account = null;
            return;
        }
        try {
            account = new JSONObject().put("openid", openid).put("nickname", nickname)
                    .put("gender", gender).put("figureurl_qq_2", figureUrl).put("city", city);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = signIn();
        if (answer == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESPONSE, answer));
        }
        finish();
    }

    private static synchronized String signIn() {
        if (account == null) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        try {
            return new JSONObject().put("ret", 0).put("openid", account.getString("openid"))
                    .put("access_token", token).put("expires_in", "7776000").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The get_user_info answer for the openid and token: ret 0 with the profile, or ret 100016
     * with a message when this stand-in did not issue that token to that openid.
     */
    public static synchronized JSONObject profile(String openid, String token) {
        // Tokens here never lapse, though the answer gives expires_in; QQ refuses a token once
        // that time has passed.
        JSONObject signedIn = tokens.get(token);
        try {
            if (signedIn == null || !signedIn.getString("openid").equals(openid)) {
                return new JSONObject().put("ret", 100016).put("msg", "access token check failed");
            }
            JSONObject answer = new JSONObject(signedIn.toString()).put("ret", 0);
            answer.remove("openid");
            return answer;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
