/*
 * Bundles a user id, a nickname and a headpho string in public fields, all three set together by
 * the constructor.
 */
package unnamed;

/**
 * 用户卡片信息
 */
public class UserCard {
    public String userId;
    public String nickname;
    public String headpho;

    public UserCard(String userId, String nickname, String headpho) {
        this.userId = userId;
        this.nickname = nickname;
        this.headpho = headpho;
    }
}
