/*
 * Builds absolute URLs for two client-page endpoints on a host the caller passes, joining
 * ServerConfig's scheme and port with a fixed path prefix; callers share one object through
 * getInstance.
 */
package unnamed;

public class ClientPageUrls {

    private static ClientPageUrls sInstance = new ClientPageUrls();

    public static ClientPageUrls getInstance() {
        if (sInstance == null) {
            sInstance = new ClientPageUrls();
        }
        return sInstance;
    }

    private String basePath = "/clientpage";

    public String userTaskUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/user_task.php";
    }

    public String shareStatUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/share_stat.php";
    }
}
