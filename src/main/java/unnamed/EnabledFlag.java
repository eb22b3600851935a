/*
 * Wraps one enabled flag, set in the constructor and read back through isEnabled.
 */
package unnamed;

public class EnabledFlag {

    boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
