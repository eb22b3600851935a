/*
 * Centres the left drawable and the text together as one block. Gravity is switched to start so
 * both are drawn from the left edge, then onDraw shifts the canvas right by half the space the
 * block leaves.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A button whose left drawable sits right beside its text, the two centred together.
 */
public class DrawableCenterButton extends AppCompatButton {

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getCompoundDrawables()[0] != null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // For example, an inner width of 300 with 80 px of text, a 24 px icon and 8 px padding
            // gives a block of 112 and a shift of (300 - 112) / 2 = 94 px. The whole string is
            // measured as one line.
            float bodyWidth = getPaint().measureText(getText().toString())
                    + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
