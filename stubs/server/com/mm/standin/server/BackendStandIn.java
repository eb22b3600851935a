package com.mm.standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend server, which is not rebuilt: a small HTTP server on the
 * loopback interface (JDK com.sun.net.httpserver) that keeps in memory, per user id, what the app
 * sends and answers from it. Used only by the tests and the start runner. start() points the JVM's
 * http.proxyHost/http.proxyPort at it, so the app's requests to its own host names arrive here.
 * <p>
 * POST requests carry the user in the X-API-USERID header and a urlencoded (uploads: multipart)
 * form. Every answer is {"errno": 0, "msg": text, "content": value}; a refusal has errno
 * NO_FILE, UNKNOWN_USER, UNKNOWN_SETTING or MISSING_FIELD and says why in msg. Paths:
 * <ul>
 * <li>/user/get_user_info_byself.php: content is the profile (PersonalInfo fields) with
 * bind_TYPE_nickname for each bound account.</li>
 * <li>/user/set_user_info.php (needs nickname), set_video_head.php (videourl),
 * set_memo_sound.php (memoSound), set_voice_ability.php (canvoice), set_video_ability.php
 * (canvideo): store the posted fields in the profile (bind_* fields excepted); a profile write
 * makes the user known.</li>
 * <li>/user/bind_account.php (userid, type, key1, key2, nickname): binds the account of that type
 * to user userid.</li>
 * <li>/setting/get_setting_list.php: content {title, textMore, moreLink, beanList: [{key, name,
 * value, link}]}; /setting/update_setting.php (key, value).</li>
 * <li>/file/upload.php (kind, flag, file): content {url, smallHeadUrl, middleHeadUrl, thumburl,
 * auditStatus}. The file is served back by GET at url; a picture's small and middle sizes are the
 * same bytes, and a video's still (thumburl, also its head URLs) is a grey picture the stand-in
 * draws, as it has no video decoder.</li>
 * </ul>
 */
public class BackendStandIn {
    public static final int NO_FILE = -102;
    public static final int UNKNOWN_USER = -103;
    public static final int UNKNOWN_SETTING = -104;
    public static final int MISSING_FIELD = -105;
    private static final Map<String, String> PROFILE_WRITES = new HashMap<>();
    private static BackendStandIn instance;

    static {
        PROFILE_WRITES.put("/user/set_user_info.php", "nickname");
        PROFILE_WRITES.put("/user/set_video_head.php", "videourl");
        PROFILE_WRITES.put("/user/set_memo_sound.php", "memoSound");
        PROFILE_WRITES.put("/user/set_voice_ability.php", "canvoice");
        PROFILE_WRITES.put("/user/set_video_ability.php", "canvideo");
    }

    private final HttpServer server;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private String nextAuditStatus = "1";

    private static class User {
        final Map<String, String> profile = new LinkedHashMap<>();
        final Map<String, Map<String, String>> bindings = new LinkedHashMap<>();
        final List<Map<String, String>> settings = new ArrayList<>();
        final Map<String, Object> settingList = new LinkedHashMap<>();
    }

    /**
     * Starts the server once (later calls return it) and points the JVM's HTTP proxy at it.
     */
    public static synchronized BackendStandIn start() {
        if (instance == null) {
            instance = new BackendStandIn();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        return instance;
    }

    private BackendStandIn() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setExecutor(Executors.newCachedThreadPool());
        HttpHandler own = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                BackendStandIn.this.handle(exchange);
            }
        };
        route("/user/", own);
        route("/setting/", own);
        route("/file/", own);
        server.start();
    }

    /**
     * Stops the server and forgets its state; the proxy setting stays, so requests now fail to
     * connect until start() is called again.
     */
    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Lets another stand-in answer the paths under pathPrefix on this server.
     */
    public void route(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, handler);
    }

    /**
     * The profile as the fetch answers it, or null for an unknown user.
     */
    public synchronized Map<String, String> profile(String userid) {
        User user = users.get(userid);
        return user == null ? null : profileOf(user);
    }

    /**
     * The bytes served at an uploaded file's URL, or null.
     */
    public synchronized byte[] file(String url) {
        return files.get(URI.create(url).getPath());
    }

    /**
     * Each setting's value by key.
     */
    public synchronized Map<String, String> settings(String userid) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map<String, String> row : users.containsKey(userid) ? users.get(userid).settings
                : new ArrayList<Map<String, String>>()) {
            values.put(row.get("key"), row.get("value"));
        }
        return values;
    }

    /**
     * What the app sent to bind the account of that type (userid, type, key1, key2, nickname), or
     * null.
     */
    public synchronized Map<String, String> binding(String userid, String type) {
        User user = users.get(userid);
        return user == null ? null : user.bindings.get(type);
    }

    public synchronized void seedProfile(String userid, Map<String, String> fields) {
        user(userid).profile.putAll(fields);
    }

    /**
     * Gives the user this settings list; each row is {key, name, value ("1"/"0"), link}.
     */
    public synchronized void seedSettings(String userid, String title, String textMore, String moreLink,
                                          String[]... rows) {
        User user = user(userid);
        user.settingList.put("title", title);
        user.settingList.put("textMore", textMore);
        user.settingList.put("moreLink", moreLink);
        user.settings.clear();
        for (String[] row : rows) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("key", row[0]);
            bean.put("name", row[1]);
            bean.put("value", row[2]);
            bean.put("link", row[3]);
            user.settings.add(bean);
        }
        user.settingList.put("beanList", user.settings);
    }

    /**
     * The review status ("0", "1" or "2") the next picture upload answers; later ones answer "1".
     */
    public synchronized void setNextAuditStatus(String status) {
        nextAuditStatus = status;
    }

    private User user(String userid) {
        User user = users.get(userid);
        if (user == null) {
            user = new User();
            users.put(userid, user);
        }
        return user;
    }

    private static Map<String, String> profileOf(User user) {
        Map<String, String> profile = new LinkedHashMap<>(user.profile);
        for (Map.Entry<String, Map<String, String>> binding : user.bindings.entrySet()) {
            profile.put("bind_" + binding.getKey() + "_nickname", binding.getValue().get("nickname"));
        }
        return profile;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] data = files.get(path);
            send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
            return;
        }
        Map<String, Object> form = readForm(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        String userid = exchange.getRequestHeaders().getFirst("X-API-USERID");
        User user = users.get(userid);
        if (userid == null || userid.isEmpty()) {
            answer(exchange, MISSING_FIELD, "缺少用户标识", null);
        } else if (PROFILE_WRITES.containsKey(path)) {
            if (isEmpty(form.get(PROFILE_WRITES.get(path)))) {
                answer(exchange, MISSING_FIELD, "缺少 " + PROFILE_WRITES.get(path), null);
                return;
            }
            for (Map.Entry<String, Object> field : form.entrySet()) {
                if (!field.getKey().startsWith("bind_")) {
                    user(userid).profile.put(field.getKey(), (String) field.getValue());
                }
            }
            answer(exchange, 0, "保存成功", null);
        } else if (path.equals("/user/bind_account.php")) {
            if (isEmpty(form.get("userid")) || isEmpty(form.get("type")) || isEmpty(form.get("nickname"))) {
                answer(exchange, MISSING_FIELD, "缺少绑定信息", null);
                return;
            }
            Map<String, String> binding = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : form.entrySet()) {
                binding.put(field.getKey(), (String) field.getValue());
            }
            user((String) form.get("userid")).bindings.put((String) form.get("type"), binding);
            answer(exchange, 0, "绑定成功", null);
        } else if (path.equals("/file/upload.php")) {
            upload(exchange, form);
        } else if (user == null) {
            answer(exchange, UNKNOWN_USER, "用户不存在", null);
        } else if (path.equals("/user/get_user_info_byself.php")) {
            answer(exchange, 0, "", profileOf(user));
        } else if (path.equals("/setting/get_setting_list.php")) {
            answer(exchange, 0, "", user.settingList);
        } else if (path.equals("/setting/update_setting.php")) {
            for (Map<String, String> row : user.settings) {
                if (row.get("key").equals(form.get("key"))) {
                    if (isEmpty(form.get("value"))) {
                        answer(exchange, MISSING_FIELD, "缺少 value", null);
                        return;
                    }
                    row.put("value", (String) form.get("value"));
                    answer(exchange, 0, "设置成功", null);
                    return;
                }
            }
            answer(exchange, UNKNOWN_SETTING, "没有这个设置项", null);
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private void upload(HttpExchange exchange, Map<String, Object> form) throws IOException {
        byte[] data = (byte[]) form.get("file");
        String kind = (String) form.get("kind");
        if (data == null || data.length == 0) {
            answer(exchange, NO_FILE, "没有收到文件", null);
            return;
        }
        if (isEmpty(kind)) {
            answer(exchange, MISSING_FIELD, "缺少 kind", null);
            return;
        }
        String base = "/file/files/" + files.size() + "/";
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String name = ((String) form.get("filename")).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(base + name, data);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("url", host + base + name);
        result.put("auditStatus", "1");
        if (kind.equals("image")) {
            files.put(base + "small_" + name, data);
            files.put(base + "middle_" + name, data);
            result.put("smallHeadUrl", host + base + "small_" + name);
            result.put("middleHeadUrl", host + base + "middle_" + name);
            result.put("auditStatus", nextAuditStatus);
            nextAuditStatus = "1";
        } else if (kind.equals("video")) {
            ByteArrayOutputStream still = new ByteArrayOutputStream();
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D pen = picture.createGraphics();
            pen.setColor(Color.GRAY);
            pen.fillRect(0, 0, 64, 64);
            pen.dispose();
            ImageIO.write(picture, "png", still);
            files.put(base + "thumb.png", still.toByteArray());
            result.put("thumburl", host + base + "thumb.png");
            result.put("smallHeadUrl", host + base + "thumb.png");
            result.put("middleHeadUrl", host + base + "thumb.png");
        }
        answer(exchange, 0, "上传成功", result);
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    /**
     * The form's fields as strings; a multipart file part as bytes, its file name under
     * "filename".
     */
    private static Map<String, Object> readForm(String type, byte[] body) throws IOException {
        Map<String, Object> form = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            Pattern name = Pattern.compile("; name=\"([^\"]*)\"");
            Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher n = name.matcher(part);
                if (split < 0 || !n.find() || n.start() > split) {
                    continue;
                }
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher f = fileName.matcher(part.substring(0, split));
                if (f.find()) {
                    form.put("filename", new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8));
                    form.put(n.group(1), value);
                } else {
                    form.put(n.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int errno, String msg, Object content) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errno", errno);
        answer.put("msg", msg);
        answer.put("content", content);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
