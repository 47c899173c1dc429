/*
 * ConstantState that holds one DrawableState. It creates a fresh StateDrawable from itself on each
 * request, ignoring any Resources passed in.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateHolder extends Drawable.ConstantState {
    public final DrawableState state;

    public DrawableStateHolder(DrawableState other) {
        state = other;
    }

    @Override
    public Drawable newDrawable() {
        return new StateDrawable(this);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new StateDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        // Returning zero reports that no configuration changes affect the drawables it creates.
        return 0;
    }
}
