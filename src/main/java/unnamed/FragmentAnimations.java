/*
 * Chooses and loads the enter or exit animation for a fragment change. It takes a resource id from
 * the fragment and falls back to a default animator picked by the transition code. It then loads
 * the resource either as a view Animation or as an Animator and wraps whichever loads in
 * LoadedAnimation. Null is returned when there is no id, when the container has a layout
 * transition, or when nothing loads.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.ap.sims.R;

public abstract class FragmentAnimations {

    public static LoadedAnimation createAnimation(Context context, Fragment fragment, boolean enter, boolean isPop) {
        FragmentAnimationInfo animationInfo = fragment.o0;
        int animationWasNull = 0;
        int transit = animationInfo == null ? 0 : animationInfo.nextTransition;
        // One of four fragment values, picked by isPop first and then by enter.
        int nextAnim = isPop ? enter ? fragment.w() : fragment.x() : enter ? fragment.n() : fragment.q();
        fragment.g0(0, 0, 0, 0);
        ViewGroup viewGroup = fragment.k0;
        // Clears the visible-removing tag from k0 if it is set, before the layout-transition check
        // can return early.
        if (viewGroup != null && viewGroup.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.k0.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup viewGroup2 = fragment.k0;
        // When k0 has a layout transition, null is returned and no resource is loaded.
        if (viewGroup2 != null && viewGroup2.getLayoutTransition() != null) {
            return null;
        }
        // Defaults apply only when the fragment gave no id. Transit 4097, 4099 and 8194 map to the
        // open, fade and close animators, and any other non-zero code gives -1.
        if (nextAnim == 0 && transit != 0) {
            switch (transit) {
                case 4097:
                    if (enter) {
                        nextAnim = R.animator.fragment_open_enter;
                        break;
                    } else {
                        nextAnim = R.animator.fragment_open_exit;
                        break;
                    }
                case 4099:
                    if (enter) {
                        nextAnim = R.animator.fragment_fade_enter;
                        break;
                    } else {
                        nextAnim = R.animator.fragment_fade_exit;
                        break;
                    }
                case 8194:
                    if (enter) {
                        nextAnim = R.animator.fragment_close_enter;
                        break;
                    } else {
                        nextAnim = R.animator.fragment_close_exit;
                        break;
                    }
                default:
                    nextAnim = -1;
                    break;
            }
        }

        if (nextAnim != 0) {
            // Resources of type anim are tried as a view Animation first. NotFoundException
            // propagates, and other runtime errors fall through to the Animator attempt.
            boolean equals = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
            if (equals) {
                try {
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (loadAnimation != null) {
                        return new LoadedAnimation(loadAnimation);
                    }
                    // A null Animation sets animationWasNull, so the Animator attempt is skipped
                    // and null is returned.
                    animationWasNull = 1;
                } catch (Resources.NotFoundException e) {
                    throw e;
                } catch (RuntimeException ignored) {
                }
            }
            // For other types, or after an anim load threw, the id is inflated as an Animator. If
            // that throws for a non-anim resource, it is retried as an Animation, and an exception
            // there propagates.
            if (animationWasNull == 0) {
                try {
                    Animator loadAnimator = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (loadAnimator != null) {
                        return new LoadedAnimation(loadAnimator);
                    }
                } catch (RuntimeException e) {
                    if (equals) {
                        throw e;
                    }
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(context, nextAnim);
                    if (loadAnimation2 != null) {
                        return new LoadedAnimation(loadAnimation2);
                    }
                }
            }
        }
        return null;
    }

}
