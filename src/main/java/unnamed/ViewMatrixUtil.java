/*
 * Builds the matrix that maps a child's coordinates into an ancestor's. It recurses up the parent
 * chain before touching m, so outer offsets are applied before inner ones.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtil {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal pointCache = new ThreadLocal<>();

    public static void mapMatrixToAncestor(ViewParent ancestor, View child, Matrix m) {
        ViewParent viewParent = child.getParent();
        // Recursion stops at the ancestor or at a parent that is not a View.
        if ((viewParent instanceof View) && viewParent != ancestor) {
            View vp = (View) viewParent;
            mapMatrixToAncestor(ancestor, vp, m);
            // The parent's scroll is subtracted: a child at left 10 inside a parent scrolled 30
            // shifts x by -20.
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        m.preTranslate(child.getLeft(), child.getTop());
        if (!child.getMatrix().isIdentity()) {
            m.preConcat(child.getMatrix());
        }
    }
}
