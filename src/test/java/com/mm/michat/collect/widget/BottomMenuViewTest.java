/*
 * Drives the bottom menu built from Gson-parsed items. Taps report the item's mark and jump URL to
 * the listener, the letter item carries an unread count, and a versioned red-dot hint hides once
 * clicked. A sub-menu item opens the more dialog listing its sub items, which is found by its
 * fragment tag after the main looper idles; tapMenu spaces out each tap that opens it.
 */
package com.mm.michat.collect.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.R;
import com.mm.michat.collect.bean.BlindBottomMenuBean;
import com.mm.michat.zego.dialog.LiveBottomMoreDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomMenuViewTest {
    private static final String IMG = "'menu_img':'http://127.0.0.1:9/i.png'";
    /**
     * A menu item with its sub_menu flag set and two sub items, a letter entry and a link with its
     * own jump URL, which the more dialog lists in that order.
     */
    private static final String SUB = "{'menu_mark':'menu','sub_menu':true,'jump_url':'in://more','sub_menu_data':{'menu_list':["
            + "{'menu_mark':'letter','menu_name':'Letters'},{'menu_mark':'link','menu_name':'Link','jump_url':'in://link'}]}}";
    private FragmentActivity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Items come as a comma-joined run of JSON objects and are wrapped into an array here; Gson
     * accepts the single quotes. The listener is set before setMenuData, so taps on every built
     * item are recorded.
     */
    private BottomMenuView build(String items) {
        BottomMenuView view = new BottomMenuView(activity);
        activity.setContentView(view);
        view.setOnClickMenuListener(new BottomMenuView.OnMenuClickListener() {
            @Override
            public void onClick(String menu_mark, String jumpUrl) {
                clicks.add(menu_mark + " " + jumpUrl);
            }
        });
        List<BlindBottomMenuBean> list = new Gson().fromJson("[" + items + "]", new TypeToken<List<BlindBottomMenuBean>>() {
        }.getType());
        view.setMenuData(list, activity.getSupportFragmentManager());
        return view;
    }

    /**
     * Finds the view with the given id inside the index-th child of the ll_base row, that is, one
     * menu item's badge or label.
     */
    private static View item(BottomMenuView view, int index, int id) {
        return ((ViewGroup) view.findViewById(R.id.ll_base)).getChildAt(index).findViewById(id);
    }

    /**
     * The more dialog obeys ImageLoader's double-tap guard, whose last tap outlives each test's
     * clock, so every tap is spaced a second past the one before.
     */
    private static long lastTap;

    /**
     * Advances the clock to one second past the later of the last tap and now, taps, and runs
     * posted work. It then returns the view of the fragment tagged live_bottom_more, and fails
     * with an exception if the tap opened no dialog.
     */
    private ViewGroup tapMenu(View menuItem) {
        lastTap = Math.max(lastTap, SystemClock.elapsedRealtime()) + 1000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastTap - SystemClock.elapsedRealtime()));
        menuItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("live_bottom_more").getView();
    }

    /**
     * Lists each grid entry as its name, then the unread count in parentheses when that badge is
     * visible, each ending in ';', for example "Letters(3);".
     */
    private static String names(ViewGroup grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            TextView unread = v.findViewById(R.id.tv_unread);
            sb.append(((TextView) v.findViewById(R.id.tv_name)).getText())
                    .append(unread.getVisibility() == View.VISIBLE ? "(" + unread.getText() + ")" : "").append(';');
        }
        return sb.toString();
    }

    @Test
    public void buildsItemsReportsTapsCountsAndOpensSubMenu() {
        BottomMenuView view = build("{'menu_mark':'gift','jump_url':'in://gift'," + IMG + "},{'menu_mark':'letter','jump_url':'in://letter'},"
                + SUB + ",{'menu_mark':'luck','hint':'red,2','jump_url':'in://luck'}");
        // Four items: gift with an image, letter, the sub-menu item, and luck with a red-dot hint.
        assertEquals(4, ((ViewGroup) view.findViewById(R.id.ll_base)).getChildCount());

        ((ViewGroup) view.findViewById(R.id.ll_base)).getChildAt(0).performClick();
        assertEquals("[gift in://gift]", clicks.toString());

        // The letter item at index 1 shows the unread count in tv_red and hides the badge for "0".
        TextView red = (TextView) item(view, 1, R.id.tv_red);
        view.setRedCount("5");
        assertEquals(View.VISIBLE, red.getVisibility());
        assertEquals("5", red.getText().toString());
        view.setRedCount("0");
        assertEquals(View.GONE, red.getVisibility());

        // The sub-menu item is reported like any other tap and also opens the dialog listing its
        // sub items.
        ViewGroup grid = tapMenu(((ViewGroup) view.findViewById(R.id.ll_base)).getChildAt(2));
        assertEquals("menu in://more", clicks.get(1));
        assertEquals("Letters;Link;", names(grid));

        // Tapping a dialog entry reports that entry's own mark and URL and dismisses the dialog.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("link in://link", clicks.get(2));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("live_bottom_more"));
    }

    @Test
    public void redDotShowsUntilItsVersionIsClicked() {
        String luck = "{'menu_mark':'luck','hint':'red,%d'}";
        // The hint "red,2" gives the luck item a version-2 red dot. A click hides it, a later view
        // with the same version starts hidden, and version 3 shows it again, so the clicked
        // version outlives the view.
        BottomMenuView first = build(String.format(luck, 2));
        View badge = item(first, 0, R.id.tv_new);
        assertEquals(View.VISIBLE, badge.getVisibility());
        ((ViewGroup) first.findViewById(R.id.ll_base)).getChildAt(0).performClick();
        assertEquals(View.GONE, badge.getVisibility());

        assertEquals(View.GONE, item(build(String.format(luck, 2)), 0, R.id.tv_new).getVisibility());
        assertEquals(View.VISIBLE, item(build(String.format(luck, 3)), 0, R.id.tv_new).getVisibility());
    }

    /** With no letter item the unread count goes to the more dialog, as does the link flag. */
    @Test
    public void withoutLetterItemTheDialogCarriesCountAndLinkFlag() {
        BottomMenuView view = build("{'menu_mark':'gift'}," + SUB);
        ViewGroup grid = tapMenu(((ViewGroup) view.findViewById(R.id.ll_base)).getChildAt(1));
        assertEquals("Letters;Link;", names(grid));

        // Setting these while the dialog is open updates its grid at once: the count badge appears
        // and the Link entry goes.
        view.setRedCount("3");
        view.setLinkVisible(false);
        assertEquals("Letters(3);", names(grid));

        LiveBottomMoreDialog dialog = (LiveBottomMoreDialog) activity.getSupportFragmentManager().findFragmentByTag("live_bottom_more");
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened dialog still shows the count and still omits Link.
        assertEquals("Letters(3);", names(tapMenu(((ViewGroup) view.findViewById(R.id.ll_base)).getChildAt(1))));
    }
}
