/*
 * One listener class serves two kinds of target, chosen by the constructor, and layerChanged means
 * something different in each mode. For a chip, a cancel sets the flag so that the end callback
 * which follows only clears it. Otherwise, the end callback reads the animator's final value to
 * decide the chip's state. For a view, start switches on a hardware layer and end restores full
 * alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Mode 0 drives the show/hide state of an AnimatedChipHost; mode 1 restores
 * the alpha and layer type of an animated view.
 */
public class LayerTypeAnimatorListener extends AnimatorListenerAdapter {

    public final Object target;
    /**
     * Mode 0 sets this on cancel, and mode 1 sets it when start adds a hardware layer.
     */
    public boolean layerChanged = false;
    public final int mode;

    public LayerTypeAnimatorListener(AnimatedChipHost chip) {
        mode = 0;
        target = chip;
    }

    public LayerTypeAnimatorListener(View v) {
        mode = 1;
        target = v;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                // Marks the next onAnimationEnd as the end of a cancel, so the chip state is left
                // untouched.
                layerChanged = true;
                break;
            case 1:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                if (layerChanged) {
                    layerChanged = false;
                } else {
                    AnimatedChipHost chip = (AnimatedChipHost) target;

                    // An end value of 0f means the chip animated to hidden, so it goes to state 0.
                    // Any other value, such as 1f, leaves it in state 2 and redraws the chip view.
                    if (((Float)chip.valueAnimator.getAnimatedValue()) == 0f) {
                        chip.state = 0;
                        chip.setState(0);
                    } else {
                        chip.state = 2;
                        chip.chipView.invalidate();
                    }
                }
                break;
            case 1:
                View view = (View) target;

                ViewCompatHelper.IMPL.setAlpha(view, 1.0F);

                // The layer is removed only if onAnimationStart added it, so a layer type the view
                // already had is kept.
                if (layerChanged) {
                    ((View)target).setLayerType(0, null);
                }
                break;

        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationStart(animation);
                break;
            case 1:
                View view = (View) target;
                WeakHashMap viewMap = ViewCompatCache.viewMap;
                // Views that are detached or already have a layer are left alone, and layerChanged
                // stays false.
                if (ViewAttachHelper.isAttached(view)
                        && ((View)target).getLayerType() == View.LAYER_TYPE_NONE) {
                    layerChanged = true;
                    ((View)target).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                break;
        }
    }
}
