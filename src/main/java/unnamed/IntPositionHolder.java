/*
 * Wraps one integer position, given in the constructor and read back through getPosition.
 */
package unnamed;

public class IntPositionHolder {
    int position;

    public IntPositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
