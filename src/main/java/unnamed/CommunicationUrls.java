/*
 * Builds the single URL for the notify endpoint under the communication prefix, reading
 * ServerConfig's scheme and port on every call, so later changes to those statics show up at once.
 */
package unnamed;

public class CommunicationUrls {

    private static CommunicationUrls sInstance = new CommunicationUrls();

    public static CommunicationUrls getInstance() {
        if (sInstance == null) {
            sInstance = new CommunicationUrls();
        }
        return sInstance;
    }

    private String basePath = "/communication";

    public String pornNotifyUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/porn_notify.php";
    }
}
