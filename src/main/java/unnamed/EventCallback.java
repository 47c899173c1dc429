/*
 * Callback interface handing an ImageProxy to its implementer on each onEvent call.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

public interface EventCallback {

    void onEvent(ImageProxy imageProxy);
}
