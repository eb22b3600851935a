/*
 * Wraps one user id in a public field set by the constructor.
 */
package unnamed;

public class UserRef {
    public String userId;

    public UserRef(String userId) {
        this.userId = userId;
    }
}
