/*
 * Builds absolute URLs for photo add, list, evaluation, delete, unlock and cover endpoints under
 * /photo on the caller's host, using ServerConfig's scheme and port at call time.
 */
package unnamed;

public class PhotoUrls {

    private static PhotoUrls sInstance = new PhotoUrls();

    public static PhotoUrls getInstance() {
        if (sInstance == null) {
            sInstance = new PhotoUrls();
        }
        return sInstance;
    }

    private String basePath = "/photo";

    public String addPhotoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/add_photo.php";
    }

    /**
     * For defaultHost with unchanged scheme and port this equals
     * ServerConfig.PhotoListUrls.photoListUrl. That field is fixed when its class initialises,
     * while this method follows later changes.
     */
    public String getPhotoListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_photo_list.php";
    }

    public String evaluationPhotoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/evaluation_photo.php";
    }

    public String deletePhotoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/delete_photo.php";
    }

    public String unlockPhotoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/unlock_photo.php";
    }

    public String coverPhotoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/cover_photo.php";
    }
}
