/*
 * Runs the deferred shared-element setup for an entering fragment. It captures the entering shared
 * elements and adds them, plus the overlay view, to transitioningViews. It then fires the
 * fragments' shared element start/end callback. When a transition exists, it retargets that
 * transition to transitioningViews and passes the epicenter view and the epicenter Rect to impl.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SharedElementTransitionRunnable implements Runnable {

    public final ViewTouchDelegate impl;
    public final ArrayMap nameOverrides;
    public final Object transition;
    public final ContainerTransition enterCallback;
    public final ArrayList transitioningViews;
    public final View overlayView;
    public final Fragment inFragment;
    public final Fragment outFragment;
    public final boolean isPop;
    public final ArrayList sharedElementNames;
    public final Object enterTransition;
    public final Rect epicenter;

    public SharedElementTransitionRunnable(ViewTouchDelegate impl, ArrayMap nameOverrides, Object transition, ContainerTransition enterCallback, ArrayList transitioningViews, View overlayView, Fragment inFragment, Fragment outFragment, boolean isPop, ArrayList sharedElementNames, Object enterTransition, Rect epicenter) {
        this.impl = impl;
        this.nameOverrides = nameOverrides;
        this.transition = transition;
        this.enterCallback = enterCallback;
        this.transitioningViews = transitioningViews;
        this.overlayView = overlayView;
        this.inFragment = inFragment;
        this.outFragment = outFragment;
        this.isPop = isPop;
        this.sharedElementNames = sharedElementNames;
        this.enterTransition = enterTransition;
        this.epicenter = epicenter;
    }

    @Override
    public void run() {
        ArrayMap inSharedElements = TransitionSupport.captureInSharedElements(impl, nameOverrides, transition, enterCallback);
        // A null map leaves transitioningViews unchanged, but the callback below still runs and
        // receives null.
        if (inSharedElements != null) {
            transitioningViews.addAll(inSharedElements.values());
            transitioningViews.add(overlayView);
        }
        TransitionSupport.callSharedElementStartEnd(inFragment, outFragment, isPop, inSharedElements, false);
        Object obj = transition;
        // Retargeting and the epicenter lookup need a shared element transition; with none, only
        // the callback step has run.
        if (obj != null) {
            impl.swapSharedElementTargets(obj, sharedElementNames, transitioningViews);
            View epicenterView = TransitionSupport.getInEpicenterView(inSharedElements, enterCallback, enterTransition, isPop);
            // When no epicenter view is found, epicenter is not passed to impl and keeps its
            // current value.
            if (epicenterView != null) {
                impl.getBoundsOnScreen(epicenterView, epicenter);
            }
        }
    }
}
