package com.mm.michat.login.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to a sign-in code: the user's openid and an access token for that user.
 */
public class WxOpenInfo {
    public String openid;
    /**
     * Maps WeChat's access_token key onto a Java-style field name.
     */
    @SerializedName("access_token")
    public String accessToken;
}
