/*
 * Tracks the show or hide animation of a floating action button held as type a. When the animation
 * starts, it calls w.a(0, show) on the button, sets s to 2 and stores the running animator in m.
 * When the animation ends, it sets s back to 0, clears m, and then calls the optional listener's a
 * method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FabVisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.floatingactionbutton.a floatingActionButton;
    public final boolean show;
    public final com.google.android.material.floatingactionbutton.a.b listener;

    public FabVisibilityAnimatorListener(com.google.android.material.floatingactionbutton.a floatingActionButton, boolean show, com.google.android.material.floatingactionbutton.a.b listener) {
        this.floatingActionButton = floatingActionButton;
        this.show = show;
        this.listener = listener;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        com.google.android.material.floatingactionbutton.a fab = this.floatingActionButton;
        // Reset before the listener is called, so the listener sees the cleared s and m.
        fab.s = 0;
        fab.m = null;
        com.google.android.material.floatingactionbutton.a.b visibilityListener = this.listener;
        // The listener is optional; when it is null, only the state is reset.
        if (visibilityListener != null) {
            visibilityListener.a();
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.floatingActionButton.w.a(0, this.show);
        com.google.android.material.floatingactionbutton.a fab = this.floatingActionButton;
        fab.s = 2;
        // The animator passed in is kept until onAnimationEnd clears it.
        fab.m = animator;
    }
}
