/*
 * Checks how the pager title follows the enter and leave fractions. Half entered, it scales to
 * 0.83, midway between the 0.66 it reaches on a full leave and the full size 1. Only when fully
 * entered does it turn bold and take the selected colour, and it drops both again on leaving.
 */
package com.mm.michat.collect.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaleTransitionPagerTitleView2Test {

    @Test
    public void titleGrowsAndTurnsBoldAsItEntersAndShrinksAsItLeaves() {
        ScaleTransitionPagerTitleView2 title = new ScaleTransitionPagerTitleView2(RuntimeEnvironment.getApplication());
        title.setNormalColor(Color.GRAY);
        title.setSelectedColor(Color.RED);

        title.onEnter(1, 3, 0.5f, true);
        assertEquals(0.83f, title.getScaleX(), 1e-4);
        assertEquals(0.83f, title.getScaleY(), 1e-4);
        assertFalse(title.getPaint().isFakeBoldText());

        title.onEnter(1, 3, 1f, true);
        assertEquals(1f, title.getScaleX(), 1e-4);
        assertTrue(title.getPaint().isFakeBoldText());
        assertEquals(Color.RED, title.getCurrentTextColor());

        // Leaving with fraction 1 shrinks the title back to 0.66 and restores the normal colour
        // set at the start.
        title.onLeave(1, 3, 1f, true);
        assertEquals(0.66f, title.getScaleY(), 1e-4);
        assertFalse(title.getPaint().isFakeBoldText());
        assertEquals(Color.GRAY, title.getCurrentTextColor());
    }
}
