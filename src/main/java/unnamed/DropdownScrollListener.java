/*
 * When the user starts a touch scroll, runs the owner's update runnable at once instead of waiting
 * for its posted copy, if the popup has content.
 */
package unnamed;

import android.widget.AbsListView;

public class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopupHost owner;

    public DropdownScrollListener(DropdownPopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, and 2 is
        // PopupWindow.INPUT_METHOD_NOT_NEEDED.
        if (scrollState == 1
                && (owner.popup.getInputMethodMode() != 2
                && owner.popup.getContentView() != null)) {
            // The pending post is removed first so the runnable does not run twice.
            owner.handler.removeCallbacks(owner.updateRunnable);
            owner.updateRunnable.run();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

}
