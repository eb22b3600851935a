/*
 * Two-step notification: start() signals the beginning and complete() the end of some operation.
 */
package unnamed;

/**
 * @ClassName: LifecycleCallback
 */
public interface LifecycleCallback {

    void start();

    void complete();

}
