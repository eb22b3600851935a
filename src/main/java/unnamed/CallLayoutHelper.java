/*
 * Computes RelativeLayout.LayoutParams for call video views inside a container whose pixel width
 * and height the caller passes. buildLayoutParamsList and getLayoutParams describe the same seven
 * slots: a full-screen slot, then three fixed-size tiles up the right edge and three up the left.
 * The first method returns them as a list and the second returns one slot at a time. The two grid
 * builders instead split the container into equal cells for four or nine views. Each method
 * returns new objects, so each one can be set on its own view.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;

public class CallLayoutHelper {
    /**
     * Scales dp by the display density and adds 0.5 before the int cast, so positive results round
     * to nearest: 10 dp at density 2.75 is 27.5, which becomes 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Returns seven entries. Index 0 fills the parent, 1 to 3 are right-edge tiles from top to
     * bottom, and 4 to 6 are the same on the left. Tiles carry no alignment rules, so their
     * margins place them from the parent's top-left corner.
     */
    public static ArrayList<RelativeLayout.LayoutParams> buildLayoutParamsList(Context context, int width, int height) {
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
        RelativeLayout.LayoutParams fullScreen = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParamsList.add(fullScreen);
        // Sizes are converted from dp on each call, so they follow the current density.
        int gap = dpToPx(context, 10.0f);
        int sideMargin = dpToPx(context, 15.0f);
        int bottomBand = dpToPx(context, 50.0f);
        int tileWidth = dpToPx(context, 120.0f);
        int tileHeight = dpToPx(context, 180.0f);
        int rightTilesBelow = 2;
        // Counting down from 2 adds the highest tile first. Each tile sits above rightTilesBelow
        // others, with 10 dp gaps and a 50 dp bottom band. At density 1 and height 800,
        // rightTilesBelow = 2 gives top 180 and rightTilesBelow = 0 gives 560.
        while (rightTilesBelow >= 0) {
            LayoutParams tile = new LayoutParams(tileWidth, tileHeight);
            // The tile ends 15 dp from the right edge; width 720 at density 1 gives 720 - 15 - 120
            // = 585.
            tile.leftMargin = (width - sideMargin) - tileWidth;
            tile.topMargin = (height - (((rightTilesBelow + 1) * gap) + bottomBand)) - (tileHeight * rightTilesBelow);
            // Subtracting the tile's own height turns its bottom edge into its top. At density 1
            // the top tile needs a container at least 620 px tall (3 * 180 + 3 * 10 + 50), or its
            // margin goes negative.
            tile.topMargin -= tileHeight;
            layoutParamsList.add(tile);
            rightTilesBelow--;
        }
        // These use the same three heights as the right column, fixed 15 dp from the left edge,
        // and fill indices 4 to 6.
        int leftTilesBelow = 2;
        while (leftTilesBelow >= 0) {
            LayoutParams tile = new LayoutParams(tileWidth, tileHeight);
            tile.leftMargin = sideMargin;
            tile.topMargin = (height - (((leftTilesBelow + 1) * gap) + bottomBand)) - (tileHeight * leftTilesBelow);
            tile.topMargin -= tileHeight;
            layoutParamsList.add(tile);
            leftTilesBelow--;
        }
        return layoutParamsList;
    }

    /**
     * Returns the same slot as entry index of buildLayoutParamsList for the same container size.
     * Any index outside 0 to 5, negative included, gets the left bottom slot.
     */
    public static LayoutParams getLayoutParams(int index, Context context, int width, int height) {
        int topMargin;
        LayoutParams layoutParams;
        int tileWidth = dpToPx(context, 120.0f);
        int tileHeight = dpToPx(context, 180.0f);
        int gap = dpToPx(context, 10.0f);
        int sideMargin = dpToPx(context, 15.0f);
        int bottomBand = dpToPx(context, 50.0f);
        if (index == 0) {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (index == 1) {
            layoutParams = new LayoutParams(tileWidth, tileHeight);
            layoutParams.leftMargin = (width - sideMargin) - tileWidth;
            // Each index is written out rather than looped: index 1 matches rightTilesBelow 2 in
            // buildLayoutParamsList, and index 2 matches rightTilesBelow 1.
            topMargin = (height - ((3 * gap) + bottomBand + (tileHeight * 2))) - tileHeight;
        } else if (index == 2) {
            layoutParams = new LayoutParams(tileWidth, tileHeight);
            layoutParams.leftMargin = (width - sideMargin) - tileWidth;
            topMargin = (height - ((2 * gap) + bottomBand + tileHeight)) - tileHeight;
        } else if (index == 3) {
            LayoutParams rightBottom = new LayoutParams(tileWidth, tileHeight);
            rightBottom.leftMargin = (width - sideMargin) - tileWidth;
            // This is the bottom right tile; its top is height minus band, one gap and one tile,
            // e.g. 800 - 60 - 180 = 560 at density 1.
            rightBottom.topMargin = (height - (bottomBand + gap)) - tileHeight;
            return rightBottom;
        } else if (index == 4) {
            layoutParams = new LayoutParams(tileWidth, tileHeight);
            layoutParams.leftMargin = sideMargin;
            topMargin = (height - ((3 * gap) + bottomBand + (tileHeight * 2))) - tileHeight;
        } else if (index == 5) {
            layoutParams = new LayoutParams(tileWidth, tileHeight);
            layoutParams.leftMargin = sideMargin;
            topMargin = (height - ((2 * gap) + bottomBand + tileHeight)) - tileHeight;
        } else {
            LayoutParams leftBottom = new LayoutParams(tileWidth, tileHeight);
            leftBottom.leftMargin = sideMargin;
            leftBottom.topMargin = (height - (bottomBand + gap)) - tileHeight;
            return leftBottom;
        }
        // Indices 1, 2, 4 and 5 share this final assignment; 0, 3 and the default case return
        // earlier.
        layoutParams.topMargin = topMargin;
        return layoutParams;
    }

    /**
     * Two-by-two grid ordered top-left, top-right, bottom-left, bottom-right, with 10 dp edges and
     * a 50 dp bottom band.
     */
    public static ArrayList<RelativeLayout.LayoutParams> buildFourCornerLayouts(Context context, int width, int height) {
        int edge = dpToPx(context, 10.0f);
        int bottomBand = dpToPx(context, 50.0f);
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
        // Integer division: width 720 at density 1 gives (720 - 20) / 2 = 350 px cells, and height
        // 800 gives (800 - 20 - 50) / 2 = 365.
        int cellWidth = (width - (edge * 2)) / 2;
        int cellHeight = ((height - (edge * 2)) - bottomBand) / 2;
        LayoutParams topLeft = new LayoutParams(cellWidth, cellHeight);
        topLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLeft.topMargin = edge;
        topLeft.leftMargin = edge;
        LayoutParams topRight = new LayoutParams(cellWidth, cellHeight);
        topRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRight.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRight.topMargin = edge;
        topRight.rightMargin = edge;
        LayoutParams bottomLeft = new LayoutParams(cellWidth, cellHeight);
        bottomLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom cells hang from the bottom edge above the band, so with the numbers above their
        // top is 800 - 60 - 365 = 375, exactly where the top cells end (10 + 365). An odd
        // remainder from the division shows up as a 1 px seam between rows or columns.
        bottomLeft.bottomMargin = edge + bottomBand;
        bottomLeft.leftMargin = edge;
        LayoutParams bottomRight = new LayoutParams(cellWidth, cellHeight);
        bottomRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRight.bottomMargin = bottomBand + edge;
        bottomRight.rightMargin = edge;
        layoutParamsList.add(topLeft);
        layoutParamsList.add(topRight);
        layoutParamsList.add(bottomLeft);
        layoutParamsList.add(bottomRight);
        return layoutParamsList;
    }

    /**
     * Three-by-three grid in row order. The middle row is placed by a top margin of one edge plus
     * one cell height.
     */
    public static ArrayList<RelativeLayout.LayoutParams> buildNineGridLayouts(Context context, int width, int height) {
        int edge = dpToPx(context, 10.0f);
        int bottomBand = dpToPx(context, 50.0f);
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
        // At width 720, height 800 and density 1, cells are 700 / 3 = 233 by 730 / 3 = 243 px,
        // with the remainders dropped.
        int cellWidth = (width - (edge * 2)) / 3;
        int cellHeight = ((height - (edge * 2)) - bottomBand) / 3;
        LayoutParams topLeft = new LayoutParams(cellWidth, cellHeight);
        topLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLeft.topMargin = edge;
        topLeft.leftMargin = edge;
        LayoutParams topCenter = new LayoutParams(cellWidth, cellHeight);
        // The centre column has no side margin; CENTER_HORIZONTAL places it in the middle of the
        // parent's full width.
        topCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topCenter.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topCenter.topMargin = edge;
        LayoutParams topRight = new LayoutParams(cellWidth, cellHeight);
        topRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRight.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRight.topMargin = edge;
        topRight.rightMargin = edge;
        LayoutParams middleLeft = new LayoutParams(cellWidth, cellHeight);
        middleLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        middleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        middleLeft.leftMargin = edge;
        // The middle row is offset from the top rather than tied to the other rows. Its top is 10
        // + 243 = 253 and its bottom 496, while the bottom row starts at 800 - 60 - 243 = 497, so
        // rounding can leave a 1 px gap.
        middleLeft.topMargin = edge + cellHeight;
        LayoutParams center = new LayoutParams(cellWidth, cellHeight);
        center.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The centre cell has no vertical rule, so RelativeLayout measures its topMargin from the
        // parent top, like the ALIGN_PARENT_TOP cells beside it.
        center.topMargin = edge + cellHeight;
        LayoutParams middleRight = new LayoutParams(cellWidth, cellHeight);
        middleRight.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        middleRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        middleRight.topMargin = edge + cellHeight;
        middleRight.rightMargin = edge;
        LayoutParams bottomLeft = new LayoutParams(cellWidth, cellHeight);
        bottomLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLeft.bottomMargin = bottomBand + edge;
        bottomLeft.leftMargin = edge;
        LayoutParams bottomCenter = new LayoutParams(cellWidth, cellHeight);
        bottomCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomCenter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomCenter.bottomMargin = bottomBand + edge;
        LayoutParams bottomRight = new LayoutParams(cellWidth, cellHeight);
        bottomRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRight.bottomMargin = bottomBand + edge;
        bottomRight.rightMargin = edge;
        // List order is row by row, left to right, so index i is row i / 3, column i % 3.
        layoutParamsList.add(topLeft);
        layoutParamsList.add(topCenter);
        layoutParamsList.add(topRight);
        layoutParamsList.add(middleLeft);
        layoutParamsList.add(center);
        layoutParamsList.add(middleRight);
        layoutParamsList.add(bottomLeft);
        layoutParamsList.add(bottomCenter);
        layoutParamsList.add(bottomRight);
        return layoutParamsList;
    }
}
