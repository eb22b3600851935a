/*
 * Draws A to Z down the view and turns a touch or drag into letter choices: onTouchEvent maps the
 * finger's height to a letter index, stores it in chosen and tells the listener, and onDraw paints
 * that letter in colorPrimary. Lifting or cancelling clears the choice and the pressed background.
 */
package com.mm.michat.personal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mm.michat.R;

import unnamed.ColorCompat;
import unnamed.DensityUtils;

/**
 * The A-Z index bar: the letters share the height evenly, and a touch or drag reports each newly
 * touched letter to the listener.
 */
public class MyLetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * The letter under the finger, -1 when none is touched.
     */
    private int chosen = -1;

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtils.dpToPx(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ColorCompat.getColor(getContext(), i == chosen ? R.color.colorPrimary : R.color.TextColorPrimary));
            // The baseline is the cell's top plus half of cell and text size, which roughly
            // centres the glyph: with 20px cells and 12px text, A sits at 16 and B at 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            setBackgroundColor(ColorCompat.getColor(getContext(), R.color.transparent0));
            invalidate();
            return true;
        }
        setBackgroundColor(ColorCompat.getColor(getContext(), R.color.countrycode_letter_bar_pressed));
        // Scales y into 0 to 25: on a 520px view y 260 gives 13, "N"; just above the top, y -10
        // gives -0.5, which the int cast truncates to 0, "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Only a change is reported, so a drag within one letter fires once; indexes past the
        // bottom are dropped.
        if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }
}
