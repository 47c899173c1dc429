package unnamed;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;

import java.util.concurrent.ExecutionException;

/**
 * Runs on the main thread once ProcessCameraProvider.getInstance has finished: keeps the provider
 * in activity.cameraProvider and starts the preview and capture use cases.
 */
public class CameraStartListener implements Runnable {
    public final CameraActivity activity;

    public CameraStartListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.cameraProvider = activity.cameraFuture.get();
            activity.startCamera();
        } catch (ExecutionException | InterruptedException e) {
            // No camera provider (for example no camera on the device): nothing is bound.
            e.printStackTrace();
        }
    }
}
