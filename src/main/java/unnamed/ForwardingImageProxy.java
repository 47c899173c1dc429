/*
 * Image proxy that forwards each getter to a wrapped proxy under this object's lock. close()
 * closes the wrapped proxy and then tells every listener added through addListener.
 */
package unnamed;

import android.graphics.Rect;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ForwardingImageProxy
implements ImageProxy {
    /**
     * Hash set, so adding an equal listener twice keeps one entry and it is notified once per
     * close.
     */
    public final Set onCloseListeners = new HashSet();
    public final ImageProxy delegate;

    @Override
    public synchronized Rect getCropRect() {
        return this.delegate.getCropRect();
    }

    @Override
    public synchronized int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public synchronized int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public void close() {
        synchronized (this) {
            // The wrapped proxy is closed under the lock, so getters on other threads never run
            // during the close.
            this.delegate.close();
        }
        HashSet hashSet = null;
        synchronized (this) {
            // The listeners are copied under the lock and notified outside it. A listener added
            // meanwhile cannot break the iteration, and callbacks do not run while holding the
            // monitor.
            HashSet hashSet2 = new HashSet(this.onCloseListeners);
            hashSet = hashSet2;
        }
        Iterator iterator = hashSet.iterator();
        while (iterator.hasNext()) {
            ((EventCallback)iterator.next()).onEvent(this);
        }
        return;
    }

    public ForwardingImageProxy(ImageProxy imageProxy) {
        this.delegate = imageProxy;
    }

    @Override
    public synchronized int getFormat() {
        return this.delegate.getFormat();
    }

    public synchronized void addListener(EventCallback eventCallback) {
        this.onCloseListeners.add(eventCallback);
    }

    @Override
    public synchronized ImageProxy.PlaneProxy[] getPlanes() {
        return this.delegate.getPlanes();
    }

    @Override
    public synchronized ImageInfo getImageInfo() {
        return this.delegate.getImageInfo();
    }
}
