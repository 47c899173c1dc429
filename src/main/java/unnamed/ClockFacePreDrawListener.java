/*
 * Once the clock face is actually shown, recomputes the value stored in its d0 field from half its
 * height and, if it changed, pushes it to the hand view before that frame draws, then stops
 * listening.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;

public class ClockFacePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView view;

    public ClockFacePreDrawListener(ClockFaceView clockFaceView) {
        this.view = clockFaceView;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.view.isShown()) {
            // Returning true lets the frame draw while the listener stays registered for a later
            // pass.
            return true;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        int halfHeight = this.view.getHeight() / 2;
        ClockFaceView clockFaceView = this.view;
        // For example, height 400 with f0.M 20 and m0 10 gives 200 - 20 - 10 = 170.
        int radius = halfHeight - clockFaceView.f0.M - clockFaceView.m0;
        if (radius != clockFaceView.d0) {
            clockFaceView.d0 = radius;
            clockFaceView.p();
            ClockHandView clockHandView = clockFaceView.f0;
            clockHandView.U = clockFaceView.d0;
            clockHandView.invalidate();
        }
        return true;
    }
}
