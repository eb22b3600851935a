/*
 * Builds absolute URLs for the video-chat push, list, price and stream-status endpoints on the
 * caller's host, using ServerConfig's scheme and port.
 */
package unnamed;

public class VideoChatUrls {

    private static VideoChatUrls sInstance = new VideoChatUrls();

    public static VideoChatUrls getInstance() {
        if (sInstance == null) {
            sInstance = new VideoChatUrls();
        }
        return sInstance;
    }

    /**
     * This prefix is "/live", not the "/livecase" used by LiveUrls, so the two classes address
     * different server directories.
     */
    private String basePath = "/live";

    public String videoChatPushUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/video_chat_push.php";
    }

    public String getVideoChatListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_video_chat_list.php";
    }

    public String videoChatPriceUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/video_chat_price.php";
    }

    public String videoChatStreamStatusUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/video_chat_stream_status.php";
    }
}
