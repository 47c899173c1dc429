/*
 * Reads only the owner's popupWindow, handler and pendingRunnable, and keeps no state of its own.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/** Posts the host's pending runnable when a press lands inside the showing popup and cancels it on release. */
public class PopupTouchListener implements View.OnTouchListener {
    public final DropdownPopupHost owner;

    public PopupTouchListener(DropdownPopupHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        PopupWindow popup = owner.popupWindow;
        // The bounds test is half-open against the popup's size: with a width of 200, x 199 counts
        // and x 200 does not. A down outside the popup does nothing.
        if (action == MotionEvent.ACTION_DOWN && popup != null
                && popup.isShowing() && (x >= 0 && x < owner.popupWindow.getWidth()
                && y >= 0 && y < owner.popupWindow.getHeight())) {
            owner.handler.postDelayed(owner.pendingRunnable, 250L);
        } else if (action == MotionEvent.ACTION_UP) {
            owner.handler.removeCallbacks(owner.pendingRunnable);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
