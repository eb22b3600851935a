/*
 * Groups paging state for a user list: a type that defaults to ALL, a page number starting at
 * zero, a last time and the loaded list.
 */
package unnamed;

import java.util.List;

public class FollowListParams {
    public static final String FOLLOW = "follow";
    public static final String FOLLOWER = "follower";
    public static final String ALL = "all";
    public static final String SHARE = "share";

    public String type = ALL;
    public int pagenum = 0;
    public long lasttime;
    public List<UserInfoBean> alldataList;
}
