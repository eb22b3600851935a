package unnamed;

import com.mm.michat.app.MiChatApplication;

/**
 * First step of every accepted invite: the app counts as in a call (callStatus 1, ringing) from
 * here until the call screen closes, so further invites are dropped.
 */
public class CallPreparer {
    public static void prepare() {
        // Any nonzero value counts as in a call for CallNotifier and CallScreenLauncher.
        MiChatApplication.callStatus = 1;
    }
}
