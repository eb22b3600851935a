/*
 * Wraps an OtherUserInfoReqParam that the constructor sets and setParam can replace, and getParam
 * returns that same object.
 */
package unnamed;

import com.mm.michat.home.params.OtherUserInfoReqParam;

public class UserInfoRequest {

    OtherUserInfoReqParam param;

    public OtherUserInfoReqParam getParam() {
        return param;
    }

    public void setParam(OtherUserInfoReqParam param) {
        this.param = param;
    }

    public UserInfoRequest(OtherUserInfoReqParam param) {
        this.param = param;
    }
}
