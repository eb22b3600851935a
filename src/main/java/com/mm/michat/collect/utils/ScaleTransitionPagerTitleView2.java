/*
 * Pager title that adds size and weight to the parent's color transition: as a page enters, its
 * title grows from mMinScale to full size, and as it leaves, it shrinks back. Fake bold is turned
 * on when the title is selected or fully entered, and off when it is deselected or fully left.
 */
package com.mm.michat.collect.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 起始字体大起来
 */
public class ScaleTransitionPagerTitleView2 extends ColorTransitionPagerTitleView {
    /**
     * Scale of a title that has fully left; 0.66 draws it at 66% of full size, and setMinScale
     * changes it.
     */
    private float mMinScale = 0.66f;

    public ScaleTransitionPagerTitleView2(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Bold changes only once the transition is complete, not midway.
        if (enterPercent == 1 && !getPaint().isFakeBoldText()) {
            getPaint().setFakeBoldText(true);
        }
        // With the default 0.66, enterPercent 0.5 gives 0.66 + 0.5 × 0.34 = 0.83, and 1 gives full
        // size.
        setScaleX(mMinScale + enterPercent*(1-mMinScale));
        setScaleY(mMinScale + enterPercent*(1-mMinScale));
    }
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (leavePercent == 1 && getPaint().isFakeBoldText()) {
            getPaint().setFakeBoldText(false);
        }
        // Mirror of onEnter: leavePercent 0.5 also gives 0.83, and 1 gives mMinScale.
        setScaleX(1 + leavePercent*(mMinScale-1));
        setScaleY(1 + leavePercent*(mMinScale-1));
    }
    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) { // 选中
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        // Editing the Paint alone does not redraw the view, so when the selected and normal colors
        // are equal, invalidate makes the bold change appear.
        if (getSelectedColor() == getNormalColor()) {
            invalidate();
        }
    }
    @Override
    public void onDeselected(int index, int totalCount) { // 取消选中
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        if (getSelectedColor() == getNormalColor()) {
            invalidate();
        }
    }

}
