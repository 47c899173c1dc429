package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * In MODE_DEFAULT the delegate is a CameraSessionManager and device events close its sessions; in
 * mode 1 the delegate is a list of callbacks that receive every event.
 */
public class CameraStateCallback extends CameraDevice.StateCallback {
    public static final int MODE_DEFAULT = 0;
    public final int mode;
    public final Object delegate;

    public CameraStateCallback(CameraSessionManager manager) { // default
        this.mode = MODE_DEFAULT;
        this.delegate = manager;
    }

    /**
     * Takes the sessions before the sets are cleared, so each one tracked at that moment gets
     * close() called once here.
     */
    public void closeAll() {
        List<SessionTask> sessions;
        synchronized (((CameraSessionManager) delegate).lock) {
            // Take the current sessions and clear the tracked sets
            sessions = ((CameraSessionManager) delegate).getSessions();
            ((CameraSessionManager) delegate).closingSessions.clear();
            ((CameraSessionManager) delegate).captureSessions.clear();
            ((CameraSessionManager) delegate).creatingSessions.clear();
        }
        // Close the sessions outside of the lock
        for (SessionTask session : sessions) {
            session.close();
        }
    }

    /**
     * Collects closing and capture sessions, not the ones still being created; the LinkedHashSet
     * drops a session found in both sets and keeps the closing ones first.
     */
    public void closeSessions() {
        LinkedHashSet sessionsToCloseForDeviceClosed = new LinkedHashSet<>();
        synchronized (((CameraSessionManager) delegate).lock) {
            // The sets are only read here; closeAll clears them afterwards.
            sessionsToCloseForDeviceClosed.addAll(((CameraSessionManager) delegate).closingSessions);
            sessionsToCloseForDeviceClosed.addAll(((CameraSessionManager) delegate).captureSessions);
        }
        // Close the collected sessions on the manager's executor, outside of the lock
        ((CameraSessionManager) delegate)
                .executor
                .execute(
                        new ClosingTask(sessionsToCloseForDeviceClosed));
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        switch (mode) {
            case MODE_DEFAULT:
                // Nothing to do on open in this mode.
                break;
            default:
                // This cast holds only because mode 1 is set solely by the list constructor.
                for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) delegate) {
                    callback.onOpened(cameraDevice);
                }
                break;
        }
    }

    @Override
    public void onClosed(CameraDevice camera) {
        switch (mode) {
            case MODE_DEFAULT:
                // CameraDevice has been closed so all sessions are considered closed
                closeAll();
                break;
            default:
                for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) delegate) {
                    callback.onClosed(camera);
                }
                break;
        }
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        switch (mode) {
            case MODE_DEFAULT:
                // Force all capture sessions to close because the camera is now unavailable.
                closeSessions();

                    // Once all sessions are closed, remove all references to the sessions
            closeAll();
                break;
            default:
                for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) delegate) {
                    callback.onDisconnected(cameraDevice);
                }
                break;
        }
    }

    @Override
    public void onError(CameraDevice cameraDevice, int i) {
        switch (mode) {
            case MODE_DEFAULT:
                // Immediately force all capture sessions to close
                closeSessions();

                // Once all sessions are closed, remove all references to the sessions
                closeAll();
                break;
            default:
                for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) delegate) {
                    callback.onError(cameraDevice, i);
                }
                break;
        }
    }

    // Forwards to all given callbacks except the no-op ones
    public CameraStateCallback(List<CameraDevice.StateCallback> callback) {
        this.mode = 1;
        this.delegate = new ArrayList<CameraDevice.StateCallback>();
        // The incoming list is copied once here, so later changes to it are not seen.
        for (CameraDevice.StateCallback cameraDeviceStateCallback : callback) {
            if (!(cameraDeviceStateCallback instanceof NoOpStateCallback)) {
                ((List<CameraDevice.StateCallback>) delegate).add(cameraDeviceStateCallback);
            }
        }
    }
}
