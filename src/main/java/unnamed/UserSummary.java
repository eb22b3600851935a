/*
 * Holds headpho, nickname and istop strings in public fields, each defaulting to empty.
 */
package unnamed;

public class UserSummary {

    public String headpho = "";
    public String nickname = "";
    public String istop = "";

}
