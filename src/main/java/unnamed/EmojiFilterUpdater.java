/*
 * Re-runs emoji processing on a TextView's text once, and only while the given input filter is
 * still installed on that view and the view is attached to a window. Both objects are held weakly,
 * so a pending task does not keep them reachable; if either has been collected, the task does
 * nothing. After replacing the text, the task reapplies the selection that it read from the
 * processed text.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.d;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class EmojiFilterUpdater extends BaseTask {
    public final Reference viewRef;
    public final Reference filterRef;

    public EmojiFilterUpdater(TextView view, EmojiInputFilter filter) {
        this.viewRef = new WeakReference(view);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public void applyEmojiToView() {
        TextView view = (TextView) this.viewRef.get();
        InputFilter filter = (InputFilter) this.filterRef.get();
        boolean active = false;
        if (filter != null) {
            if (view != null) {
                InputFilter[] filters = view.getFilters();
                if (filters != null) {
                    int index = 0;
                    while (true) {
                        if (index >= filters.length) {
                            break;
                        }
                        // The filter is matched by identity, so an equal but different filter
                        // instance does not count as installed.
                        if (filters[index] == filter) {
                            active = true;
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        // active becomes true only when both the filter and the view are non-null, so view is
        // non-null below this point.
        if (!active) {
            return;
        }
        if (!view.isAttachedToWindow()) {
            return;
        }
        d instance = d.a();
        CharSequence text = view.getText();
        CharSequence processed = instance.h(text);
        // The selection is read from the processed text before setText and set again on that same
        // text object afterwards.
        int selectionStart = Selection.getSelectionStart(processed);
        int selectionEnd = Selection.getSelectionEnd(processed);
        view.setText(processed);
        if (processed instanceof Spannable) {
            Spannable spannable = (Spannable) processed;
            // If both ends are valid, the range is restored; if only one end is valid, a cursor is
            // placed there. For example, a start of 3 and an end of -1 puts the cursor at 3. If
            // neither end is valid, no selection is set.
            if (selectionStart >= 0) {
                if (selectionEnd >= 0) {
                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                    return;
                }
            }
            if (selectionStart >= 0) {
                Selection.setSelection(spannable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionEnd);
            }
        }
    }
}
