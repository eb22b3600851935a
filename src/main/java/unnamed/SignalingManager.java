/*
 * Connects the app to the call signalling service and passes its invitations on to registered
 * listeners. init() must run before invites can arrive, since it hands this object to connect as
 * the receiver. onInvite then calls onInvited on each listener in the order they were added.
 * accept, reject and hangup each send one reply naming the action, together with the given
 * CallModel.
 */
package unnamed;

import com.mm.michat.trtc.model.CallModel;
import com.mm.standin.call.CallServiceStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the call signalling service: init connects to it, each invite it delivers goes
 * to every listener's onInvited, and the incoming-call screen sends its answers through it.
 */
public class SignalingManager implements CallServiceStandIn.Receiver {
    /**
     * Copy-on-write, so a listener may add or remove itself while onInvite is looping over the
     * list without a ConcurrentModificationException.
     */
    private final List<VideoCallListener> listeners = new CopyOnWriteArrayList<>();

    public void init() {
        CallServiceStandIn.SIGNALING.connect(this);
    }

    public void addListener(VideoCallListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(VideoCallListener listener) {
        listeners.remove(listener);
    }

    public void accept(CallModel callModel) {
        CallServiceStandIn.SIGNALING.reply("accept", callModel);
    }

    public void reject(CallModel callModel) {
        CallServiceStandIn.SIGNALING.reply("reject", callModel);
    }

    public void hangup(CallModel callModel) {
        CallServiceStandIn.SIGNALING.reply("hangup", callModel);
    }

    void destroy() {
        CallServiceStandIn.SIGNALING.disconnect(this);
        listeners.clear();
    }

    @Override
    public void onInvite(String inviter, List<String> userIdList, boolean isFromGroup, int callMediaType,
                         CallModel callModel) {
        for (VideoCallListener listener : listeners) {
            listener.onInvited(inviter, userIdList, isFromGroup, callMediaType, callModel);
        }
    }
}
