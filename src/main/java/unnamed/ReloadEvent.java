package unnamed;

/**
 * Posted on the event bus when a screen's data should be fetched again.
 */
public class ReloadEvent {
}
