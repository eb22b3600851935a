package com.mm.michat.trtc.model;

import java.io.Serializable;

/**
 * One call invite: who calls, the media type (1 voice, 2 video) and the scene it comes from.
 * callScene is never null, so it can be compared directly.
 */
public class CallModel implements Serializable {
    public String inviter;
    /**
     * 1 is voice; any other value is shown as video.
     */
    public int callMediaType;
    public String callScene;

    public CallModel(String inviter, int callMediaType, String callScene) {
        this.inviter = inviter;
        this.callMediaType = callMediaType;
        // A null scene is stored as "".
        this.callScene = callScene == null ? "" : callScene;
    }
}
