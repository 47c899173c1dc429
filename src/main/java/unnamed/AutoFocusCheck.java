/*
 * Checks capture results for focus completion. A result passes when it reports the expected AF
 * mode and is later than the reference time, and then it completes the controller's pending focus
 * callback with null.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class AutoFocusCheck
implements CaptureCallback {
    public final int afMode;
    public final long timestampNs;
    public final CameraFocusController owner;

    @Override
    public final boolean isFocusReached(TotalCaptureResult totalCaptureResult) {
        int n = this.afMode;
        long l = this.timestampNs;
        CameraFocusController cameraFocusController = this.owner;
        // A null owner raises a NullPointerException before any result is examined.
        if (cameraFocusController == null) {
            throw null;
        }
        // The AF mode comes back boxed and is unboxed for the comparison, so a result without that
        // key throws NullPointerException.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE) == n && SessionManager.isResultAfter((CaptureResult)totalCaptureResult, l)) {
            CallbackCompleter.CompleterHandle completerHandle = cameraFocusController.focusCallback;
            if (completerHandle != null) {
                completerHandle.set((Object)null);
                // Clearing the handle means the callback completes only once, and later matching
                // results just return true.
                cameraFocusController.focusCallback = null;
            }
            return true;
        }
        return false;
    }

    public AutoFocusCheck(CameraFocusController cameraFocusController, int n, long l) {
        this.owner = cameraFocusController;
        this.afMode = n;
        this.timestampNs = l;
    }
}
