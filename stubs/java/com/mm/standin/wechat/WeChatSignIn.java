package com.mm.standin.wechat;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for WeChat sign-in, the part the app reaches on the phone (the WeChat app's
 * authorisation that answers the app with a one-time code). It signs in the account a test or the
 * start sets with setAccount and answers cancel when none is set. The code is redeemed by the OAuth
 * HTTP stand-in (stubs/server WeChatOAuthStandIn), which answers WeChat's token and user-info calls.
 */
public class WeChatSignIn {
    private static Account account;
    private static final Map<String, Account> codes = new HashMap<>();

    public interface Callback {
        void onCode(String code);

        void onCancel();
    }

    public static class Account {
        public final String openid;
        public final String nickname;

        Account(String openid, String nickname) {
            this.openid = openid;
            this.nickname = nickname;
        }
    }

    /**
     * The account the next sign-ins answer with; a null openid leaves none set.
     */
    public static synchronized void setAccount(String openid, String nickname) {
        account = openid == null ? null : new Account(openid, nickname);
    }

    /**
     * Answers on the main thread, as WeChat's answer comes back later to the app.
     */
    public static void authorize(Context context, final Callback callback) {
        final String code;
        synchronized (WeChatSignIn.class) {
            code = account == null ? null : UUID.randomUUID().toString();
            if (code != null) {
                codes.put(code, account);
            }
        }
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    callback.onCancel();
                } else {
                    callback.onCode(code);
                }
            }
        });
    }

    /**
     * The account a code was issued for, once; null for an unknown or used code.
     */
    public static synchronized Account redeem(String code) {
        // A code here keeps until it is redeemed, unlike WeChat's codes, which also lapse a few
        // minutes after they are issued.
        return codes.remove(code);
    }
}
