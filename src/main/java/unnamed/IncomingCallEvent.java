package unnamed;

/**
 * Posted when a call invite from the call engine is accepted for showing.
 */
public class IncomingCallEvent {
}
