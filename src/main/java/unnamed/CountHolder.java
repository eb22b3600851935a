/*
 * Wraps one integer count, fixed at construction and read back through getCount.
 */
package unnamed;

public class CountHolder {
    int count = 0;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
