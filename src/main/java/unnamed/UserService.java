package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mm.michat.personal.model.PersonalInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The signed-in user's profile on the app's server: fetch, submit, the single saves and account
 * binding. Requests run on TaskRunner and report on the main thread. A connection failure reports
 * code -1 with the error's text, an unreadable answer -2, and a refusal the server's own code
 * (below -101) and message.
 */
public class UserService {
    static final String FORM = "application/x-www-form-urlencoded";

    /**
     * Fetches the profile into info (every field replaced by the server's) and keeps the raw answer
     * under userInfoByselfUrl in the SYSTEM_SETTING_TABLE_BACKUP store.
     */
    public void fetchPersonalInfo(final PersonalInfo info, final TypedResultCallback<PersonalInfo> cb) {
        post(ServerConfig.UserInfoUrls.userInfoByselfUrl, new TaskRunner.Callback<ParsedResponse>() {
            @Override
            public void onComplete(ParsedResponse answer) {
                if (failed(answer, cb)) {
                    return;
                }
                // Saved before parsing and keyed by the request URL, so the raw answer is kept
                // even if parsing then fails.
                new PreferencesStore(AppConstants.SYSTEM_SETTING_TABLE_BACKUP)
                        .putString(ServerConfig.UserInfoUrls.userInfoByselfUrl, answer.getText());
                PersonalInfo fetched = new Gson().fromJson(answer.getBody(), PersonalInfo.class);
                try {
                    // Copies each public field, nulls included, into the caller's object, so every
                    // holder of info sees the new profile.
                    for (Field field : PersonalInfo.class.getFields()) {
                        field.set(info, field.get(fetched));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                cb.onSuccess(info);
            }
        });
    }

    /**
     * Sends every field the profile holds.
     */
    public void submitPersonalInfo(PersonalInfo info, TypedResultCallback<String> cb) {
        List<String> fields = new ArrayList<>();
        // Each JSON property becomes a name followed by its value. Gson leaves out null fields by
        // default, so those fields are not sent.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(info).getAsJsonObject().entrySet()) {
            fields.add(field.getKey());
            fields.add(field.getValue().getAsString());
        }
        postForm(ServerConfig.UserInfoUrls.setUserInfoUrl, cb, fields.toArray(new String[0]));
    }

    public void saveVideoHead(String headpho, String smallheadpho, String midleheadpho, String videoUrl,
                              TypedResultCallback<String> cb) {
        postForm(ServerConfig.UserInfoUrls.setVideoHeadUrl, cb, "headpho", headpho, "smallheadpho", smallheadpho,
                "midleheadpho", midleheadpho, "videourl", videoUrl);
    }

    public void saveMemoSound(String url, String seconds, TypedResultCallback<String> cb) {
        postForm(ServerConfig.UserInfoUrls.setMemoSoundUrl, cb, "memoSound", url, "memomemotime", seconds);
    }

    public void setVideoAbility(String isOnline, TypedResultCallback<String> cb) {
        postForm(ServerConfig.UserInfoUrls.setVideoAbilityUrl, cb, "canvideo", isOnline);
    }

    public void setVoiceAbility(String isOnline, TypedResultCallback<String> cb) {
        postForm(ServerConfig.UserInfoUrls.setVoiceAbilityUrl, cb, "canvoice", isOnline);
    }

    /**
     * Binds a WeChat ("wx") or QQ ("qq") account. The two credentials go to the server in the order
     * the caller gives them (WeChat: token, openid; QQ: openid, token); the nickname comes back in
     * the profile as bind_wx_nickname / bind_qq_nickname.
     */
    public void bindAccount(String userid, String type, String credential1, String credential2, String nickname,
                            TypedResultCallback<String> cb) {
        postForm(ServerConfig.UserInfoUrls.bindAccountUrl, cb, "userid", userid, "type", type,
                "key1", credential1, "key2", credential2, "nickname", nickname);
    }

    /**
     * Posts the form (name, value, name, value...) and hands the server's message to cb.
     */
    static void postForm(String url, final TypedResultCallback<String> cb, String... fields) {
        post(url, new TaskRunner.Callback<ParsedResponse>() {
            @Override
            public void onComplete(ParsedResponse answer) {
                if (!failed(answer, cb)) {
                    cb.onSuccess(answer.getMessage());
                }
            }
        }, fields);
    }

    /**
     * Posts the form in the background and hands the answer to done on the main thread.
     */
    static void post(final String url, TaskRunner.Callback<ParsedResponse> done, String... fields) {
        StringBuilder form = new StringBuilder();
        try {
            // i + 1 < length drops a trailing name that has no value. For example, 5 strings send
            // two pairs.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                // Names are sent unencoded and values are encoded as UTF-8. A null value is sent
                // as empty, so "a", null gives "a=".
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The encoded values are ASCII, so the platform charset leaves them unchanged.
        final byte[] body = form.toString().getBytes();
        TaskRunner.runAsync(new Callable<ParsedResponse>() {
            @Override
            public ParsedResponse call() {
                return send(url, FORM, body);
            }
        }, done);
    }

    /**
     * Reports a refused or failed answer to cb; true when it did.
     */
    static boolean failed(ParsedResponse answer, TypedResultCallback cb) {
        // Only code 0 counts as success. Every other code, including -1 and -2, reaches onFail.
        if (answer.getCode() == 0) {
            return false;
        }
        cb.onFail(answer.getCode(), answer.getMessage());
        return true;
    }

    /**
     * Posts body to url as the signed-in user and reads the answer, on the calling thread.
     */
    static ParsedResponse send(String url, String contentType, byte[] body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Times in milliseconds: 15 s to connect, 30 s to read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            // Every request carries the session's user id and password as headers, and the server
            // identifies the user by them.
            conn.setRequestProperty("X-API-USERID", UserSession.getUserid());
            conn.setRequestProperty("X-API-PASSWORD", UserSession.getPassword());
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            // Any status other than 200 reports -2 with that status, and the body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new ParsedResponse(-2, "服务器应答 " + conn.getResponseCode(), null, null);
            }
            // The answer is decoded as UTF-8 before it is parsed.
            return UserAgentProvider.parseResult(new String(readAll(conn.getInputStream()), "UTF-8"));
        } catch (IOException e) {
            return new ParsedResponse(-1, e.toString(), null, null);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops at -1, the end of the stream. read returns 0 only for an empty buffer, and
            // this buffer is never empty.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closes the stream even when reading fails, so callers need not close it.
            in.close();
        }
    }
}
