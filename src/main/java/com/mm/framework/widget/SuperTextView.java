/*
 * Builds a RelativeLayout row in code, with one TextView pinned left and another pinned right,
 * both vertically centred. The left text is read once from the declared android:text, and after
 * construction only the right text can change.
 */
package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row with a left text (the android:text it is declared with) and a right text that the code
 * sets: setRightString the right text, setRightTextColor its colour.
 */
public class SuperTextView extends RelativeLayout {
    private final TextView rightText;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Requesting only android.R.attr.text makes it index 0 of the array. If the layout
        // declares no text, the left view starts empty. The array is recycled at once after that
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView leftText = new TextView(context);
        leftText.setText(a.getText(0));
        a.recycle();
        rightText = new TextView(context);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(leftText, left);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        right.addRule(CENTER_VERTICAL);
        rightText.setGravity(Gravity.END);
        addView(rightText, right);
    }

    public void setRightString(String text) {
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }
}
