/*
 * Holds one boolean active flag, given to the constructor and replaceable through setActive.
 */
package unnamed;

public class ActiveToggle {
    private boolean active;

    public ActiveToggle(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
