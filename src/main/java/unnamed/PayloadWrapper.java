/*
 * Holds one string in a public field set by the constructor.
 */
package unnamed;

public class PayloadWrapper {
    public String data;

    public PayloadWrapper(String data) {
        this.data = data;
    }
}
