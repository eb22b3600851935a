/*
 * Wraps one position that is held as a string rather than an integer, fixed at construction.
 */
package unnamed;

public class StringPositionHolder {
    String position;

    public StringPositionHolder(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
