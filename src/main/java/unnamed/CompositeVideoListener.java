/*
 * Fans every session state event out to a fixed list of SessionStateCallback listeners, passing
 * the same session, and for onSurfacePrepared the same surface, to each one in list order.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class CompositeVideoListener extends SessionStateCallback {
    /**
     * Elements are cast to SessionStateCallback only when iterated, so a non-callback element
     * throws ClassCastException at the first event.
     */
    public final List listeners = new ArrayList();

    /**
     * addAll copies the references into this object's own list, so later changes to the caller's
     * list do not change who is notified; a null list throws NullPointerException.
     */
    public CompositeVideoListener(List list) {
        this.listeners.addAll(list);
    }

    @Override // unnamed.SessionStateCallback
    public void onActive(SynchronizedSession session) {
        // An exception thrown by one listener stops delivery to every listener after it in the
        // list.
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onActive(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onCaptureQueueEmpty(SynchronizedSession session) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onCaptureQueueEmpty(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onClosed(SynchronizedSession session) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onClosed(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onConfigureFailed(SynchronizedSession session) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onConfigureFailed(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onConfigured(SynchronizedSession session) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onConfigured(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onReady(SynchronizedSession session) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onReady(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onSessionFinished(SynchronizedSession session) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onSessionFinished(session);
        }
    }

    @Override // unnamed.SessionStateCallback
    public void onSurfacePrepared(SynchronizedSession session, Surface surface) {
        for (SessionStateCallback callback : (List<SessionStateCallback>) this.listeners) {
            callback.onSurfacePrepared(session, surface);
        }
    }
}
