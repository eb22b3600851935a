/*
 * Callback contract for the signaling source: invites, user list, per-user state and availability,
 * volume, network quality, call end and errors. It declares no room entry or exit, network quality
 * report or video availability callbacks, which TRTCVideoCallListener adds.
 */
package unnamed;

import com.mm.michat.trtc.model.CallModel;

import java.util.List;
import java.util.Map;

public interface VideoCallListener {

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

    void onError(int code, String message);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserEnter(String userID);
}
