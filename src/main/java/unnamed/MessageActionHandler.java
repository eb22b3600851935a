package unnamed;

/**
 * What the chat screen hands ChatAdapter for its rows' message actions; the adapter passes it to
 * every holder (BaseChatHolder.messageCallback).
 */
public interface MessageActionHandler {
}
