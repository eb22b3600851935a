/*
 * Holds one call's direction, model, scene, type, room id and status as public fields.
 */
package unnamed;

import com.mm.michat.trtc.model.CallModel;

public class CallInfo {
    public int callDirection;
    public CallModel callModel;
    public String callScene = "";
    public int callType;
    public int roomId;
    public int status;
}
