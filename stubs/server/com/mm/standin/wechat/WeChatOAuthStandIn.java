package com.mm.standin.wechat;

import com.google.gson.JsonObject;
import com.mm.standin.server.BackendStandIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for WeChat's OAuth web API (/sns/oauth2/access_token and /sns/userinfo), served by the
 * backend stand-in's server: a code that WeChatSignIn issued is exchanged once for an access token
 * and the account's openid, and the token reads that account's nickname. Unknown codes and tokens
 * get WeChat's errcode answers.
 */
public class WeChatOAuthStandIn implements HttpHandler {
    private static BackendStandIn servedBy;
    private final Map<String, WeChatSignIn.Account> tokens = new HashMap<>();

    /**
     * Starts the backend stand-in if needed and serves WeChat's paths on it (once per server).
     */
    public static synchronized void start() {
        BackendStandIn backend = BackendStandIn.start();
        if (backend != servedBy) {
            backend.route("/sns/", new WeChatOAuthStandIn());
            servedBy = backend;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        if (path.equals("/sns/oauth2/access_token")) {
            WeChatSignIn.Account account = WeChatSignIn.redeem(query.get("code"));
            if (account == null) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
            } else {
                String token = UUID.randomUUID().toString();
                synchronized (tokens) {
                    tokens.put(token, account);
                }
                // Unlike WeChat's answer, no refresh_token is given.
                answer.addProperty("access_token", token);
                // The token never expires here, whatever expires_in says.
                answer.addProperty("expires_in", 7200);
                answer.addProperty("openid", account.openid);
                answer.addProperty("scope", "snsapi_userinfo");
            }
        } else if (path.equals("/sns/userinfo")) {
            WeChatSignIn.Account account;
            synchronized (tokens) {
                account = tokens.get(query.get("access_token"));
            }
            if (account == null || !account.openid.equals(query.get("openid"))) {
                answer.addProperty("errcode", 40001);
                answer.addProperty("errmsg", "invalid credential");
            } else {
                // WeChat also returns sex, headimgurl and more; this gives only openid and
                // nickname.
                answer.addProperty("openid", account.openid);
                answer.addProperty("nickname", account.nickname);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
