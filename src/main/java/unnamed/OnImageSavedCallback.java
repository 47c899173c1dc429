package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;

/**
 * Result of CameraActivity's capture: once the photo is written to the requested file, the
 * activity returns RESULT_OK to the screen that started it and finishes. On an error the activity
 * stays open, so the photo can be taken again.
 */
public class OnImageSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity activity;

    public OnImageSavedCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        activity.setResult(CameraActivity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        exception.printStackTrace();
    }
}
