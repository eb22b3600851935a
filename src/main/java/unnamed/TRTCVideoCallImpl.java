/*
 * A lazily created singleton that connects two invite sources, a SignalingManager and a
 * CloudVideoCall taken from their holders, to listeners built here. init, or start, which just
 * calls it, builds both listeners, initialises the shared instances and registers the listeners;
 * unInit removes them and destroys the instances. Both listeners act only in onInvited, and only
 * while MiChatApplication.callStatus is 0. They store the CallModel, prepare and launch the call
 * screen, post EventBus events, schedule a notification on the main thread half a second later and
 * pass the invite to CallInviteHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.trtc.model.CallModel;
import com.tencent.trtc.TRTCCloudDef;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TRTCVideoCallImpl {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object;
     * without it another thread could see a non-null but unfinished instance.
     */
    public static volatile TRTCVideoCallImpl instance;
    /**
     * This is the model of the last invite accepted by either listener. The delayed notification
     * reads this field when the message is handled, so it shows whichever invite was stored last.
     */
    private CallModel callModel;
    private TRTCVideoCallListener cloudListener;
    /**
     * Both shared instances are set by init and destroyed through their holders in unInit; they
     * are null until init runs.
     */
    private CloudVideoCall cloudVideoCall;
    private SignalingManager signalingManager;
    private VideoCallListener signalingListener;


    String TAG = TRTCVideoCallImpl.class.getSimpleName();

    public static TRTCVideoCallImpl getInstance() {
        if (instance == null) {
            // 如果对象未创建，获取锁，准备创建对象
            synchronized (TRTCVideoCallImpl.class) {
                // 双重检查，再次确认对象是否被创建
                if (instance == null) {
                    instance = new TRTCVideoCallImpl();
                }
            }
        }
        return instance;
    }

    /**
     * The handler is bound to the main looper, so the notification is shown on the main thread
     * whichever thread delivered the invite; what 0 is the only message sent.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CallNotifier.showNotification(MiChatApplication.getContext(), callModel);
            }
        }
    };

    void initSignalingListener() {
        signalingListener = new VideoCallListener() {
            @Override
            public void onInvited(String inviter,
                                  List<String> userIdList,
                                  boolean isFromGroup,
                                  int callMediaType,
                                  CallModel callModel) {
                Log.i(TAG, "TRTCVideoCallListener onInvited");
                // Invites are handled only while callStatus is 0; otherwise this listener drops
                // them without logging.
                if (MiChatApplication.callStatus == 0) {
                    TRTCVideoCallImpl.this.callModel = callModel;

                    CallPreparer.prepare();
                    // isScreenOn is an int flag, and any nonzero value counts as on.
                    boolean isScreenOn = MiChatApplication.isScreenOn != 0;
                    boolean isForeground = AppStateMonitor.getInstance().isForeground();
                    CallScreenLauncher.launch(callModel, isScreenOn, isForeground);
                    if (ActiveSessionManager.getInstance().isActive()) {
                        // This path posts SessionActionEvent code 1 with tag TRTC; the cloud
                        // listener posts code 2.
                        EventBus.getDefault().post(new SessionActionEvent(1, "TRTC"));
                    }
                    if (MatchStateManager.getInstance().isMatching()) {
                        // The invite's media type is passed as the event code with the EXITMATCH
                        // tag.
                        EventBus.getDefault().post(new SessionActionEvent(callMediaType, "EXITMATCH"));
                    }
                    // shows the call notification shortly after the invite arrives
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    // The hand-off comes after the model is stored and the screen launched, and
                    // uses whichever activity is on top of ActivityStack.
                    CallInviteHandler.handleSignalingInvite(ActivityStack.getInstance().getTopActivity(), callModel);
                }
            }

            // The remaining callbacks are empty, so this listener reacts to invites only.
            @Override
            public void onUserListChanged(List<String> userIdList) {

            }

            @Override
            public void onUserLeft(String userID) {
            }

            @Override
            public void onUserStateChanged(String userId, int status) {
            }

            @Override
            public void onUserVideoStateChanged(String userId, int status) {
            }

            @Override
            public void onUserMicStateChanged(String userId, int status) {
            }

            @Override
            public void onVolumeReport(Map<String, Integer> volumeMap) {
            }

            @Override
            public void onUserNetworkChanged(String userID, int networkQuality) {
            }

            @Override
            public void onUserStreamChanged(String userId, int status) {
            }

            @Override
            public void onCallEnd(int code, int raw, String message) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
            }

            @Override
            public void onUserEnter(String userID) {
            }
        };
        // The listener is built before registration, so unInit can later remove the same object.
        // The shared instance is initialised before the listener is added.
        signalingManager = SignalingManagerHolder.getSharedInstance(MiChatApplication.getContext());
        signalingManager.init();
        signalingManager.addListener(signalingListener);
    }

    void initCloudListener() {
        cloudListener = new TRTCVideoCallListener() {
            @Override
            public void onInvited(String inviter, List<String> userIdList, boolean isFromGroup, int callMediaType,
                                  CallModel callModel) {
                Log.i(TAG, "TRTCVideoCallListener onInvited");
                if (MiChatApplication.callStatus == 0) {
                    TRTCVideoCallImpl.this.callModel = callModel;

                    CallPreparer.prepare();
                    boolean isScreenOn = MiChatApplication.isScreenOn != 0;
                    boolean isForeground = AppStateMonitor.getInstance().isForeground();
                    CallScreenLauncher.launch(callModel, isScreenOn, isForeground);

                    // Unlike the signaling path, this one also posts finish_host_live and
                    // IncomingCallEvent before the session and match events.
                    EventBus.getDefault().post(new LiveActionEvent("finish_host_live"));
                    EventBus.getDefault().post(new IncomingCallEvent());
                    if (ActiveSessionManager.getInstance().isActive()) {
                        EventBus.getDefault().post(new SessionActionEvent(2, "TRTC"));
                    }
                    if (MatchStateManager.getInstance().isMatching()) {
                        EventBus.getDefault().post(new SessionActionEvent(callMediaType, "EXITMATCH"));
                    }
                    mHandler.sendEmptyMessageDelayed(0, 500);

                    AppLogger.d("TRTCVideoCallActivity", "onInvited");
                    // callScene must be non-null, since equals is called on it. The match route
                    // selects handleMatchInvite, and any other scene selects handleVideoInvite.
                    if (callModel.callScene.equals(AppRouteConstants.matchVideoRoute)) {
                        CallInviteHandler.handleMatchInvite(ActivityStack.getInstance().getTopActivity(), callModel);
                    } else
                        CallInviteHandler.handleVideoInvite(ActivityStack.getInstance().getTopActivity(), callModel);
                }else{
                    // The dropped invite is logged with the current status.
                    Log.i(TAG, "MiChatApplication.call_status"+ MiChatApplication.callStatus);
                }

            }

            // Every cloud callback after onInvited has an empty body.
            @Override
            public void onUserListChanged(List<String> userIdList) {

            }

            @Override
            public void onUserLeft(String userID) {
            }

            @Override
            public void onUserStateChanged(String userId, int status) {
            }

            @Override
            public void onUserVideoStateChanged(String userId, int status) {
            }

            @Override
            public void onUserMicStateChanged(String userId, int status) {
            }

            @Override
            public void onVolumeReport(Map<String, Integer> volumeMap) {
            }

            @Override
            public void onUserNetworkChanged(String userID, int networkQuality) {
            }

            @Override
            public void onUserStreamChanged(String userId, int status) {
            }

            @Override
            public void onCallEnd(int code, int raw, String message) {
            }

            @Override
            public void onEnterRoom(long result) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onExitRoom(int reason) {
            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcLocalQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
            }

            @Override
            public void onUserEnter(String userID) {
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            }
        };
        // This follows the same order as the signaling setup: get the shared instance, init it,
        // then add the listener.
        cloudVideoCall = CloudVideoCallHolder.getSharedInstance(MiChatApplication.getContext());
        cloudVideoCall.init();
        cloudVideoCall.addListener(cloudListener);
    }


    /**
     * Sets up the signaling source first, then the cloud source. Running it again replaces both
     * listener fields, so unInit removes only the listeners from the latest call.
     */
    public void init() {

        AppLogger.d("TRTCVideoCallImpl", "init");
        initSignalingListener();
        initCloudListener();
    }


    /**
     * An alias for init with no extra steps.
     */
    public void start() {
        init();
    }

    /**
     * Needs init to have run, since it dereferences both shared instances. Each listener is
     * removed before its holder's shared instance is destroyed.
     */
    public void unInit() {
        cloudVideoCall.removeListener(cloudListener);
        CloudVideoCallHolder.destroySharedInstance();
        signalingManager.removeListener(signalingListener);
        SignalingManagerHolder.destroySharedInstance();
    }


}
