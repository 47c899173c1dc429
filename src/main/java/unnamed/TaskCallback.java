/*
 * Marker interface that adds no members to CameraX's Quirk type.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

public interface TaskCallback extends Quirk {}
