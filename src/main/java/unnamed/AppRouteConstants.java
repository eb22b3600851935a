/*
 * Shared constants for the app: string route keys, prompt texts for camera and microphone
 * permission failures, gender codes, integer status values and settings keys. It also has one
 * static helper that applies the app's wheel picker look to a dialog. The route fields are
 * non-final public statics, so any code can reassign them while the app runs. The other constant
 * groups are mostly final. styleWheelView reads every color from the application context's
 * resources, not from the dialog's own context.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import cn.qqtheme.framework.widget.WheelView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;

public class AppRouteConstants {

    /**
     * Route keys are plain strings, and several fields hold the same value. For example,
     * "userinfo" is shared by userInfoRoute, userInfoPageRoute, userInfoListRoute,
     * userInfoViewRoute and userInfoHomeRoute, so comparing by value cannot tell these aliases
     * apart.
     */
    public static String videoTrendListRoute = "videotrendlist";
    public static String topSceneRoute = "topscene";
    public static String imRoute = "im";
    public static String conversationRoute = "conversation";
    public static String trendDetailRoute = "trenddetail";
    public static String userInfoRoute = "userinfo";

    public static String blindRoute = "blind";
    public static String kickOffRoute = "kickof";

    /**
     * Unlike the route strings, these two filter values are final and cannot be reassigned.
     */
    public static final String allFilter = "all";
    public static final String likeFilter = "like";


    public static String tipViewRoute = "tipview";

    /*
    * -------二级路由--------
     */
    public static String myselfInfoRoute = "myselfInfo";
    public static String callVideoRoute = "callvideo";
    public static String trendsRoute = "trends";
    public static String trendsDetailRoute = "trendsDetail";
    public static String trendsVideoDetailRoute = "trendsVideoDetail";
    public static String liveRoute = "live";
    public static String followListRoute = "followlist";
    public static String followerListRoute = "followerlist";
    public static String userInfoPageRoute = "userinfo";
    public static String shortVideoPageRoute = "shortvideo";
    public static String miChatRoute = "michat";
    public static String soundRoute = "sound";
    public static String videoRoute = "video";
    public static String messageRoute = "message";
    public static String messageKnapsackRoute = "message_knapsack";
    public static String storeRoute = "store";
    public static String linkRoute = "link";
    public static String trendRoute = "trend";
    public static String livePageRoute = "live";
    public static String liveKnapsackRoute = "live_knapsack";
    public static String livePlaybackRoute = "live_playback";
    public static String medalsRoute = "medals";
    public static String shortVideoListRoute = "shortvideo";
    public static String giftWallRoute = "giftwall";
    public static String shortVideoRoute = "shorvideo";
    public static String matchVideoRoute = "matchvideo";
    public static String shortLinkRoute="shortlink";

    public static String messagePageRoute = "message";
    public static String callRoute = "call";
    public static String guardRoute = "guard";

    public static String storePageRoute = "store";
    public static String liveNewRoute = "live_new";
    public static String wishListRoute = "wish_list";
    public static String supremeKnapsackRoute = "supreme_knapsack";
    public static String liveModeRoute = "liveMode";
    //模拟器路由
    public static String simulaterRoute = "simulater";

    public static String userInfoListRoute = "userinfo";
    public static String messageListRoute = "message";
    public static String fastRoute = "fast";
    public static String missCallRoute = "misscall";

    public static String liveEndRoute = "liveend";

    public static String callVideoPageRoute = "callvideo";
    public static String trendsPageRoute = "trends";
    public static String trendsDetailPageRoute = "trendsDetail";
    public static String trendsVideoPageRoute = "trendsVideoDetail";
    public static String followListPageRoute = "followlist";
    public static String followerListPageRoute = "followerlist";
    public static String shortVideoDetailRoute = "shortvideo";

    public static String chatRoute = "chat";
    public static String videoChatRoute = "videochat";

    public static String searchRoute = "search";
    public static String mountRoute = "mount";
    public static String visitListRoute = "visitlist";

    /**
     * 摄像头权限获取失败提示框标题
     */
    public static String cameraErrorTitle = "摄像头启动失败";
    /**
     * Each hint pairs with the title above it: the camera hint covers video calls, the microphone
     * hint covers recording, and both tell the user to grant the permission in system settings.
     */
    public static String cameraPermissionHint = "使用视频通话功能需要摄像头权限，请前往系统设置页面进行设置";
    public static String micErrorTitle = "麦克风获取失败";
    public static String micPermissionHint = "使用录音功能需要麦克风权限，请前往系统设置页面进行设置";

    public static String myselfInfoPageRoute = "myselfInfo";

    public static String callVideoListRoute = "callvideo";
    public static String trendsListRoute = "trends";
    public static String trendsListDetailRoute = "trendsDetail";
    public static String trendsListVideoRoute = "trendsVideoDetail";
    public static String liveListRoute = "live";
    public static String imListRoute = "im";
    public static String followListViewRoute = "followlist";
    public static String followerListViewRoute = "followerlist";
    public static String userInfoViewRoute = "userinfo";
    public static String shortVideoViewRoute = "shortvideo";
    public static String miChatViewRoute = "michat";
    public static String conversationListRoute = "conversation";
    public static String liveViewRoute = "live";
    public static String liverRoute = "liver";

    public static String trendsViewRoute = "trends";
    public static String trendDetailViewRoute = "trenddetail";
    public static String shortVideoHomeRoute = "shortvideo";
    public static String imHomeRoute = "im";
    public static String payRoute = "pay";


    public static String pathSeparator = ";";
    public static String mainRoute = "main";
    public static String userInfoHomeRoute = "userinfo";
    public static String myUserInfoRoute = "myuserinfo";
    public static String liverHomeRoute = "liver";
    public static String liveHomeRoute = "live";

    public static final String KEY = "download_ID";
    /**
     * Gender codes are Strings, not ints, so compare them with equals; comparing against the int 1
     * or 2 never matches.
     */
    public static final String LADY = "2";
    public static final String MAN = "1";

    //准备状态
    public static final int statusReady = 1;

    // 启动状态
    public static final int statusActive = 1;

    public static final int statusPaused = 2;

    // 闲置的状态
    public static final int statusIdle = 0;

    public static String sdkAppId = "YOUR_APP_ID";
    public static String sdkEncodedKey = "YOUR_APP_KEY";


    public static final String systemSettingKey = "systemsetting";
    public static final String wifiDownloadSwitchKey = "wifi_download_switch";

    public static String pendingValue = "";

    /**
     * 滚轮dialog控件的样式
     */
    public static WheelPickerDialog styleWheelView(WheelPickerDialog dialog) {
        // Colors come from the application-wide context, so the dialog always gets the app's
        // resource values whatever screen opens it.
        Context context = MiChatApplication.getContext();
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setRatio(1.0F);
        config.setColor(context.getResources().getColor(R.color.primaryDividerColor));
        // The divider color is set twice, once inside the DividerConfig and once directly on the
        // dialog, and both use the same resource.
        dialog.setDividerConfig(config);
        dialog.setDividerColor(context.getResources().getColor(R.color
                .primaryDividerColor));
        dialog.setTextColor(context.getResources().getColor(R.color.TextColorPrimary));
        // Cancel and submit buttons share one color resource, while the text and the top line use
        // their own resources.
        dialog.setCancelTextColor(context.getResources().getColor(R.color.agreementcolor));
        dialog.setSubmitTextColor(context.getResources().getColor(R.color.agreementcolor));
        dialog.setTopLineColor(context.getResources().getColor(R.color.divider_color));
        //设置内容显示的位置
        dialog.setGravity(Gravity.CENTER);
        // Padding and the 300 by 225 size are given in dp and go through DensityUtils.dpToPx
        // before use, so the pixel values depend on the device.
        dialog.setPadding(DensityUtils.dpToPx(context, 8.0F));
        //设置弹窗大小
        dialog.setSize(DensityUtils.dpToPx(context, 300.0F), DensityUtils.dpToPx(context, 225.0F));
        //设置点击外部退出
        dialog.setCanceledOnTouchOutside(true);
        // The dialog passed in is changed in place and returned as the same instance, so callers
        // can chain the call.
        return dialog;
    }
}
