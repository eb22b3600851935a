package com.mm.michat.home.params;

/**
 * Parameters of a request for another user's info (UserInfoRequest holds them; not used here).
 */
public class OtherUserInfoReqParam {
}
