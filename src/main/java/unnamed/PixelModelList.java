/*
 * Camera quirk marker whose only content is a fixed list of two model names.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class PixelModelList implements Quirk {

    public static final List<String> pixelModels = Arrays.asList("PIXEL 3A", "PIXEL 3A XL");

}
