package unnamed;

import android.app.Activity;

import com.mm.michat.trtc.model.CallModel;
import com.mm.michat.trtc.ui.IncomingCallActivity;

/**
 * Opens the incoming-call screen over the screen the user is on (top; null while none of the
 * app's screens is on screen, when CallScreenLauncher brings it up). A match-video invite also
 * puts the user in a match.
 */
public class CallInviteHandler {
    public static void handleSignalingInvite(Activity top, CallModel callModel) {
        open(top, callModel);
    }

    public static void handleVideoInvite(Activity top, CallModel callModel) {
        open(top, callModel);
    }

    public static void handleMatchInvite(Activity top, CallModel callModel) {
        // Set before the screen opens, even when top is null and nothing opens here.
        MatchStateManager.getInstance().setMatching(true);
        open(top, callModel);
    }

    private static void open(Activity top, CallModel callModel) {
        // With no screen on top nothing opens here; CallScreenLauncher brings the call screen up
        // instead.
        if (top != null) {
            top.startActivity(IncomingCallActivity.intentFor(top, callModel));
        }
    }
}
