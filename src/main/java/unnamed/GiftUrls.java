/*
 * Builds absolute URLs for the gift list, per-user gifts, sending, and custom-gift add and delete
 * endpoints, all under the /gift prefix on the caller's host with ServerConfig's scheme and port.
 */
package unnamed;

public class GiftUrls {

    private static GiftUrls sInstance = new GiftUrls();

    public static GiftUrls getInstance() {
        if (sInstance == null) {
            sInstance = new GiftUrls();
        }
        return sInstance;
    }

    private String basePath = "/gift";

    /**
     * This matches ServerConfig.GiftListUrls.giftsListUrl when host equals defaultHost and scheme
     * and port have not changed since that field was set.
     */
    public String getGiftsListByModeUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_gifts_list_bymode.php";
    }

    public String getGiftByUserUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_gift_byuser.php";
    }

    public String sendGiftUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/send_gift.php";
    }

    public String addCustomGiftUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/add_custom_gift.php";
    }

    public String deleteCustomGiftUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/delete_custom_gift.php";
    }
}
