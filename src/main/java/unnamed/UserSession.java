package unnamed;

/**
 * The signed-in user as the server knows it: the id and password sent with each request.
 */
public class UserSession {

    /**
     * Reads ApiCredentials on every call; nothing is cached here.
     */
    public static String getUserid() {
        return ApiCredentials.get(ApiCredentials.KEY_USERID);
    }

    public static String getPassword() {
        return ApiCredentials.get(ApiCredentials.KEY_PASSWORD);
    }
}
