/*
 * Draws a gradient shadow strip along one line segment, from (startX, startY) to the end point
 * held by the line operation. The strip is laid out on the x axis with the segment's length. A
 * copy of the given matrix, translated to the start point and rotated by the edge angle, then maps
 * the strip onto the segment.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Objects;

public class ShadowEdge extends ShadowOperation {

    public final LineOperation operation;
    public final float startX;
    public final float startY;

    public ShadowEdge(LineOperation operation, float startX, float startY) {
        this.operation = operation;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void draw(Matrix matrix, ShadowRenderer renderer, int shadowElevation, Canvas canvas) {
        LineOperation operation = this.operation;
        float dy = operation.y - this.startY;
        float dx = operation.x - this.startX;
        RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot(dy, dx), 0.0f);
        Matrix matrix2 = new Matrix(matrix);
        matrix2.preTranslate(this.startX, this.startY);
        matrix2.preRotate(getEdgeAngle());
        Objects.requireNonNull(renderer);
        // The rect starts with top and bottom at 0. These two steps make it shadowElevation tall,
        // spanning from -shadowElevation to 0, so it sits on one side of the line.
        rectF.bottom += shadowElevation;
        rectF.offset(0.0f, -shadowElevation);
        // Fills the renderer's shared static array in place, so the gradient runs end, mid and
        // start color from the strip's top down to the line.
        int[] colors = ShadowRenderer.edgeColors;
        colors[0] = renderer.edgeEndColor;
        colors[1] = renderer.edgeMidColor;
        colors[2] = renderer.edgeStartColor;
        Paint paint = renderer.edgePaint;
        float left = rectF.left;
        float top = rectF.top;
        paint.setShader(new LinearGradient(left, top, left, rectF.bottom, colors, ShadowRenderer.edgePositions, Shader.TileMode.CLAMP));
        // save and restore keep the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, renderer.edgePaint);
        canvas.restore();
    }

    public float getEdgeAngle() {
        LineOperation operation = this.operation;
        // Example: from (0, 0) to (10, 10), atan(10 / 10) gives 45 degrees.
        return (float) Math.toDegrees(Math.atan((operation.y - this.startY) / (operation.x - this.startX)));
    }
}
