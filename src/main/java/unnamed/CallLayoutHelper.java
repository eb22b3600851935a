package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;

/**
 * Builds RelativeLayout parameters for call video tiles. Width and height arguments are the
 * container size in pixels; fixed sizes are dp converted by screen density.
 */
public class CallLayoutHelper {
    /**
     * Adds 0.5 before truncating so positive values round to nearest, e.g. density 2.75 × 15 dp =
     * 41.25 → 41 px, and 2.75 × 10 = 27.5 → 28.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Returns seven entries: index 0 fills the parent, 1 to 3 are the right column from top to
     * bottom, 4 to 6 the left column. Small tiles are 120×180 dp, 15 dp from the side edge.
     */
    public static ArrayList<RelativeLayout.LayoutParams> buildLayoutParamsList(Context context, int i, int i2) {
        ArrayList<RelativeLayout.LayoutParams> arrayList = new ArrayList<>();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        arrayList.add(layoutParams);
        int dpToPx = dpToPx(context, 10.0f);
        int dpToPx2 = dpToPx(context, 15.0f);
        int dpToPx3 = dpToPx(context, 50.0f);
        int dpToPx4 = dpToPx(context, 120.0f);
        int dpToPx5 = dpToPx(context, 180.0f);
        int i3 = 2;
        // Counting down from 2 adds the highest tile first. Each tile sits above i3 others, with
        // 10 dp gaps and a 50 dp bottom band. At density 1 and height 800, i3 = 2 gives top 180
        // and i3 = 0 gives 560.
        while (i3 >= 0) {
            LayoutParams layoutParams2 = new LayoutParams(dpToPx4, dpToPx5);
            layoutParams2.leftMargin = (i - dpToPx2) - dpToPx4;
            // Margins are not clamped, so a container shorter than the stack gives negative top
            // margins.
            layoutParams2.topMargin = (i2 - (((i3 + 1) * dpToPx) + dpToPx3)) - (dpToPx5 * i3);
            layoutParams2.topMargin -= dpToPx5;
            arrayList.add(layoutParams2);
            i3--;
        }
        int i5 = dpToPx2;
        int i6 = dpToPx;
        int i7 = 2;
        while (i7 >= 0) {
            LayoutParams layoutParams4 = new LayoutParams(dpToPx4, dpToPx5);
            layoutParams4.leftMargin = i5;
            layoutParams4.topMargin = (i2 - (((i7 + 1) * i6) + dpToPx3)) - (dpToPx5 * i7);
            layoutParams4.topMargin -= dpToPx5;
            arrayList.add(layoutParams4);
            i7--;
        }
        return arrayList;
    }

    /**
     * Returns the same slot as entry i of buildLayoutParamsList for the same container size. Any i
     * outside 0 to 5, negative included, gets the left bottom slot.
     */
    public static LayoutParams getLayoutParams(int i, Context context, int i2, int i3) {
        int i4;
        LayoutParams layoutParams;
        int dpToPx = dpToPx(context, 120.0f);
        int dpToPx2 = dpToPx(context, 180.0f);
        int dpToPx3 = dpToPx(context, 10.0f);
        int dpToPx4 = dpToPx(context, 15.0f);
        int dpToPx5 = dpToPx(context, 50.0f);
        if (i == 0) {
            return new LayoutParams(-1, -1);
        }
        if (i == 1) {
            layoutParams = new LayoutParams(dpToPx, dpToPx2);
            layoutParams.leftMargin = (i2 - dpToPx4) - dpToPx;
            i4 = (i3 - ((3 * dpToPx3) + dpToPx5 + (dpToPx2 * 2))) - dpToPx2;
        } else if (i == 2) {
            layoutParams = new LayoutParams(dpToPx, dpToPx2);
            layoutParams.leftMargin = (i2 - dpToPx4) - dpToPx;
            i4 = (i3 - ((2 * dpToPx3) + dpToPx5 + dpToPx2)) - dpToPx2;
        } else if (i == 3) {
            LayoutParams layoutParams3 = new LayoutParams(dpToPx, dpToPx2);
            layoutParams3.leftMargin = (i2 - dpToPx4) - dpToPx;
            layoutParams3.topMargin = (i3 - (dpToPx5 + dpToPx3)) - dpToPx2;
            return layoutParams3;
        } else if (i == 4) {
            layoutParams = new LayoutParams(dpToPx, dpToPx2);
            layoutParams.leftMargin = dpToPx4;
            i4 = (i3 - ((3 * dpToPx3) + dpToPx5 + (dpToPx2 * 2))) - dpToPx2;
        } else if (i == 5) {
            layoutParams = new LayoutParams(dpToPx, dpToPx2);
            layoutParams.leftMargin = dpToPx4;
            i4 = (i3 - ((2 * dpToPx3) + dpToPx5 + dpToPx2)) - dpToPx2;
        } else {
            LayoutParams layoutParams6 = new LayoutParams(dpToPx, dpToPx2);
            layoutParams6.leftMargin = dpToPx4;
            layoutParams6.topMargin = (i3 - (dpToPx5 + dpToPx3)) - dpToPx2;
            return layoutParams6;
        }
        layoutParams.topMargin = i4;
        return layoutParams;
    }

    /**
     * Two-by-two grid ordered top-left, top-right, bottom-left, bottom-right, with 10 dp edges and
     * a 50 dp bottom band. Rules 9, 10, 11 and 12 are ALIGN_PARENT_LEFT, TOP, RIGHT and BOTTOM.
     */
    public static ArrayList<RelativeLayout.LayoutParams> buildFourCornerLayouts(Context context, int i, int i2) {
        int dpToPx = dpToPx(context, 10.0f);
        int dpToPx2 = dpToPx(context, 50.0f);
        ArrayList<RelativeLayout.LayoutParams> arrayList = new ArrayList<>();
        // Integer division drops the remainder, e.g. width 1080 at density 3: (1080 − 60) / 2 =
        // 510 px per cell.
        int i3 = (i - (dpToPx * 2)) / 2;
        int i4 = ((i2 - (dpToPx * 2)) - dpToPx2) / 2;
        LayoutParams layoutParams = new LayoutParams(i3, i4);
        layoutParams.addRule(9);
        layoutParams.addRule(10);
        layoutParams.topMargin = dpToPx;
        layoutParams.leftMargin = dpToPx;
        LayoutParams layoutParams2 = new LayoutParams(i3, i4);
        layoutParams2.addRule(11);
        layoutParams2.addRule(10);
        layoutParams2.topMargin = dpToPx;
        layoutParams2.rightMargin = dpToPx;
        LayoutParams layoutParams3 = new LayoutParams(i3, i4);
        layoutParams3.addRule(9);
        layoutParams3.addRule(12);
        layoutParams3.bottomMargin = dpToPx + dpToPx2;
        layoutParams3.leftMargin = dpToPx;
        LayoutParams layoutParams4 = new LayoutParams(i3, i4);
        layoutParams4.addRule(11);
        layoutParams4.addRule(12);
        layoutParams4.bottomMargin = dpToPx2 + dpToPx;
        layoutParams4.rightMargin = dpToPx;
        arrayList.add(layoutParams);
        arrayList.add(layoutParams2);
        arrayList.add(layoutParams3);
        arrayList.add(layoutParams4);
        return arrayList;
    }

    /**
     * Three-by-three grid in row order. Rule 14 is CENTER_HORIZONTAL for the middle column; the
     * middle row is placed by a top margin of one edge plus one cell height.
     */
    public static ArrayList<RelativeLayout.LayoutParams> buildNineGridLayouts(Context context, int i, int i2) {
        int dpToPx = dpToPx(context, 10.0f);
        int dpToPx2 = dpToPx(context, 50.0f);
        ArrayList<RelativeLayout.LayoutParams> arrayList = new ArrayList<>();
        // Only the two outer edges are reserved, so cells touch each other; width 1080 at density
        // 3 gives 340 px each.
        int i3 = (i - (dpToPx * 2)) / 3;
        int i4 = ((i2 - (dpToPx * 2)) - dpToPx2) / 3;
        LayoutParams layoutParams = new LayoutParams(i3, i4);
        layoutParams.addRule(9);
        layoutParams.addRule(10);
        layoutParams.topMargin = dpToPx;
        layoutParams.leftMargin = dpToPx;
        LayoutParams layoutParams2 = new LayoutParams(i3, i4);
        layoutParams2.addRule(14);
        layoutParams2.addRule(10);
        layoutParams2.topMargin = dpToPx;
        LayoutParams layoutParams3 = new LayoutParams(i3, i4);
        layoutParams3.addRule(11);
        layoutParams3.addRule(10);
        layoutParams3.topMargin = dpToPx;
        layoutParams3.rightMargin = dpToPx;
        LayoutParams layoutParams4 = new LayoutParams(i3, i4);
        layoutParams4.addRule(10);
        layoutParams4.addRule(9);
        layoutParams4.leftMargin = dpToPx;
        layoutParams4.topMargin = dpToPx + i4;
        LayoutParams layoutParams5 = new LayoutParams(i3, i4);
        layoutParams5.addRule(14);
        layoutParams5.topMargin = dpToPx + i4;
        LayoutParams layoutParams6 = new LayoutParams(i3, i4);
        layoutParams6.addRule(10);
        layoutParams6.addRule(11);
        layoutParams6.topMargin = dpToPx + i4;
        layoutParams6.rightMargin = dpToPx;
        LayoutParams layoutParams7 = new LayoutParams(i3, i4);
        layoutParams7.addRule(9);
        layoutParams7.addRule(12);
        layoutParams7.bottomMargin = dpToPx2 + dpToPx;
        layoutParams7.leftMargin = dpToPx;
        LayoutParams layoutParams8 = new LayoutParams(i3, i4);
        layoutParams8.addRule(14);
        layoutParams8.addRule(12);
        layoutParams8.bottomMargin = dpToPx2 + dpToPx;
        LayoutParams layoutParams9 = new LayoutParams(i3, i4);
        layoutParams9.addRule(11);
        layoutParams9.addRule(12);
        layoutParams9.bottomMargin = dpToPx2 + dpToPx;
        layoutParams9.rightMargin = dpToPx;
        arrayList.add(layoutParams);
        arrayList.add(layoutParams2);
        arrayList.add(layoutParams3);
        arrayList.add(layoutParams4);
        arrayList.add(layoutParams5);
        arrayList.add(layoutParams6);
        arrayList.add(layoutParams7);
        arrayList.add(layoutParams8);
        arrayList.add(layoutParams9);
        return arrayList;
    }
}
