/*
 * Contract for painting a rounded-corner shape into bounds with a fill paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface ShapeDrawer {
    void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint fillPaint);
}
