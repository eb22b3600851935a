package unnamed;

import com.mm.michat.app.MiChatApplication;

/**
 * Tells whether a call session is active: from the moment an incoming call is answered
 * (callStatus 2) until its screen closes.
 */
public class ActiveSessionManager {
    private static final ActiveSessionManager INSTANCE = new ActiveSessionManager();

    public static ActiveSessionManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        // Reads the static value that IncomingCallActivity sets on answer and clears on close.
        return MiChatApplication.callStatus == 2;
    }
}
