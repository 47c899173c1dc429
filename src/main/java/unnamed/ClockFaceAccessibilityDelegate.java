/*
 * Accessibility delegate for the value views of a Material clock face. It exposes each value as a
 * clickable item in a one-row collection and orders traversal by the index stored in the view's
 * material_value_index tag. An accessibility click becomes a synthetic tap at the view's center.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ap.sims.R;
import com.google.android.material.timepicker.ClockFaceView;

public class ClockFaceAccessibilityDelegate extends AccessibilityDelegateBase {

    public final ClockFaceView clockFace;

    public ClockFaceAccessibilityDelegate(ClockFaceView clockFaceView) {
        this.clockFace = clockFaceView;
    }

    @Override
    public void onInitializeNodeInfo(View view, NodeInfoWrapper info) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        // Every value view must carry this tag, because unboxing a missing tag throws. Each value
        // is placed after the entry at index - 1 in clockFace.i0, so index 0 gets no traversal
        // link.
        int indexOfChild = (Integer) view.getTag(R.id.material_value_index);
        if (indexOfChild > 0) {
            info.setTraversalAfter((View) clockFace.i0.get(indexOfChild - 1));
        }
        NodeInfoWrapper.CollectionItemInfoWrapper collectionItem = ((NodeInfoWrapper.CollectionItemInfoWrapper) null).obtain(0, 1, indexOfChild, 1, false, view.isSelected());
        info.nodeInfo.setCollectionItemInfo((AccessibilityNodeInfo.CollectionItemInfo) collectionItem.info);
        info.nodeInfo.setClickable(true);
        info.addAction(((NodeInfoWrapper.ActionWrapper) null).ACTION_CLICK);
    }

    @Override
    public boolean performAction(View view, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // A down event and an up event with the same timestamp are sent to clockFace.f0 at the
            // view's center, e.g. x = 100 + 40 / 2 = 120 for a view at x 100 that is 40 wide.
            long uptimeMillis = SystemClock.uptimeMillis();
            float x = view.getX() + ((float) view.getWidth()) / 2.0f;
            float y = view.getY() + ((float) view.getHeight()) / 2.0f;
            clockFace.f0.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0));
            clockFace.f0.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, x, y, 0));
            return true;
        } else {
            return super.performAction(view, action, args);
        }
    }
}
