/*
 * Builds absolute URLs for file upload and related endpoints on whatever host the caller passes.
 * Each method joins ServerConfig.scheme, the host, a colon, ServerConfig.port and a path, and
 * callers reach the class through one shared instance.
 */
package unnamed;

public class FileUrls {

    private static FileUrls sInstance = new FileUrls();

    public static FileUrls getInstance() {
        if (sInstance == null) {
            sInstance = new FileUrls();
        }
        return sInstance;
    }

    private String basePath = "/file";

    public String uploadUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/upload.php";
    }

    public String askPhotoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/ask_photo.php";
    }

    public String uploadMsgUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/upload_msg.php";
    }

    public String authResultUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + "/authen/auth_result.php";
    }

    public String uploadTalentUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/upload_talent.php";
    }

    public String uploadShortVideoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/upload_short_video.php";
    }

    public String uploadUserActionUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/upload_user_action.php";
    }
}
