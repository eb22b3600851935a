package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * View.transformMatrixToGlobal / transformMatrixToLocal for every API level: walks up the parents,
 * taking in each one's position, scroll and own transform.
 */
public class ViewMatrixUtils {
    /**
     * Makes matrix map the view's local coordinates to the coordinates of its root.
     */
    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            // Parents are handled first, so their transform ends up outermost. Each later
            // pre-multiply then applies inside it.
            transformMatrixToGlobal(vp, matrix);
            // A parent's scroll moves its children. It is taken off before the child's own left
            // and top are added.
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    /**
     * Makes matrix map root coordinates to the view's local coordinates.
     */
    public static void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            // This mirrors the global case: the parent's inverse is built first, and the child's
            // steps are post-multiplied after it.
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            // A singular matrix, such as one scaled to 0, has no inverse. That transform is then
            // left out.
            Matrix inverse = new Matrix();
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }
}
