package unnamed;

/**
 * The chat list's host side: it reports the list's scrolling to its adapter.
 */
public interface ChatAdapterHost {

    interface ScrollCallback {
        /**
         * Called with the list's horizontal and vertical scroll amounts.
         */
        void onScrolled(int dx, int dy);
    }
}
