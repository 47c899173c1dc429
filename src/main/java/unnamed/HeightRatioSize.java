/*
 * Gives a Material shape corner size equal to a fixed fraction of the bounds' height. For example,
 * a ratio of 0.5 on a rect 40 pixels tall gives 20.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class HeightRatioSize implements CornerSize {
    public final float heightRatio;

    public HeightRatioSize(float ratio) {
        this.heightRatio = ratio;
    }

    @Override
    public float getCornerSize(RectF rect) {
        float height = rect.height();
        float result = this.heightRatio * height;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightRatioSize)) {
            return false;
        }
        HeightRatioSize other = (HeightRatioSize) obj;
        // The comparison uses the primitive !=, so a ratio of NaN never matches another instance.
        // Such an instance equals only itself, through the identity check.
        if (this.heightRatio != other.heightRatio) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.heightRatio)});
    }
}
