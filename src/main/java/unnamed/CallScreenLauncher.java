package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.trtc.model.CallModel;
import com.mm.michat.trtc.ui.IncomingCallActivity;

/**
 * Brings up the incoming-call screen when none of the app's screens is there to open it over: in
 * the background at once as a new task, with the screen off once the user unlocks. In the
 * foreground CallInviteHandler opens it over the screen the user is on.
 */
public class CallScreenLauncher {
    private static final CallScreenLauncher INSTANCE = new CallScreenLauncher();
    /**
     * Static state: the last call launched, and whether showing it waits for the next ScreenOn
     * event.
     */
    private static CallModel current;
    private static boolean waitingForUnlock;

    public static CallScreenLauncher getInstance() {
        return INSTANCE;
    }

    public static void launch(CallModel callModel, boolean isScreenOn, boolean isForeground) {
        current = callModel;
        // With the screen off, showing waits for handleScreenEvent; in the foreground nothing
        // opens here at all.
        waitingForUnlock = !isScreenOn;
        if (isScreenOn && !isForeground) {
            show();
        }
    }

    /**
     * A call screen that is up when the screen goes off comes to the front again at the unlock.
     */
    public static void onScreenOff() {
        if (MiChatApplication.callStatus != 0 && current != null) {
            waitingForUnlock = true;
        }
    }

    public void handleScreenEvent(String event) {
        // Shown once per wait, and only while the call is still on.
        if ("ScreenOn".equals(event) && waitingForUnlock && MiChatApplication.callStatus != 0) {
            waitingForUnlock = false;
            show();
        }
    }

    private static void show() {
        Context context = MiChatApplication.getContext();
        // Starting an activity from the application context requires a new task.
        context.startActivity(IncomingCallActivity.intentFor(context, current).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
