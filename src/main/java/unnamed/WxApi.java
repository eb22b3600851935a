/*
 * Calls WeChat's OAuth endpoints with HttpURLConnection through TaskRunner and turns each JSON
 * reply into a typed object. getAccessToken and getWxUserInfo each build a query string of
 * URL-encoded values and pass it to request. request reads the whole response body as UTF-8 text,
 * then its completion callback maps the result to onFail or onSuccess. A body that is not a JSON
 * object is reported as code -2.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.michat.login.entity.WxOpenInfo;
import com.mm.michat.login.entity.WxUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * WeChat's OAuth web API: a sign-in code is exchanged for an access token and openid, which read
 * the user's profile. The answers arrive on the main thread; a failed connection is code -1, an
 * error WeChat answers is its errcode with its errmsg.
 */
public class WxApi {
    static final String ACCESS_TOKEN_URL = "http://api.weixin.qq.com/sns/oauth2/access_token";
    static final String USER_INFO_URL = "http://api.weixin.qq.com/sns/userinfo";

    public void getAccessToken(String code, TypedResultCallback<WxOpenInfo> callback) {
        // The app id and secret come from AppConfig; grant_type is fixed to authorization_code,
        // the grant for exchanging a sign-in code.
        request(ACCESS_TOKEN_URL + "?appid=" + encode(AppConfig.wechatAppId) + "&secret="
                + encode(AppConfig.wechatSecret) + "&code=" + encode(code)
                + "&grant_type=authorization_code", WxOpenInfo.class, callback);
    }

    public void getWxUserInfo(String openid, String accessToken, TypedResultCallback<WxUserInfo> callback) {
        request(USER_INFO_URL + "?access_token=" + encode(accessToken) + "&openid=" + encode(openid),
                WxUserInfo.class, callback);
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty parameter instead of failing; UTF-8 is a standard
            // charset, so the catch only turns the checked exception into an unchecked one.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> void request(final String url, final Class<T> type, final TypedResultCallback<T> callback) {
        TaskRunner.runAsync(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(AppConfig.TIMEOUT);
                connection.setReadTimeout(AppConfig.TIMEOUT);
                try {
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    // Copies the body in chunks of up to 4096 bytes until read returns no more
                    // bytes.
                    while ((n = in.read(buffer)) > 0) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    return body.toString("UTF-8");
                } finally {
                    // disconnect runs even when getInputStream throws, as it does for an HTTP
                    // error status; the exception then leaves call.
                    connection.disconnect();
                }
            }
        }, new TaskRunner.Callback<String>() {
            @Override
            public void onComplete(String body) {
                // A null body means the task produced no text; it is reported as code -1.
                if (body == null) {
                    callback.onFail(-1, "网络连接失败");
                    return;
                }
                JsonObject json;
                try {
                    // Anything that is not a JSON object, such as an HTML page or a JSON array,
                    // fails here.
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    callback.onFail(-2, "微信返回数据错误");
                    return;
                }
                // WeChat reports errors inside a normal reply. An errcode of 0 counts as success,
                // while a reply with errcode 40029 and errmsg "invalid code" becomes onFail(40029,
                // "invalid code").
                if (json.has("errcode") && json.get("errcode").getAsInt() != 0) {
                    callback.onFail(json.get("errcode").getAsInt(),
                            json.has("errmsg") ? json.get("errmsg").getAsString() : "");
                    return;
                }
                // Gson maps the JSON fields onto the requested class.
                callback.onSuccess(new Gson().fromJson(json, type));
            }
        });
    }
}
