/*
 * Empty abstract base that implements CameraX's Quirk interface and adds no members.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

public abstract class AbstractBaseImpl implements Quirk {
}
