/*
 * Produces absolute URLs for the friend-relation, reporting, blocking and ranking endpoints of one
 * server, given its host name at call time. Each getter joins ServerConfig.scheme, the host, a
 * colon, ServerConfig.port, a prefix field and a fixed script name. Nothing is cached, so the one
 * shared instance from getInstance serves any number of hosts.
 */
package unnamed;

public class FriendUrls {

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object; the null
     * check builds a replacement only if the field was cleared.
     */
    private static FriendUrls sInstance = new FriendUrls();

    public static FriendUrls getInstance() {
        if (sInstance == null) {
            sInstance = new FriendUrls();
        }
        return sInstance;
    }

    /**
     * Prefix used by every getter except zhenxinhuaUrl, which uses activityPath instead.
     */
    private String basePath = "/friend";
    private String activityPath = "/activity";

    public String getUserListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_user_list.php";
    }

    /**
     * This resolves under /friend, while LiveUrls.getLiveRankingListUrl uses the same script name
     * under /livecase, so the two produce different URLs.
     */
    public String getRankingListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_ranking_list.php";
    }

    public String followUserUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/follow_user.php";
    }

    public String cancelFollowUserUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/cancel_followuser.php";
    }

    public String deleteFollowerUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/delete_followeruser.php";
    }

    public String evaluationUserUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/evaluation_user.php";
    }

    public String accusationUserUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/accusation_user.php";
    }

    public String accusationDataUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/accusation_data.php";
    }

    public String denialUserUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/denial_user.php";
    }

    public String revertDenialUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/revert_denial.php";
    }

    public String getFollowListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_follow_list.php";
    }

    public String getDenialListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_denial_list.php";
    }

    public String getAccessListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_access_list.php";
    }

    public String getRandsendUsersUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_randsend_users.php";
    }

    public String setUserMemoNameUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/set_user_memo_name.php";
    }

    public String relieveUserFriendlyUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/relieve_user_friendly.php";
    }

    public String getFortuneInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_fortune_info.php";
    }

    /**
     * Built from activityPath, so the result is "/activity/zhenxinhua.php" after the port, not a
     * path under /friend.
     */
    public String zhenxinhuaUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + activityPath + "/zhenxinhua.php";
    }

    public String getFollowRecommUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_follow_recomm.php";
    }
}
