package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableStateWrapper extends Drawable.ConstantState {

    public final WrappedDrawable drawable;

    public DrawableStateWrapper(final WrappedDrawable drawable, final ParcelWriter ui) {
        this.drawable = drawable;
    }

    @Override
    public Drawable newDrawable() {
        // Returns the same instance on each call, so every caller shares one drawable's state.
        return this.drawable;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
