package unnamed;

/**
 * Posted on the event bus when the signed-in user's profile has changed; screens showing it
 * fetch again.
 */
public class RefreshEvent {
}
