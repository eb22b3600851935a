/*
 * Pairs a user id with whether that user is online, using public fields.
 */
package unnamed;

public class UserOnlineStatus {
    public String userId;
    public boolean online;
    
    public UserOnlineStatus(String userId, boolean online) {
        this.userId = userId;
        this.online = online;
    }
}
