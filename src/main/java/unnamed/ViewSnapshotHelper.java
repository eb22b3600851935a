/*
 * Builds a bitmap-backed ImageView copy of a view, placed and sized in a container's coordinate
 * space, for use in animations. createSnapshot builds one matrix from the view's space into the
 * container's, maps the view's rectangle through it, then draws the view into a bitmap. The
 * bitmap's pixel count is capped, and the ImageView is laid out at the mapped bounds.
 * mergeAnimators combines two optional animators. MatrixEvaluator blends two matrices value by
 * value, reusing its own arrays and result matrix on every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewSnapshotHelper {
    //快照位图最多的像素数 1024*1024
    private static final int MAX_BITMAP_PIXELS = 1024 * 1024;

    ViewSnapshotHelper() {

    }

    /**
     * 截取指定的view的快照
     */
    public static View createSnapshot(ViewGroup container, View viewToAnimate, View transformed) {
        final Matrix matrix = new Matrix();
        // The scroll translation comes first, so scrolled content inside transformed is shifted
        // back to where it appears on screen before the view-to-container transforms run.
        matrix.setTranslate(-transformed.getScrollX(), -transformed.getScrollY());
        ViewMatrixUtils.transformMatrixToGlobal(viewToAnimate, matrix);
        ViewMatrixUtils.transformMatrixToLocal(container, matrix);
        final RectF bounds = new RectF(0, 0, viewToAnimate.getWidth(), viewToAnimate.getHeight());
        // mapRect turns the view's local rectangle into the axis-aligned box that covers it in the
        // container's space, so rotation or scale grows the box.
        matrix.mapRect(bounds);
        // The edges are rounded one by one, so bounds from 10.4 to 110.6 give left 10 and right
        // 111, a width of 101.
        final int left = Math.round(bounds.left);
        final int top = Math.round(bounds.top);
        final int right = Math.round(bounds.right);
        final int bottom = Math.round(bounds.bottom);
        final ImageView snapshotView = new ImageView(viewToAnimate.getContext());
        snapshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Bitmap bitmap = drawSnapshotBitmap(viewToAnimate, matrix, bounds);
        // A null bitmap happens when the rounded width or height is zero or less; the ImageView is
        // then left without an image but is still measured and laid out.
        if (bitmap != null) {
            snapshotView.setImageBitmap(bitmap);
        }
        // Measuring EXACTLY and then calling layout fixes the snapshot's size and position
        // directly at the mapped bounds, without relying on a parent layout pass.
        snapshotView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        snapshotView.layout(left, top, right, bottom);
        return snapshotView;
    }

    private static Bitmap drawSnapshotBitmap(final View viewToAnimate, final Matrix matrix,
                                             final RectF bounds) {
        final int bitmapWidth = Math.round(bounds.width());
        final int bitmapHeight = Math.round(bounds.height());
        Bitmap bitmap = null;
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // The scale is applied to both sides, so the area shrinks by scale squared. A 2048 by
            // 1024 view (2,097,152 pixels) gets scale 0.5 and becomes 1024 by 512, a quarter of
            // the cap. Views at or under the cap keep scale 1.
            final float scale = Math.min(1f, ((float) MAX_BITMAP_PIXELS) / (bitmapWidth * bitmapHeight));

            // Translate first, then scale, so the box's top-left lands at the bitmap origin before
            // shrinking; the reverse order would scale the offset too and push the content out of
            // the bitmap.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);

            // The int cast truncates, so the scaled size can be up to one pixel smaller than the
            // exact product.
            final int bitmapWidthScaled = (int) (bitmapWidth * scale);
            final int bitmapHeightScaled = (int) (bitmapHeight * scale);
            bitmap = Bitmap.createBitmap(bitmapWidthScaled, bitmapHeightScaled, Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(bitmap);
            // The full matrix maps the view's own coordinates into the bitmap, so draw() renders
            // the view as it looks inside the container, clipped to the bitmap's size.
            canvas.concat(matrix);
            viewToAnimate.draw(canvas);
        }
        return bitmap;
    }


    /**
     * 合并动画
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        // Returns the other animator when one is null, null when both are null, and otherwise an
        // AnimatorSet that starts both at the same time.
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        return animatorSet;
    }

    /**
     * One instance holds shared scratch arrays and one result matrix, so each call overwrites the
     * previous result and an instance cannot be used by two callers at once.
     */
    public static class MatrixEvaluator implements TypeEvaluator<Matrix> {

        final float[] startValues = new float[9];

        final float[] endValues = new float[9];

        final Matrix mTempMatrix = new Matrix();

        @Override
        public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
            // Each of the nine values is blended linearly as start + (end - start) * fraction;
            // with start 0, end 8 and fraction 0.25 the value is 2. Results are written back into
            // endValues.
            startValue.getValues(startValues);
            endValue.getValues(endValues);
            for (int i = 0; i < 9; i++) {
                final float diff = endValues[i] - startValues[i];
                endValues[i] = startValues[i] + (diff * fraction);
            }
            // The shared mTempMatrix is returned, so a caller that keeps the matrix past the next
            // call must copy it.
            mTempMatrix.setValues(endValues);
            return mTempMatrix;
        }

        /**
         * Same computation and same shared result matrix as evaluate, for callers that use it
         * outside a TypeEvaluator.
         */
        public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
            startValue.getValues(startValues);
            endValue.getValues(endValues);
            for (int i = 0; i < 9; i++) {
                final float diff = endValues[i] - startValues[i];
                endValues[i] = startValues[i] + (diff * fraction);
            }
            mTempMatrix.setValues(endValues);
            return mTempMatrix;
        }
    }
}
