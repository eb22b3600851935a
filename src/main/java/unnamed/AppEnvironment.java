package unnamed;

import com.mm.michat.app.MiChatApplication;

public class AppEnvironment {

    /**
     * Images are loaded only once the application has started, since the loader needs its context.
     */
    public static boolean canLoadImage() {
        // Only the context is checked, not whether any screen is showing.
        return MiChatApplication.getContext() != null;
    }
}
