/*
 * Collects absolute URL builders for live-room features: starting and ending broadcasts, members
 * and room managers, PK and link sessions, hongbao, guards, medals, mounts, chests, comments,
 * rankings, wishes and activity pages. Every method joins ServerConfig.scheme, the given host, a
 * colon, ServerConfig.port, one of the prefix fields and a script name. The statics are read on
 * each call, so a host switch or port change takes effect immediately. The prefixes route calls to
 * several server directories, not just /livecase. One instance is shared through getInstance and
 * holds no per-call state.
 */
package unnamed;

public class LiveUrls {

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object; the null
     * check builds a new one only if the field was cleared.
     */
    private static LiveUrls sInstance = new LiveUrls();

    public static LiveUrls getInstance() {
        if (sInstance == null) {
            sInstance = new LiveUrls();
        }
        return sInstance;
    }

    /**
     * Main prefix, used by most builders; the fields below point a subset of endpoints at other
     * server directories.
     */
    private String livePath = "/livecase";
    private String hongbaoPath = "/hongbao";
    private String guardPath = "/guard";
    private String userPath = "/user";
    private String giftPath = "/gift";
    private String medalPath = "/medal";
    private String checkpointPath = "/checkpoint";
    private String mountsPath = "/mounts";
    private String operationPath = "/operation";
    private String trendsPath = "/trends";
    private String datingPath = "/dating";
    private String activityPath = "/activity";

    public String startLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/start_live.php";
    }

    public String addLiveInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/add_live_info.php";
    }

    public String liveListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_list.php";
    }

    public String newAddLiveMemberUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/new_add_live_member.php";
    }

    /**
     * endLiveRoomUrl returns an identical string for the same host.
     */
    public String endLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/end_live.php";
    }

    public String removeLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/remove_live.php";
    }

    public String getLiveRemoveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_live_remove.php";
    }

    public String liveRevokeUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_revoke.php";
    }

    /**
     * rankListUrl, getLiveRankingListUrl, getPkRanklistUrl and getHourRanklistUrl each point at a
     * different script under /livecase.
     */
    public String rankListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/rank_list.php";
    }

    public String getLiveRankingListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_ranking_list.php";
    }

    /**
     * The literal already adds /activity after livePath, giving
     * "/livecase/activity/zxzb_live.php". That differs from the activityPath builders, whose paths
     * start at "/activity".
     */
    public String zxzbLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/activity/zxzb_live.php";
    }

    /**
     * getHongbaoInfoUrl, hongbaoUrl, grabHbUrl and hongbaoAccountUrl all share hongbaoPath, so
     * changing that field moves all four together.
     */
    public String getHongbaoInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + hongbaoPath + "/get_hongbao_info.php";
    }

    public String getGuardInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + guardPath + "/get_guard_info.php";
    }

    /**
     * Uses giftPath, so this resolves under /gift, like the GiftUrls builders on the same host.
     */
    public String openFreeGiftUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + giftPath + "/open_free_gift.php";
    }

    public String getGuardRankListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + guardPath + "/get_guard_rank_list.php";
    }

    /**
     * Level info and level list resolve under /user rather than /livecase.
     */
    public String getLevelInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + userPath + "/get_level_info.php";
    }

    public String getLevelListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + userPath + "/get_level_list.php";
    }

    public String hongbaoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + hongbaoPath + "/hongbao.php";
    }

    public String grabHbUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + hongbaoPath + "/grabhb.php";
    }

    public String hongbaoAccountUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + hongbaoPath + "/hongbao_account.php";
    }

    public String roomManagerListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/room_manager_list.php";
    }

    public String setHousekeeperUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/set_housekeeper.php";
    }

    public String endLiveRoomUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/end_live.php";
    }

    public String newMemberListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/new_member_list.php";
    }

    public String getKeywordUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_keyword.php";
    }

    /**
     * Check, start and over for PK sessions map to three separate scripts under /livecase.
     */
    public String livePkCheckUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_pk_check.php";
    }

    public String livePkStartUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_pk_start.php";
    }

    public String livePkOverUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_pk_over.php";
    }

    /**
     * The link builders mirror the PK ones: check, start and over each get their own script under
     * /livecase.
     */
    public String liveLinkCheckUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_link_check.php";
    }

    public String liveLinkStartUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_link_start.php";
    }

    public String liveLinkOverUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_link_over.php";
    }

    public String setLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/set_live.php";
    }

    public String getFollowUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_follow.php";
    }

    /**
     * All five medal builders share medalPath; only the script names differ.
     */
    public String medalUserListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + medalPath + "/medal_user_list.php";
    }

    public String medalUserListEditorUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + medalPath + "/medal_user_list_editor.php";
    }

    public String medalAutomaticWearUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + medalPath + "/medal_automatic_wear.php";
    }

    public String medalAnchorEditorUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + medalPath + "/medal_anchor_editor.php";
    }

    public String medalFanRankUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + medalPath + "/medal_fan_rank.php";
    }

    public String uploadLiveRoomMsgUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/upload_live_room_msg.php";
    }

    /**
     * Chest endpoints use checkpointPath, which getOnlineTreasureChestUrl below shares.
     */
    public String getUserChestInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + checkpointPath + "/get_user_chest_info.php";
    }

    public String getActivityInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_activity_info.php";
    }

    public String liveMessageUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_message.php";
    }

    /**
     * living_list.php is a different script from the live_list.php built by liveListUrl, though
     * both sit under /livecase.
     */
    public String livingListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/living_list.php";
    }

    /**
     * Although it concerns mounts, this one is under livePath, while the other mounts builders
     * below use mountsPath.
     */
    public String getLiveMountsUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_live_mounts.php";
    }

    /**
     * The mountsPath group (pay list, user list, status add, product delete and order info) all
     * resolve under /mounts.
     */
    public String getMountsPayListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + mountsPath + "/get_mounts_pay_list.php";
    }

    public String getMountsUserListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + mountsPath + "/get_mounts_user_list.php";
    }

    public String addMountsUserStatusUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + mountsPath + "/add_mounts_user_status.php";
    }

    public String deleteMountsUserProductUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + mountsPath + "/delete_mounts_user_product.php";
    }

    public String getMountsOrderInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + mountsPath + "/get_mounts_order_info.php";
    }

    /**
     * Blog comment builders resolve under /operation through operationPath.
     */
    public String addBlogCommentUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + operationPath + "/add_blog_comment.php";
    }

    public String getBlogCommentUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + operationPath + "/get_blog_comment.php";
    }

    public String getOnlineTreasureChestUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + checkpointPath + "/get_online_treasure_chest.php";
    }

    /**
     * Resolves under /livecase, so it is a different URL from anything in
     * ServerConfig.UserInfoUrls, which use /user.
     */
    public String getUserInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_user_info.php";
    }

    public String updateLiveStatusUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/update_live_status.php";
    }

    /**
     * The activityPath builders (lucky wheel, wish list, wish info and hourly reward) resolve
     * under /activity.
     */
    public String luckyWheelApiUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + activityPath + "/lucky_wheel_api.php";
    }

    public String wishListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + activityPath + "/wish_list.php";
    }

    public String getWishInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + activityPath + "/get_wish_info.php";
    }

    public String getPkRanklistUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_pk_ranklist.php";
    }

    public String getHourRanklistUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/get_hour_ranklist.php";
    }

    /**
     * Reads under activityPath, while getHourRanklistUrl above uses livePath, so the ranking and
     * its reward come from different directories.
     */
    public String hourRanklistRewardUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + activityPath + "/hour_ranklist_reward.php";
    }

    public String relieveLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/relieve_live.php";
    }

    public String startDatingLiveUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + datingPath + "/start_live.php";
    }

    /**
     * Writes the "/trends" prefix as a literal instead of reading a field, so editing trendsPath
     * does not change this URL.
     */
    public String getThemeListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + "/trends/get_theme_list.php";
    }

    /**
     * Like every builder here, host gets no encoding or validation; it is inserted exactly as
     * given.
     */
    public String liveLabelUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + livePath + "/live_label.php";
    }
}
