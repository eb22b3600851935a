/*
 * Wraps one nickname string, set in the constructor and read back through getNickname.
 */
package unnamed;

public class NicknameHolder {
    String nickname;

    public NicknameHolder(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
