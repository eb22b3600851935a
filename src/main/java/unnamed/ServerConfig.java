/*
 * Holds the network settings the URL builders share: protocol, port, a default host and a set of
 * per-application hosts, plus URLs precomputed from the default host. baseUrl and every URL in the
 * nested classes are built once during class initialisation, whereas the singleton builder classes
 * read scheme and port on each call. parseHostList and parseIpList turn decoded JSON arrays into
 * lists of strings. getHostForPackage picks one host field from the build's application ID. All
 * fields are public, static and non-final, so any code can reassign them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig {
    // server port
    public static int port =  8009;
    // default host
    public static String defaultHost =  "server01.example";
    // server protocol
    public static String scheme = "http://";

    /**
     * These are the host fields getHostForPackage selects from. Several hold the same value, so
     * different application IDs can resolve to one server; fallbackHost covers IDs that match
     * nothing.
     */
    public static String shanaiHost = "server02.example";

    public static String michatHost = "server03.example";

    public static String shanshanzhiboHost = "server04.example";

    public static String reserveHost = "server05.example";

    public static String standbyHost = "server06.example";

    public static String huahuazhiboHost = "server04.example";

    public static String loveshowHost = "server07.example";

    public static String diyingHost = "server08.example";

    public static String yueliaoHost = "server09.example";

    public static String leliaoHost = "server09.example";

    public static String peiliaoHost = "server10.example";

    public static String fengliaoLiveHost = "server10.example";

    public static String zhiyaHost = "server10.example";

    public static String douliaoHost = "server10.example";

    public static String youliaoHost = "server11.example";

    public static String niuliaoHost = "server11.example";

    public static String jiaoliaoHost = "server11.example";

    public static String miliaoHost = "server12.example";

    public static String shanliaoHost = "server12.example";

    public static String tongchengshanyueHost = "server06.example";

    public static String xingliaoHost = "server06.example";

    public static String douquzhiboHost = "server06.example";

    public static String piaoliupingHost = "server13.example";

    public static String yaoyiyaoHost = "server14.example";

    public static String boliaoHost = "server15.example";

    public static String moliaoHost = "server16.example";

    public static String cnxiaohuangHost = "server17.example";

    public static String tchyueliaoHost = "server18.example";

    public static String tutuHost = "server19.example";

    public static String mmzbHost = "server20.example";

    /**
     * Returned by getHostForPackage when APPLICATION_ID matches none of its branches.
     */
    public static String fallbackHost = "server06.example";

    public static String baseUrl = scheme + defaultHost + ":" + port;

        /*=================================== userconfig ======================================*/
    public static class UserConfigUrls {
        private static String userConfigPath = "/userconfig";
        /**
         * Nested-class fields are built from baseUrl when that nested class is first initialised,
         * so they reflect baseUrl at that moment, not at each use; here the result is baseUrl +
         * "/userconfig/get_user_config.php".
         */
        public static String userConfigUrl = baseUrl + userConfigPath + "/get_user_config.php";
    }
        /*======================================= user ========================================*/
    public static class UserInfoUrls {
        private static String userPath = "/user";
        public static String userInfoByselfUrl = baseUrl + userPath + "/get_user_info_byself.php";
        public static String setUserInfoUrl = baseUrl + userPath + "/set_user_info.php";
        public static String setVideoHeadUrl = baseUrl + userPath + "/set_video_head.php";
        public static String setMemoSoundUrl = baseUrl + userPath + "/set_memo_sound.php";
        public static String setVoiceAbilityUrl = baseUrl + userPath + "/set_voice_ability.php";
        public static String setVideoAbilityUrl = baseUrl + userPath + "/set_video_ability.php";
        public static String bindAccountUrl = baseUrl + userPath + "/bind_account.php";
    }

    /*===================================== setting ======================================*/
    public static class SettingUrls {
        private static String settingPath = "/setting";
        /**
         * These four settings URLs are tied to the default host through baseUrl, unlike the
         * per-host builder classes.
         */
        public static String sysParamUrl = baseUrl + settingPath + "/get_sys_param.php";
        public static String myParamUrl = baseUrl + settingPath + "/get_my_param.php";
        public static String settingListUrl = baseUrl + settingPath + "/get_setting_list.php";
        public static String updateSettingUrl = baseUrl + settingPath + "/update_setting.php";
    }

    /*====================================== gift =====================================*/
    public static class GiftListUrls {
        private static String giftPath = "/gift";
        /**
         * Fixed to the default host; GiftUrls.getGiftsListByModeUrl builds the same path for any
         * host.
         */
        public static String giftsListUrl = baseUrl + giftPath + "/get_gifts_list_bymode.php";
    }

    /*====================================== photo =====================================*/
    public static class PhotoListUrls {
        private static String photoPath = "/photo";
        public static String photoListUrl = baseUrl + photoPath + "/get_photo_list.php";
    }

    /*===================================== trends ======================================*/
    public static class TrendsUrls {
        private static String trendsPath = "/trends";
        /**
         * Same pattern: baseUrl + "/trends/get_trends_byuser.php", fixed when TrendsUrls
         * initialises.
         */
        public static String trendsByUserUrl = baseUrl + trendsPath + "/get_trends_byuser.php";

    }

    /**
     * Returns the hosts in array order and an empty list for an empty array. It returns null if
     * the decoded text is not a JSON array or if any element cannot be read as a string.
     */
    public static List<String> parseHostList(String hostList) {
        // Decoding runs outside the try, so a null argument throws NullPointerException from
        // getBytes, and anything ByteCodec.decode throws reaches the caller instead of yielding
        // null. Both byte conversions use the platform default charset.
        hostList = new String(ByteCodec.decode(hostList.getBytes()));
        List<String> hosts = new ArrayList<>();
        try {
            // Malformed text throws from parse, and getAsJsonArray throws IllegalStateException
            // for an object or primitive; the generic catch turns both into a null result.
            JsonArray hostsArray = new JsonParser().parse(hostList).getAsJsonArray();
            for (JsonElement elem: hostsArray) {
                // A new Gson converts each element to String. An object or array element makes the
                // conversion throw, so one bad entry discards the whole list.
                String host = new Gson().fromJson(elem, String.class);
                // Logs each host at debug level under the tag written here.
                AppLogger.d("RetryAndChangeIpInterceptor", "HOST= " + host);
                hosts.add(host);
            }
        } catch (JsonIOException e) {
            // Both handlers return null, so callers must tell null (unparseable) apart from an
            // empty list (a valid but empty array).
            return null;
        } catch (Exception e) {
            return null;
        }
        return hosts;
    }

        /**
         * Follows the same steps as parseHostList for an IP list, with the same null and empty
         * results; only the log label differs.
         */
        public static List<String> parseIpList(String ipList) {
            ipList = new String(ByteCodec.decode(ipList.getBytes()));
            List<String> ips = new ArrayList<>();
            try {
                JsonArray ipArray = new JsonParser().parse(ipList).getAsJsonArray();
                for (JsonElement elem: ipArray) {
                    String ip = new Gson().fromJson(elem, String.class);
                    AppLogger.d("RetryAndChangeIpInterceptor", "ip= " + ip);
                    ips.add(ip);
                }
            } catch (JsonIOException e) {
                return null;
            } catch (Exception e) {
                return null;
            }
            return ips;
        }

        /**
         * Compares BuildConfig.APPLICATION_ID with fixed IDs in order and returns the host field
         * of the first match. The ID is fixed for each build, so the result changes only if the
         * host fields are reassigned.
         */
        public static String getHostForPackage() {
            if (BuildConfig.APPLICATION_ID.equals("com.mm.shanai")) {
                // Each branch returns a field rather than a literal, so reassigning that field at
                // runtime changes what this method returns.
                return ServerConfig.shanaiHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.michat")) {
                return ServerConfig.michatHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.yueliao")) {
                return ServerConfig.yueliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.tchyueliao")) {
                return ServerConfig.tchyueliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.peiliao")) {
                return ServerConfig.peiliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.youliao")) {
                return ServerConfig.youliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.miliao")) {
                return ServerConfig.miliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.piaoliuping")) {
                return ServerConfig.piaoliupingHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.yaoyiyao")) {
                return ServerConfig.yaoyiyaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.leliao")) {
                return ServerConfig.leliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.boliao")) {
                return ServerConfig.boliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.tongchengshanyue")) {
                return ServerConfig.tongchengshanyueHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.moliao")) {
                return ServerConfig.moliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.shanshanzhibo")) {
                return ServerConfig.shanshanzhiboHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.xingliao")) {
                return ServerConfig.xingliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.fengliao.app.live")) {
                return ServerConfig.fengliaoLiveHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.zhiya")) {
                return ServerConfig.zhiyaHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.niuliao")) {
                return ServerConfig.niuliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.jiaoliao")) {
                return ServerConfig.jiaoliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("cn.xiaohuang.gua")) {
                return ServerConfig.cnxiaohuangHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.huahuazhibo")) {
                return ServerConfig.huahuazhiboHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.fungo.loveshow.fennen")) {
                return ServerConfig.loveshowHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.douliao")) {
            return ServerConfig.douliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.shanliao")) {
            return ServerConfig.shanliaoHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.douquzhibo")) {
                return ServerConfig.douquzhiboHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.mm.tutu")) {
                return ServerConfig.tutuHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.shan.mmzb")) {
                return ServerConfig.mmzbHost;
            } else if (BuildConfig.APPLICATION_ID.equals("com.diying.huliao")) {
                return ServerConfig.diyingHost;
            } else {
            // Any ID not listed, including a new build variant, falls through to fallbackHost.
            return ServerConfig.fallbackHost;
        }
    }
}
