/*
 * Checks the country-code picker. Touching the side letter bar scrolls the list to that letter's
 * section and shows the letter in an overlay window that hides 700 ms after the last touch.
 * Tapping a row or the pinned header row finishes with result code 87 and the chosen CityModel,
 * and the title bar's back button closes the screen.
 */
package com.mm.michat.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.personal.entity.CityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest {
    private CountryCodeActivity activity;
    private ListView list;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.city_list);
        // Runs work posted during setup before each test starts.
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches and releases the letter bar at the given letter. */
    private void touchLetter(char letter) {
        View bar = activity.findViewById(R.id.cityLetterListView);
        // The bar is split into 26 equal bands, and y is the centre of the letter's band; 'B', for
        // example, is at 1.5 × height / 26.
        float y = (letter - 'A' + 0.5f) * bar.getHeight() / 26;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idle(0);
    }

    /**
     * The overlay is its own window, so it is looked up among the window manager's views as the
     * first TextView there.
     */
    private TextView overlay() {
        WindowManager wm = (WindowManager) activity.getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no overlay");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the screen finished with result code 87, and returns the CityModel it put in the
     * "citymodel" extra.
     */
    private CityModel result() {
        assertEquals(87, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return (CityModel) shadowOf(activity).getResultIntent().getSerializableExtra("citymodel");
    }

    @Test
    public void letterJumpsToItsSectionAndRowTapReturnsThatCountry() {
        touchLetter('B');
        // The database's A section holds nine rows, so B starts at list position 10 (after the header).
        assertEquals(10, list.getFirstVisiblePosition());
        assertEquals("B", overlay().getText().toString());
        assertEquals(View.VISIBLE, overlay().getVisibility());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Only a section's first row shows its letter and hides the top divider; later rows do the
        // reverse.
        assertEquals("B", text(first, R.id.alpha));
        assertEquals(View.GONE, first.findViewById(R.id.view_item_top_line).getVisibility());
        assertEquals("巴基斯坦 +92", text(first, R.id.name) + " " + text(first, R.id.code));
        assertEquals(View.GONE, second.findViewById(R.id.alpha).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_item_top_line).getVisibility());

        // List position 11 is the second B row, since the header takes position 0.
        list.performItemClick(second, 11, list.getItemIdAtPosition(11));
        CityModel picked = result();
        assertEquals("巴西 +55 B", picked.getCityName() + " " + picked.getAreaCode() + " " + picked.getNameSort());
    }

    @Test
    public void headerRowReturnsItsCodeAndName() {
        ViewGroup row = (ViewGroup) activity.findViewById(R.id.rl_xianggang);
        // The header row's first two children hold its name and its code.
        assertEquals("中国香港 +852", ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText());
        row.performClick();
        CityModel picked = result();
        assertEquals("中国香港 +852", picked.getCityName() + " " + picked.getAreaCode());
    }

    @Test
    public void letterWithoutRowsChangesNothing() {
        // No country starts with I, so the list keeps its place and the overlay stays invisible.
        touchLetter('I');
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(View.INVISIBLE, overlay().getVisibility());
    }

    @Test
    public void overlayHides700msAfterTheLastLetter() {
        // B is touched at 0 ms and C at 500 ms. At 1000 ms, only 500 ms after C, the overlay still
        // shows C, and by 1200 ms it is gone, so each letter restarts the 700 ms timer.
        touchLetter('B');
        idle(500);
        touchLetter('C');
        idle(500);
        assertEquals("C", overlay().getText().toString());
        assertEquals(View.VISIBLE, overlay().getVisibility());
        idle(200);
        assertEquals(View.GONE, overlay().getVisibility());
    }

    @Test
    public void whiteTitleBarWithBackThatCloses() {
        TextView title = (TextView) activity.findViewById(R.id.title_center);
        assertEquals("选择国家或地区", title.getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor());
        activity.findViewById(R.id.title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
