/*
 * Starts a transition on a scene root once, at the root's next pre-draw pass, and stands it down
 * if the root is detached first. onPreDraw unregisters both callbacks and claims the root from
 * TransitionManager.pendingRoots. It then records the transition in the shared running-transitions
 * map and pauses earlier transitions on the root. Next it pairs the captured start and end values
 * into two parallel lists, cancels superseded animators in the same window, and creates and runs
 * the new animators. onViewDetachedFromWindow repeats the unregistering, pauses the root's running
 * transitions and clears this transition's values.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionStartListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * The root both callbacks are removed from; it is also the key into pendingRoots and into the
     * running-transitions map.
     */
    public ViewGroup sceneRoot;
    public Transition2 transition;

    public TransitionStartListener(Transition2 transition2, ViewGroup viewGroup) {
        this.transition = transition2;
        this.sceneRoot = viewGroup;
    }

    @Override
    public boolean onPreDraw() {
        // Both callbacks are removed first, so whichever of pre-draw or detach fires first does
        // its work only once.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        // The root must still be pending; if it was already removed from pendingRoots, nothing
        // starts, and returning true lets the frame draw unchanged.
        if (!TransitionManager.pendingRoots.remove(this.sceneRoot)) {
            return true;
        }
        IndexedHashMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList transitions = (ArrayList) runningTransitions.get(this.sceneRoot);
        ArrayList previousTransitions = null;
        if (transitions == null) {
            transitions = new ArrayList();
            runningTransitions.put(this.sceneRoot, transitions);
        } else if (transitions.size() > 0) {
            // The earlier list is copied before this transition is added, so only the transitions
            // already running get paused below.
            previousTransitions = new ArrayList(transitions);
        }
        transitions.add(this.transition);
        this.transition.addListener(new TransitionListenerAdapter(this, runningTransitions));
        this.transition.captureValues(this.sceneRoot, false);
        if (previousTransitions != null) {
            Iterator it = previousTransitions.iterator();
            while (it.hasNext()) {
                ((Transition2) it.next()).pause(this.sceneRoot);
            }
        }

        Transition2 playing = this.transition;
        ViewGroup root = this.sceneRoot;
        // Both lists start fresh, and every step below adds to both of them together. Index i of
        // startValuesList and endValuesList therefore always describes one pairing, with null on a
        // side that has no match.
        playing.startValuesList = new ArrayList<>();
        playing.endValuesList = new ArrayList<>();
        TransitionValuesMaps startMaps = playing.startValues;
        TransitionValuesMaps endMaps = playing.endValues;
        // These are working copies of the view-keyed maps. An entry is removed once it is paired,
        // so later passes and the leftover loops see only unpaired views, while the captured maps
        // stay whole for createAnimators.
        IndexedMap unmatchedStart = new IndexedHashMap((IndexedHashMap) startMaps.viewValues);
        IndexedMap unmatchedEnd = new IndexedHashMap((IndexedHashMap) endMaps.viewValues);
        // matchOrder decides which pairing rules run and in what order, and any code outside 1 to
        // 4 is skipped. For example, with the order {2, 1}, views with equal names pair first, and
        // the rest then pair by instance.
        for (int i = 0; i < playing.matchOrder.length; i++) {
            int match = playing.matchOrder[i];
            if (match == 1) {
                // Pair start and end values captured for the same view instance.
                for (int index = unmatchedStart.count - 1; index >= 0; index--) {
                    View view = (View) unmatchedStart.keyAt(index);
                    if (view != null && playing.isValidTarget(view)) {
                        TransitionValues end = (TransitionValues) unmatchedEnd.remove(view);
                        if (end != null && playing.isValidTarget(end.view)) {
                            TransitionValues start = (TransitionValues) unmatchedStart.removeAt(index);
                            playing.startValuesList.add(start);
                            playing.endValuesList.add(end);
                        }
                    }
                }
            } else if (match == 2) {
                // Pair views registered under the same name.
                IndexedMap startNames = (IndexedHashMap) startMaps.nameValues;
                IndexedMap endNames = (IndexedHashMap) endMaps.nameValues;
                int size = startNames.count;
                for (int index = 0; index < size; index++) {
                    View view = (View) startNames.valueAt(index);
                    if (view != null && playing.isValidTarget(view)) {
                        View endView = (View) endNames.get(startNames.keyAt(index));
                        if (endView != null && playing.isValidTarget(endView)) {
                            // getOrDefault on the working copies returns null for a view already
                            // paired by an earlier pass, so each captured value is used in at most
                            // one pair.
                            TransitionValues start = (TransitionValues) unmatchedStart.getOrDefault(view, null);
                            TransitionValues end = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                            if (start != null && end != null) {
                                playing.startValuesList.add(start);
                                playing.endValuesList.add(end);
                                unmatchedStart.remove(view);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 3) {
                // Pair views registered under the same id.
                SparseArray startIds = (SparseArray) startMaps.idValues;
                SparseArray endIds = (SparseArray) endMaps.idValues;
                int size = startIds.size();
                for (int index = 0; index < size; index++) {
                    View view = (View) startIds.valueAt(index);
                    if (view != null && playing.isValidTarget(view)) {
                        View endView = (View) endIds.get(startIds.keyAt(index));
                        if (endView != null && playing.isValidTarget(endView)) {
                            TransitionValues start = (TransitionValues) unmatchedStart.getOrDefault(view, null);
                            TransitionValues end = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                            if (start != null && end != null) {
                                playing.startValuesList.add(start);
                                playing.endValuesList.add(end);
                                unmatchedStart.remove(view);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            } else if (match == 4) {
                // Pair views registered under the same item id.
                LongKeyArray startItems = (LongKeyArray) startMaps.itemIdValues;
                LongKeyArray endItems = (LongKeyArray) endMaps.itemIdValues;
                int size = startItems.size();
                for (int index = 0; index < size; index++) {
                    View view = (View) startItems.valueAt(index);
                    if (view != null && playing.isValidTarget(view)) {
                        // Compacts the array when it holds deleted slots, so that keys[index]
                        // refers to the same entry that valueAt(index) returned.
                        if (startItems.garbage) {
                            startItems.gc();
                        }
                        View endView = (View) endItems.get(startItems.keys[index]);
                        if (endView != null && playing.isValidTarget(endView)) {
                            TransitionValues start = (TransitionValues) unmatchedStart.getOrDefault(view, null);
                            TransitionValues end = (TransitionValues) unmatchedEnd.getOrDefault(endView, null);
                            if (start != null && end != null) {
                                playing.startValuesList.add(start);
                                playing.endValuesList.add(end);
                                unmatchedStart.remove(view);
                                unmatchedEnd.remove(endView);
                            }
                        }
                    }
                }
            }
        }
        // Start values still unpaired get a null end; only views that pass isValidTarget are kept.
        for (int index = 0; index < unmatchedStart.count; index++) {
            TransitionValues values = (TransitionValues) unmatchedStart.valueAt(index);
            if (playing.isValidTarget(values.view)) {
                playing.startValuesList.add(values);
                playing.endValuesList.add(null);
            }
        }
        // End values with no start get a null start, which keeps both lists the same length.
        for (int index = 0; index < unmatchedEnd.count; index++) {
            TransitionValues values = (TransitionValues) unmatchedEnd.valueAt(index);
            if (playing.isValidTarget(values.view)) {
                playing.endValuesList.add(values);
                playing.startValuesList.add(null);
            }
        }

        // Cancel or drop running animators in this window that the new values replace.
        IndexedMap runningAnimators = Transition2.getRunningAnimators();
        int animatorCount = runningAnimators.count;
        ViewUtilsBase viewUtils = ViewUtilsCompat.IMPL;
        WindowId windowId = root.getWindowId();
        // Walks backwards because entries may be removed from runningAnimators inside the loop.
        for (int index = animatorCount - 1; index >= 0; index--) {
            Animator animator = (Animator) runningAnimators.keyAt(index);
            if (animator != null) {
                AnimationInfo info = (AnimationInfo) runningAnimators.getOrDefault(animator, null);
                if (info != null && info.view != null) {
                    WindowIdHolder holder = info.windowId;
                    // Only animators whose recorded window id equals the root's window are
                    // considered; animators of other windows are left alone.
                    if (holder instanceof WindowIdImpl && ((WindowIdImpl) holder).windowId.equals(windowId)) {
                        TransitionValues oldValues = info.values;
                        View view = info.view;
                        TransitionValues startValues = playing.getTransitionValues(view, true);
                        TransitionValues endValues = playing.getMatchedTransitionValues(view, true);
                        // When neither lookup finds values for the view, its end values are read
                        // directly from the captured end map.
                        if (startValues == null && endValues == null) {
                            endValues = (TransitionValues) ((IndexedHashMap) playing.endValues.viewValues).get(view);
                        }
                        // The old animator is dropped only when the new transition has values for
                        // the view and the animator's own transition reports, through
                        // isTransitionRequired, a change from its old values to the new end
                        // values.
                        if (!(startValues == null && endValues == null) && info.transition.isTransitionRequired(oldValues, endValues)) {
                            // An animator that has neither started nor is running is only removed
                            // from the map; a live one is cancelled instead.
                            if (!animator.isRunning() && !animator.isStarted()) {
                                runningAnimators.remove(animator);
                            } else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
        }
        // Animators are built from the full captured maps plus the paired lists and then run;
        // returning true lets this frame draw.
        playing.createAnimators(root, playing.startValues, playing.endValues, playing.startValuesList, playing.endValuesList);
        playing.runAnimators();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    /**
     * Detach before the first pre-draw: the transition never starts, any transitions already
     * running on the root are paused, and this transition's captured values are cleared.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        // Removes the root so that no pending start stays recorded for it.
        TransitionManager.pendingRoots.remove(this.sceneRoot);
        ArrayList transitions = (ArrayList) TransitionManager.getRunningTransitions().get(this.sceneRoot);
        if (transitions != null && transitions.size() > 0) {
            Iterator it = transitions.iterator();
            while (it.hasNext()) {
                ((Transition2) it.next()).pause(this.sceneRoot);
            }
        }
        this.transition.clearValues(true);
    }
}
