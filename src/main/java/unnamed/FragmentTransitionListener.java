/*
 * Animator listener that finishes a fragment's view transition when its animation ends. It reads
 * the fragment's recorded animator before calling h0(null), and it notifies the transition
 * callback only when an animator was recorded and the view has already been removed from the
 * container.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final CancelSignal completionListener;
    public final Fragment fragment;
    public final FragmentTransitionCallback transitionHelper;
    public final View view;
    public final ViewGroup container;

    public FragmentTransitionListener(ViewGroup container, View view, Fragment fragment, FragmentTransitionCallback transitionHelper, CancelSignal completionListener) {
        this.container = container;
        this.view = view;
        this.fragment = fragment;
        this.transitionHelper = transitionHelper;
        this.completionListener = completionListener;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        container.endViewTransition(view);
        FragmentAnimationState animationInfo = fragment.o0;
        Animator animator = animationInfo == null ? null : animationInfo.animator;
        fragment.h0(null);
        // Both conditions are needed: with no recorded animator, or with the view still attached
        // (index 0 or higher), nothing is reported.
        if (animator != null && container.indexOfChild(view) < 0) {
            transitionHelper.onAnimationFinished(fragment, completionListener);
        }
    }
}
