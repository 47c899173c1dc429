/*
 * Declares option keys for a target name string and a target class, plus a method that resolves
 * the name from a fallback value.
 */
package unnamed;

import androidx.camera.core.impl.Config;

public interface TargetConfig extends Config {
    Option TARGET_NAME_OPTION = Option.create("camerax.core.target.name", String.class, null);
    Option TARGET_CLASS_OPTION = Option.create("camerax.core.target.class", Class.class, null);

    String resolveTargetName(String fallbackValue);

}
