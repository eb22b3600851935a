/*
 * Exercises the settings list screen against BackendStandIn, which each test seeds with a title, a
 * "more" label and URL, and rows of key, name and on/off value. Opened with index 1, the screen
 * fetches the signed-in user's rows, and fetches again on refresh, reload and price events. It
 * shows its empty state when the fetch returns nothing or fails, and it flips a row's switch only
 * after the server accepts the change. Links go through UrlRouter and the web page's client, which
 * adds the user's header only for the app's own pages.
 */
package com.mm.michat.personal.ui.activity;

import static com.mm.michat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.activity.WebPageActivity;
import com.mm.michat.home.ui.activity.MainActivity;
import com.mm.standin.server.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.NamedPrice;
import unnamed.RefreshEvent;
import unnamed.ReloadEvent;
import unnamed.UrlRouter;
import unnamed.UserServiceTest;

@RunWith(RobolectricTestRunner.class)
public class CommonSettingListActivityTest {
    /**
     * The more link the seeded list carries; the web page checks also treat its host as the app's
     * own.
     */
    private static final String MORE = "http://server01.example:8009/help/setting.html";
    private String userid;
    private final List<ActivityController<CommonSettingListActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test signs in a user and seeds three rows, of which only sound is off.
        userid = UserServiceTest.signIn();
        seed(new String[] {"notify", "消息提醒", "1", ""}, new String[] {"sound", "声音", "0", ""},
                new String[] {"vibrate", "振动", "1", ""});
    }

    /**
     * Replaces the user's seeded list. Each row holds a key, a display name, "1" or "0" for the
     * switch, and an empty last field.
     */
    private void seed(String[]... rows) {
        BackendStandIn.start().seedSettings(userid, "通知设置", "帮助", MORE, rows);
    }

    /**
     * The index extra chooses what the screen fetches; with 0 the empty-fetch test expects no
     * fetch at all.
     */
    private CommonSettingListActivity open(int index) {
        Intent intent = new Intent().putExtra("index", index);
        screens.add(Robolectric.buildActivity(CommonSettingListActivity.class, intent).setup().visible());
        return screens.get(screens.size() - 1).get();
    }

    @After
    public void tearDown() {
        for (ActivityController<CommonSettingListActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** The list (0), loading (1) and empty/error (2) states of the screen's EasyRecyclerView. */
    private static View state(CommonSettingListActivity screen, int which) {
        return screen.recyclerView.getChildAt(which);
    }

    private static RecyclerView list(CommonSettingListActivity screen) {
        return (RecyclerView) state(screen, 0);
    }

    /**
     * Waits until the list state is shown and the RecyclerView has laid out exactly count rows.
     */
    private static void waitForRows(final CommonSettingListActivity screen, final int count) throws Exception {
        waitFor(() -> state(screen, 0).getVisibility() == View.VISIBLE && list(screen).getChildCount() == count);
    }

    private static SwitchCompat switchOf(CommonSettingListActivity screen, int row) {
        return (SwitchCompat) list(screen).getChildAt(row).findViewById(R.id.sc_setting);
    }

    private static String name(CommonSettingListActivity screen, int row) {
        return ((TextView) list(screen).getChildAt(row).findViewById(R.id.tv_settingname)).getText().toString();
    }

    @Test
    public void showsTheServersListTogglesAfterSuccessAndOpensMore() throws Exception {
        final CommonSettingListActivity screen = open(1);
        waitForRows(screen, 3);
        // The title and the more label come from the seeded list.
        assertEquals("通知设置 帮助", screen.tv_centertitle.getText() + " " + screen.tv_more.getText());
        assertEquals("消息提醒 声音 振动", name(screen, 0) + " " + name(screen, 1) + " " + name(screen, 2));

        final SwitchCompat sound = switchOf(screen, 1);
        assertFalse(sound.isChecked());
        // The click alone leaves the switch off. It turns on only once the server has stored "1"
        // and the success toast is up.
        sound.performClick();
        assertFalse(sound.isChecked());
        waitFor(() -> sound.isChecked());
        assertEquals("1", BackendStandIn.start().settings(userid).get("sound"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        sound.performClick();
        waitFor(() -> !sound.isChecked());
        assertEquals("0", BackendStandIn.start().settings(userid).get("sound"));

        screen.tv_more.performClick();
        // The more label opens WebPageActivity on the seeded URL, and the page loads with the
        // user's id in the X-API-USERID header.
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        WebView page = (WebView) Robolectric.buildActivity(WebPageActivity.class, web).setup().get()
                .findViewById(R.id.webview);
        assertEquals(MORE, shadowOf(page).getLastLoadedUrl());
        assertEquals(userid, shadowOf(page).getLastAdditionalHttpHeaders().get("X-API-USERID"));
    }

    @Test
    public void aRefusedOrFailedToggleLeavesTheSwitchAndSaysWhy() throws Exception {
        final CommonSettingListActivity screen = open(1);
        waitForRows(screen, 3);
        // The server no longer knows the row's key: its own message is shown.
        seed(new String[] {"other", "其他", "0", ""});
        // The server refuses the key it no longer knows, so the notify switch keeps its on state.
        switchOf(screen, 0).performClick();
        waitFor(() -> "没有这个设置项".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(switchOf(screen, 0).isChecked());

        seed(new String[] {"notify", "消息提醒", "1", ""}, new String[] {"sound", "声音", "0", ""});
        // With http.proxyPort set to 1, the next toggle's request fails. The finally block calls
        // BackendStandIn.start() again even if the wait times out.
        System.setProperty("http.proxyPort", "1");
        try {
            switchOf(screen, 1).performClick();
            waitFor(() -> "设置失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendStandIn.start();
        }
        // A failed request leaves both the switch and the stored value off.
        assertFalse(switchOf(screen, 1).isChecked());
        assertEquals("0", BackendStandIn.start().settings(userid).get("sound"));
    }

    @Test
    public void emptyOrFailedFetchShowsTheEmptyStateAndIndexZeroFetchesNothing() throws Exception {
        // With no rows seeded, the empty state replaces the list.
        seed();
        final CommonSettingListActivity empty = open(1);
        waitFor(() -> state(empty, 2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, state(empty, 0).getVisibility());

        // A second signIn switches to a user with no seeded list; the fetch ends in the empty
        // state with that error shown as a toast.
        UserServiceTest.signIn();
        final CommonSettingListActivity unknownUser = open(1);
        waitFor(() -> state(unknownUser, 2).getVisibility() == View.VISIBLE);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());

        System.setProperty("http.proxyPort", "1");
        try {
            // A fetch that cannot get through also ends in the empty state, with the network
            // toast.
            final CommonSettingListActivity offline = open(1);
            waitFor(() -> state(offline, 2).getVisibility() == View.VISIBLE);
            assertEquals("手机网络异常，请重试", ShadowToast.getTextOfLatestToast());
        } finally {
            BackendStandIn.start();
        }

        // Index 0 is checked by absence: after 300 ms and an idle, the loading view is still up,
        // with no empty state and no toast.
        ShadowToast.reset();
        CommonSettingListActivity none = open(0);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, state(none, 1).getVisibility());
        assertEquals(View.GONE, state(none, 2).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshReloadAndPriceEventsFetchTheListAgain() throws Exception {
        // Each event below triggers a refetch. The row count follows whatever was seeded just
        // before it, 3 then 1, 2 and 3 again, and the last row's name shows the third list
        // replaced the first.
        CommonSettingListActivity screen = open(1);
        waitForRows(screen, 3);
        seed(new String[] {"notify", "消息提醒", "1", ""});
        EventBus.getDefault().post(new RefreshEvent());
        waitForRows(screen, 1);
        seed(new String[] {"notify", "消息提醒", "1", ""}, new String[] {"sound", "声音", "0", ""});
        EventBus.getDefault().post(new ReloadEvent());
        waitForRows(screen, 2);
        seed(new String[] {"a", "甲", "1", ""}, new String[] {"b", "乙", "0", ""}, new String[] {"c", "丙", "0", ""});
        EventBus.getDefault().post(new NamedPrice("video", "20"));
        waitForRows(screen, 3);
        assertEquals("丙", name(screen, 2));
    }

    @Test
    public void linksOpenTheWebPageTheirInAppScreenOrNothing() throws Exception {
        CommonSettingListActivity screen = open(0);
        UrlRouter.open("https://example.org/a", screen);
        assertEquals("https://example.org/a", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        UrlRouter.open("in://main", screen);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName() + " me", main.getComponent().getClassName() + " "
                + main.getStringExtra(MainActivity.EXTRA_TAB));
        UrlRouter.open("in://trenddetail?id=3", screen);
        UrlRouter.open("goto://main", screen);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A page's own in:// link goes through WebViewSetup to the same handler.
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class,
                new Intent().putExtra(WebPageActivity.EXTRA_URL, MORE)).setup().get();
        WebView page = (WebView) web.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "in://myselfInfo"));
        Intent profile = shadowOf(web).getNextStartedActivity();
        assertEquals(SetUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("needreturn", false));

        // The app's own pages load once, with the user's headers; other hosts load without them.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, MORE + "?p=2"));
        assertEquals(userid, shadowOf(page).getLastAdditionalHttpHeaders().get("X-API-USERID"));
        // Another host is left to the WebView itself, so the page's last loaded URL is still the
        // app page.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://other.example/a"));
        assertEquals(MORE + "?p=2", shadowOf(page).getLastLoadedUrl());
        WebView other = (WebView) Robolectric.buildActivity(WebPageActivity.class,
                new Intent().putExtra(WebPageActivity.EXTRA_URL, "http://other.example/a")).setup().get()
                .findViewById(R.id.webview);
        // Opened directly, another host loads with an empty header map.
        assertEquals("http://other.example/a", shadowOf(other).getLastLoadedUrl());
        assertTrue(shadowOf(other).getLastAdditionalHttpHeaders().isEmpty());
    }
}
