/*
 * Relays call invites from the call engine to the app's listeners. init registers this object as
 * the engine's receiver, and each onInvite the engine delivers is passed to every listener's
 * onInvited. destroy disconnects from the engine and drops all listeners.
 */
package unnamed;

import com.mm.michat.trtc.model.CallModel;
import com.mm.standin.call.CallServiceStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the call engine: init connects to it and each invite it delivers goes to every
 * listener's onInvited.
 */
public class CloudVideoCall implements CallServiceStandIn.Receiver {
    /**
     * The list is copy-on-write, so onInvite loops over a snapshot, and a listener that adds or
     * removes listeners during dispatch does not disturb the loop.
     */
    private final List<TRTCVideoCallListener> listeners = new CopyOnWriteArrayList<>();

    public void init() {
        CallServiceStandIn.ENGINE.connect(this);
    }

    public void addListener(TRTCVideoCallListener listener) {
        // A listener already present is skipped, so no listener gets the same invite twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCVideoCallListener listener) {
        listeners.remove(listener);
    }

    void destroy() {
        CallServiceStandIn.ENGINE.disconnect(this);
        listeners.clear();
    }

    @Override
    public void onInvite(String inviter, List<String> userIdList, boolean isFromGroup, int callMediaType,
                         CallModel callModel) {
        for (TRTCVideoCallListener listener : listeners) {
            listener.onInvited(inviter, userIdList, isFromGroup, callMediaType, callModel);
        }
    }
}
