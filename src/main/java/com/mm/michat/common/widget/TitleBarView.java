/*
 * Builds a title bar entirely in code: a vertical LinearLayout holding a status-bar strip over a
 * 48dp RelativeLayout. The strip stays hidden and zero-high until setStatusBarEnabled. The left
 * image and right text start GONE and appear once their setters give them content, while the
 * centre title is always present. Both click listeners forward to the single TitleBarCall set
 * through setTitleBarCall. Taps made before one is set are dropped, though a left tap still
 * records its time for fast-click detection.
 */
package com.mm.michat.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;

import unnamed.ColorCompat;
import unnamed.DensityUtils;

/**
 * The title bar the screens draw themselves: an optional status-bar strip above a bar with a left
 * image, a centred title and a right text. Taps on the left image and the right text go to the
 * TitleBarCall.
 */
public class TitleBarView extends LinearLayout {
    /**
     * A left tap within this many ms of the previous one is reported as a fast click.
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * Receives the bar's taps. The left tap also reports whether it counts as fast.
     */
    public interface TitleBarCall {
        void left_1_click(boolean isFastClick);

        void right_1_click();
    }

    private final View statusBar;
    private final RelativeLayout bar;
    private final ImageView leftImage;
    private final TextView centerText;
    private final TextView rightText;
    private TitleBarCall call;
    /**
     * Holds the elapsedRealtime of the last left tap. It is 0 before any tap, so the first tap is
     * never reported as fast.
     */
    private long lastLeftClick;

    public TitleBarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        statusBar = new View(context);
        statusBar.setVisibility(GONE);
        addView(statusBar, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        bar = new RelativeLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 48)));

        leftImage = new ImageView(context);
        leftImage.setId(R.id.title_left);
        leftImage.setVisibility(GONE);
        // The left image gets a 48dp square, the full bar height, and ScaleType.CENTER keeps the
        // drawable at its own size inside that touch area.
        int side = DensityUtils.dpToPx(context, 48);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(side, side);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        bar.addView(leftImage, leftParams);

        centerText = new TextView(context);
        centerText.setId(R.id.title_center);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than between the side views, so the title stays in the
        // middle whether or not the left image or right text shows.
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(centerText, centerParams);

        rightText = new TextView(context);
        rightText.setId(R.id.title_right);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dpToPx(context, 12);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setVisibility(GONE);
        // Takes the full bar height so the tappable area spans the bar, with gravity centring the
        // text inside it.
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(rightText, rightParams);

        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // For example, taps at 1000 ms and 1300 ms give 300 < 500, so the second is fast.
                // A third tap at 2000 ms gives 700 and is not.
                boolean fast = lastLeftClick != 0 && now - lastLeftClick < FAST_CLICK_INTERVAL;
                // Updated on every tap, fast or not, so a rapid series keeps reporting fast until
                // there is a pause of at least the interval.
                lastLeftClick = now;
                if (call != null) {
                    call.left_1_click(fast);
                }
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.right_1_click();
                }
            }
        });
    }

    /**
     * Shows the strip above the bar at the height of the activity's status bar.
     */
    public void setStatusBarEnabled(Activity activity) {
        int height = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is not found, the id
        // is 0 and the strip becomes visible at height 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = activity.getResources().getDimensionPixelSize(id);
        }
        // Changes the params the strip was added with in place, rather than setting new ones.
        statusBar.getLayoutParams().height = height;
        statusBar.setVisibility(VISIBLE);
    }

    /**
     * The strip's background: a colour or a drawable resource.
     */
    public void setStatusBarResource(Activity activity, int res) {
        statusBar.setBackgroundResource(res);
    }

    public void setTitleBarBackColor(int colorRes) {
        // colorRes is a resource id, resolved through ColorCompat, and only the bar under the
        // strip is coloured.
        bar.setBackgroundColor(ColorCompat.getColor(getContext(), colorRes));
    }

    public void setLeftImage(int drawableRes) {
        leftImage.setImageResource(drawableRes);
        // The image starts GONE, so setting it is also what shows it.
        leftImage.setVisibility(VISIBLE);
    }

    public void setCenterText(String text, int colorRes) {
        centerText.setText(text);
        centerText.setTextColor(ColorCompat.getColor(getContext(), colorRes));
    }

    public void setRightText(String text, int colorRes) {
        rightText.setText(text);
        rightText.setTextColor(ColorCompat.getColor(getContext(), colorRes));
        // Like the left image, the right text starts GONE and becomes visible only here.
        rightText.setVisibility(VISIBLE);
    }

    public void setTitleBarCall(TitleBarCall call) {
        this.call = call;
    }
}
