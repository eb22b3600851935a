package com.mm.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView on a pill-shaped background: the colour given as its background, with corners
 * rounded to half its height.
 */
public class RoundButton extends TextView {
    private final GradientDrawable shape = new GradientDrawable();

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain colour background is carried over into the pill; any other background, or
        // none, gives a transparent pill.
        Drawable background = getBackground();
        shape.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT);
        setBackgroundDrawable(shape);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side makes the ends fully round: 300x80 gives radius 40. It is
        // recomputed whenever the size changes.
        shape.setCornerRadius(Math.min(w, h) / 2f);
    }
}
