package unnamed;

/**
 * One user of a follow list (FollowListParams lists them; its content is not used here).
 */
public class UserInfoBean {
}
