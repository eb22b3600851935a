package unnamed;

/**
 * The chat screen's callback that ChatAdapter hands, once, to holders implementing
 * ChatAdapter.OnViewAttachListener.
 */
public interface ChatCallback {
}
