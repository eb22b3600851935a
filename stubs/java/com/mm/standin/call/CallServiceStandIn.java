package com.mm.standin.call;

import android.os.Handler;
import android.os.Looper;

import com.mm.michat.trtc.model.CallModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the call signalling service and the call engine, which are not rebuilt. SIGNALING
 * and ENGINE each hand the invites a test or the start delivers to the app side connected to them
 * (SignalingManager, CloudVideoCall), on the main thread as the real services do. SIGNALING also
 * keeps the answers the app sends back ("accept", "reject", "hangup" with the caller).
 */
public class CallServiceStandIn {
    public static final CallServiceStandIn SIGNALING = new CallServiceStandIn();
    public static final CallServiceStandIn ENGINE = new CallServiceStandIn();

    public interface Receiver {
        void onInvite(String inviter, List<String> userIdList, boolean isFromGroup, int callMediaType,
                      CallModel callModel);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> replies = Collections.synchronizedList(new ArrayList<String>());
    private volatile Receiver receiver;

    public void connect(Receiver receiver) {
        this.receiver = receiver;
    }

    public void disconnect(Receiver receiver) {
        if (this.receiver == receiver) {
            this.receiver = null;
        }
    }

    /**
     * Delivers an invite from inviter to the connected app side; nothing happens when none is.
     */
    public void deliverInvite(final String inviter, final int callMediaType, String callScene) {
        final CallModel model = new CallModel(inviter, callMediaType, callScene);
        main.post(new Runnable() {
            @Override
            public void run() {
                Receiver r = receiver;
                if (r != null) {
                    r.onInvite(inviter, new ArrayList<String>(), false, callMediaType, model);
                }
            }
        });
    }

    public void reply(String action, CallModel callModel) {
        replies.add(action + " " + callModel.inviter);
    }

    /**
     * The answers received so far, oldest first.
     */
    public List<String> replies() {
        return new ArrayList<String>(replies);
    }
}
