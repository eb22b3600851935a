package com.mm.michat.login.entity;

/**
 * A WeChat user's profile as WeChat's userinfo answers it.
 */
public class WxUserInfo {
    /**
     * openid is the user's id as WeChat issues it for this app.
     */
    public String openid;
    public String nickname;
}
