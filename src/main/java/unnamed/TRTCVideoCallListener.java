/*
 * Callback contract for the cloud call source: invites, room entry and exit, per-user state, audio
 * and video availability, volume, network quality, call end and errors. It declares every
 * VideoCallListener method plus onEnterRoom, onExitRoom, onNetworkQuality and
 * onUserVideoAvailable.
 */
package unnamed;

import com.mm.michat.trtc.model.CallModel;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface TRTCVideoCallListener {

    void onInvited(String inviter,
                  List<String> userIdList,
                  boolean isFromGroup,
                  int callMediaType,
                  CallModel callModel);

    void onUserListChanged(List<String> userIdList);

    void onUserLeft(String userID);

    void onUserStateChanged(String userId, int status);

    void onUserVideoStateChanged(String userId, int status);

    void onUserMicStateChanged(String userId, int status);

    void onVolumeReport(Map<String, Integer> volumeMap);

    void onUserNetworkChanged(String userID, int networkQuality);

    void onUserStreamChanged(String userId, int status);

    void onCallEnd(int code, int raw, String message);

    void onEnterRoom(long result);

    void onError(int code, String message);

    void onExitRoom(int reason);

    /**
     * Reports the local quality separately from a list of quality entries for the remote side.
     */
    void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcLocalQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserEnter(String userID);

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);
}
