/*
 * Exercises incoming-call invites and the app's screen and connectivity broadcast handling under
 * Robolectric. Each test registers the test object on the default EventBus as a catch-all
 * subscriber collecting posted events, and unregisters it afterwards. Invites enter through the
 * SIGNALING and ENGINE channels of CallServiceStandIn, whose SIGNALING replies record what the
 * call screen answered. The started intent is then built into IncomingCallActivity so answer or
 * decline can be pressed. Assertions read notifications from the shadow NotificationManager,
 * static call and screen state on MiChatApplication, and the session and match singletons.
 */
package unnamed;

import static com.mm.michat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.ui.activity.MainActivity;
import com.mm.michat.trtc.ui.IncomingCallActivity;
import com.mm.standin.call.CallServiceStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallInviteTest {
    /**
     * Holds events in the order they were posted; tests clear it before a step to see only that
     * step's events.
     */
    private final List<Object> events = new ArrayList<>();
    private Application app;

    /**
     * Subscribing to Object receives every event type, since EventBus by default delivers to
     * subscribers of an event's superclasses.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Newest reply sent on the signalling channel; throws if nothing has been sent yet.
     */
    private String lastReply() {
        List<String> replies = CallServiceStandIn.SIGNALING.replies();
        return replies.get(replies.size() - 1);
    }

    /**
     * Checks the intent targets IncomingCallActivity, then builds the screen from it so the caller
     * and call kind come from its extras.
     */
    private static ActivityController<IncomingCallActivity> open(Intent started) {
        assertEquals(IncomingCallActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(IncomingCallActivity.class, started).setup();
    }

    private static String text(ActivityController<IncomingCallActivity> screen, int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    @Test
    public void signallingInviteOpensTheCallScreenOverTheAppAndNotifiesHalfASecondLater() throws Exception {
        // With a user signed in and MainActivity running, the invite starts the call screen from
        // MainActivity at once, but the notification only appears after another 500 ms.
        UserServiceTest.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CallServiceStandIn.SIGNALING.deliverInvite("u1001", 2, "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(notifications().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("u1001", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        ActivityController<IncomingCallActivity> screen = open(started);
        assertEquals("u1001", text(screen, R.id.tv_caller));
        // Kind 2 with an empty route shows the video label.
        assertEquals(app.getString(R.string.call_kind_video), text(screen, R.id.tv_call_state));
        screen.get().findViewById(R.id.btn_answer).performClick();
        assertEquals("accept u1001", lastReply());
        assertTrue(ActiveSessionManager.getInstance().isActive());

        // A second invite during the call changes nothing.
        events.clear();
        // During the answered call, an engine invite starts nothing, posts no event, does not
        // enter matching and adds no notification.
        CallServiceStandIn.ENGINE.deliverInvite("u2002", 2, "matchvideo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events.isEmpty());
        assertFalse(MatchStateManager.getInstance().isMatching());
        assertEquals(1, notifications().size());

        // Declining after answering sends hangup rather than reject; destroying the screen resets
        // callStatus to 0 and clears the notification.
        screen.get().findViewById(R.id.btn_decline).performClick();
        assertEquals("hangup u1001", lastReply());
        screen.pause().stop().destroy();
        assertEquals(0, MiChatApplication.callStatus);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void engineMatchInviteInTheBackgroundOpensTheScreenTheMatchWay() throws Exception {
        // With no activity running, a match-route invite first posts finish_host_live, then an
        // IncomingCallEvent, enters matching and starts the screen from the application context,
        // which needs FLAG_ACTIVITY_NEW_TASK.
        CallServiceStandIn.ENGINE.deliverInvite("u3003", 2, AppRouteConstants.matchVideoRoute);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("finish_host_live", ((LiveActionEvent) events.get(0)).action);
        assertTrue(events.get(1) instanceof IncomingCallEvent);
        assertTrue(MatchStateManager.getInstance().isMatching());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<IncomingCallActivity> screen = open(started);
        assertEquals(app.getString(R.string.call_kind_match), text(screen, R.id.tv_call_state));
        // Declining before answering sends reject, and destroying the screen ends matching.
        screen.get().findViewById(R.id.btn_decline).performClick();
        assertEquals("reject u3003", lastReply());
        screen.pause().stop().destroy();
        assertFalse(MatchStateManager.getInstance().isMatching());
        assertEquals(0, MiChatApplication.callStatus);
    }

    @Test
    public void screenBroadcastsSetTheStatePostItLogItAndAnInviteWaitsForTheUnlock() throws Exception {
        // Screen off, on and user-present set isScreenOn to 0, 1 and 2 and post a ScreenStateEvent
        // with the same code.
        String[] actions = {Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT};
        int[] codes = {0, 1, 2};
        for (int i = 0; i < 3; i++) {
            events.clear();
            app.sendBroadcast(new Intent(actions[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(codes[i], MiChatApplication.isScreenOn);
            assertEquals(codes[i], ((ScreenStateEvent) events.get(0)).state);
            if (i == 0) {
                // The invite arrives while the screen is off; no screen starts after off or on,
                // only after user present, which is what i == 2 checks.
                CallServiceStandIn.SIGNALING.deliverInvite("u4004", 1, null);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i == 2, shadowOf(app).peekNextStartedActivity() != null);
        }
        open(shadowOf(app).getNextStartedActivity());
        final File log = new File(app.getFilesDir(), LogUtil.FILE_NAME);
        // Each of the three broadcasts adds one line to the log file, so the wait ends once three
        // lines are there.
        waitFor(() -> log.exists() && Files.readAllLines(log.toPath()).size() == 3);
        // The lines are written on background tasks, so their order is not fixed.
        String lines = String.join("\n", Files.readAllLines(log.toPath()));
        assertTrue(lines.contains("onReceive 锁屏") && lines.contains("onReceive 开屏") && lines.contains("onReceive 解锁"));
    }

    @Test
    public void connectivityBroadcastPostsAnEventOnlyWhileANetworkIsConnected() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric starts with a connected active network, so the first broadcast posts a
        // connected event; with no active network, nothing is posted.
        assertTrue(((NetworkChangeEvent) events.get(0)).connected);

        events.clear();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }
}
