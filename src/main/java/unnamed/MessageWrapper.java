/*
 * Holds one string in a public field set by the constructor.
 */
package unnamed;

public class MessageWrapper {
    public String data;

    public MessageWrapper(String data) {
        this.data = data;
    }
}
