/*
 * Follows a trend's pictures from the detail screen into the full-screen preview. Tapping a
 * picture opens the preview on that page with a visible n/total counter, a swipe moves the pager
 * and the counter on, and the back button finishes the preview. Without the extra that asks for
 * the counter, the preview hides it.
 */
package com.mm.michat.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.personal.model.TrendsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrendsPreviewTest {

    /**
     * Three pictures whose URLs differ only by their number, 1 to 3.
     */
    private static ArrayList<TrendsModel.PicturesBean> pictures() {
        ArrayList<TrendsModel.PicturesBean> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            TrendsModel.PicturesBean picture = new TrendsModel.PicturesBean();
            picture.url = "file:///trends/" + i + ".png";
            pictures.add(picture);
        }
        return pictures;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends a horizontal drag across the vertical middle of the view: one down, then ten moves 10
     * ms apart that each cover a tenth of the distance, then an up at 110 ms.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void pictureOfATrendOpensThePreviewOnItsPage() {
        TrendsModel trend = new TrendsModel();
        trend.content = "海边的一天";
        trend.pictures = pictures();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrendDetailActivity.class)
                .putExtra(TrendDetailActivity.EXTRA_TRENDS, trend);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, open).setup().get();
        assertEquals("海边的一天", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        LinearLayout shown = (LinearLayout) detail.findViewById(R.id.ll_pictures);
        assertEquals(3, shown.getChildCount());

        // Tapping the second picture (index 1) starts the preview, which numbers pages from 1,
        // hence "2/3".
        shown.getChildAt(1).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        TrendsPhoPreViewActivity preview = Robolectric.buildActivity(TrendsPhoPreViewActivity.class, started).setup().get();
        // Runs work the preview posts during creation before the counter is read.
        idle(0);
        TextView counter = (TextView) preview.findViewById(R.id.tv_pager);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("2/3", counter.getText().toString());

        ViewPager pager = (ViewPager) preview.findViewById(R.id.pager);
        // Dragging from 90% to 10% of the width moves one page forward; the second of idling lets
        // the scroll settle before the page is checked.
        drag(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f);
        idle(1000);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", counter.getText().toString());

        preview.findViewById(R.id.iv_topback).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void counterHiddenWithoutTheShowExtra() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrendsPhoPreViewActivity.class)
                .putExtra(TrendsPhoPreViewActivity.EXTRA_TRENDSPHOTO_INFO, pictures());
        TrendsPhoPreViewActivity preview = Robolectric.buildActivity(TrendsPhoPreViewActivity.class, open).setup().get();
        assertEquals(View.GONE, preview.findViewById(R.id.tv_pager).getVisibility());
    }
}
