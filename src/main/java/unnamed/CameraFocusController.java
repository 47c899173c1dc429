/*
 * Holds the focus state and metering regions for a camera session and sends one-shot requests that
 * cancel a running autofocus or auto-exposure precapture sequence. focusEnabled gates every cancel
 * and is volatile, so a change from another thread is seen by the next call. captureMode is copied
 * into each request built here.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class CameraFocusController {
    /**
     * Shared zero-length array that the three region fields start with, so they are not null after
     * construction.
     */
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    public final SessionManager cameraSession;
    public volatile boolean focusEnabled = false;
    public int captureMode = CameraDevice.TEMPLATE_PREVIEW;
    public MeteringRectangle[] afRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRegions = EMPTY_RECTANGLES;
    public CaptureCallback meteringTask = null;
    public CallbackCompleter.CompleterHandle focusCallback = null;

    public CameraFocusController(SessionManager cameraSession, ScheduledExecutorService executorService, Executor executor, ItemRegistry RegistryAccess) {
        this.cameraSession = cameraSession;
        new StudentAdapterListener(RegistryAccess, 8);
    }

    /**
     * Cancels a running autofocus or precapture sequence. The precapture cancel value exists from
     * API 23 on.
     */
    public void cancelFocusAndPrecapture(boolean cancelAF, boolean cancelPrecapture) {
        // While focus is disabled the call does nothing and no request reaches the session.
        if (!this.focusEnabled) {
            return;
        }

        CaptureRequestBuilder requestBuilder = new CaptureRequestBuilder();
        requestBuilder.focusRequest = true;
        requestBuilder.captureMode = this.captureMode;
        CaptureRequestParams requestParams = new CaptureRequestParams(0);
        if (cancelAF) {
            requestParams.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        }

        // The precapture cancel constant exists only from API 23 (M), so older devices get only
        // the AF cancel when cancelAF is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cancelPrecapture) {
            requestParams.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        }

        // If both flags are false, the request is still submitted with only focusRequest and
        // captureMode set.
        requestBuilder.addParams(requestParams.build());
        this.cameraSession.submitRequests(Collections.singletonList(requestBuilder.build()));
    }
}
