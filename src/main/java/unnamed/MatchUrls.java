/*
 * Builds absolute URLs for the match configuration and match-queue endpoints under /match, joining
 * ServerConfig's scheme and port with the caller's host on each call, through one shared instance.
 */
package unnamed;

public class MatchUrls {

    private static MatchUrls sInstance = new MatchUrls();

    public static MatchUrls getInstance() {
        if (sInstance == null) {
            sInstance = new MatchUrls();
        }
        return sInstance;
    }

    private String basePath = "/match";

    public String matchConfigUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/match_config.php";
    }

    public String callMatchQueueUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/call_match_queue.php";
    }
}
