/*
 * Builds the chip look in code, so a label needs only a context: the background is a
 * GradientDrawable with 12dp corners and a 1dp outline in colorPrimary, and the text takes the
 * same colour.
 */
package com.mm.michat.personal.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.mm.michat.R;

import unnamed.ColorCompat;
import unnamed.DensityUtils;

/**
 * One profile label shown as a chip: small text in a rounded outline of the app's colour.
 */
public class LabelTextviewForUserinfo extends TextView {

    public LabelTextviewForUserinfo(Context context) {
        super(context);
        int color = ColorCompat.getColor(context, R.color.colorPrimary);
        GradientDrawable chip = new GradientDrawable();
        chip.setCornerRadius(DensityUtils.dpToPx(context, 12f));
        chip.setStroke(DensityUtils.dpToPx(context, 1f), color);
        setBackgroundDrawable(chip);
        setTextColor(color);
        setTextSize(12);
        setSingleLine();
        // 10dp at the sides and 3dp above and below keep the text clear of the rounded outline.
        int horizontalPadding = DensityUtils.dpToPx(context, 10f);
        int verticalPadding = DensityUtils.dpToPx(context, 3f);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
