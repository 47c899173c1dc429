/*
 * Passes chained animation settings on to a View's ViewPropertyAnimator while holding the view
 * only through a WeakReference. Each setter fetches the view, applies the setting through
 * view.animate() if the view is still reachable, and returns this, so a chain such as setAlpha
 * then setDuration still runs after the view is collected and just does nothing. The listener
 * setters wrap the callback in an adapter that also receives this wrapper and the view, and a null
 * callback clears the view's listener.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public WeakReference<View> viewReference;

    public ViewAnimatorWrapper(View view) {
        this.viewReference = new WeakReference<>(view);
    }

    public ViewAnimatorWrapper setAlpha(float f) {
        // get() returns null once the view has been garbage collected; the call is then skipped,
        // but the chain continues.
        View view = this.viewReference.get();
        if (view != null) {
            view.animate().alpha(f);
        }
        return this;
    }

    /**
     * Unlike the setters, this returns nothing, so it ends a chain.
     */
    public void cancel() {
        View view = this.viewReference.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public ViewAnimatorWrapper setDuration(long j) {
        View view = this.viewReference.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
        return this;
    }

    public ViewAnimatorWrapper setListener(AnimationListener animationListener) {
        View view = this.viewReference.get();
        if (view != null) {
            bindListener(view, animationListener);
        }
        return this;
    }

    /**
     * Takes the view the caller has already resolved, so it does not read the weak reference
     * again.
     */
    public final void bindListener(View view, AnimationListener animationListener) {
        if (animationListener != null) {
            view.animate().setListener(new ViewAnimationListener(this, animationListener, view));
        } else {
            view.animate().setListener(null);
        }
    }

    public ViewAnimatorWrapper setUpdateListener(StudentResetListener studentResetListener) {
        View view = this.viewReference.get();
        if (view != null) {
            ViewUpdateListener viewUpdateListener = null;
            // A null callback leaves viewUpdateListener null, which removes any update listener
            // already on the view.
            if (studentResetListener != null) {
                viewUpdateListener = new ViewUpdateListener(this, studentResetListener, view);
            }
            view.animate().setUpdateListener(viewUpdateListener);
        }
        return this;
    }

    public ViewAnimatorWrapper setTranslationY(float f) {
        View view = this.viewReference.get();
        if (view != null) {
            view.animate().translationY(f);
        }
        return this;
    }
}
