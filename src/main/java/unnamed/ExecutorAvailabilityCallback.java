/*
 * Wraps a camera availability callback so that each event is handed to the executor as a task
 * built around this wrapper, unless closed is set.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public final class ExecutorAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final Executor executor;

    public final CameraManager.AvailabilityCallback callback;

    public final Object lock = new Object();

    public boolean closed = false;

    public ExecutorAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCameraAvailable(final String cameraId) {

        // Checking closed and queuing the task under lock makes them one step for any code that
        // also synchronizes on lock. Once closed is true, events are dropped.
        synchronized (lock) {
            if (closed) return;
            executor.execute(new CameraAvailableTask(this, cameraId));
        }
    }

    @Override
    public void onCameraUnavailable(final String cameraId) {

        synchronized (lock) {
            if (closed) return;
            executor.execute(new CameraUnavailableTask(this, cameraId));
        }
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {

        synchronized (lock) {
            if (closed) return;
            executor.execute(new ClosingTask(this));
        }
    }
}
