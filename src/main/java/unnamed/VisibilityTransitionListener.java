package unnamed;

import android.view.ViewGroup;

/**
 * Keeps layout of the view group suppressed only while the transition is paused.
 */
public class VisibilityTransitionListener extends TransitionCallbacks {

    /**
     * After a cancel, the end callback skips unsuppressing, because the cancel already did it.
     */
    public boolean cancelled = false;
    public final ViewGroup viewGroup;

    public VisibilityTransitionListener(TransitionHost host, ViewGroup vg) {
        super();
        this.viewGroup = vg;
    }

    /**
     * Adjust the layout when the transition starts.
     */
    @Override
    public void onTransitionStart(SceneTransition transition) {
        LayoutSuppressor.setSuppressed(this.viewGroup, false);
    }

    /**
     * Adjust the layout when the transition cancel. And mark that the transition is cancelled
     * so that the end callback leaves the layout as it is.
     */
    @Override
    public void onTransitionCancel(SceneTransition transition) {
        LayoutSuppressor.setSuppressed(this.viewGroup, false);
        this.cancelled = true;
    }

    /**
     * Adjust the layout when the transition pause.
     */
    @Override
    public void onTransitionPause(SceneTransition transition) {
        LayoutSuppressor.setSuppressed(this.viewGroup, true);
    }

    /**
     * Adjust the layout when the transition resume.
     */
    @Override
    public void onTransitionResume(SceneTransition transition) {
        LayoutSuppressor.setSuppressed(this.viewGroup, false);
    }

    /**
     * Adjust the layout when the transition end, then stop listening to the transition.
     */
    @Override
    public void onTransitionEnd(SceneTransition transition) {
        if (!this.cancelled) {
            LayoutSuppressor.setSuppressed(this.viewGroup, false);
        }
        // Removed on every end, cancelled or not, so later runs of the same transition no longer
        // call this listener.
        transition.removeListener(this);
    }
}
