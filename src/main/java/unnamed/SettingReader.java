package unnamed;

import androidx.camera.core.internal.TargetConfig;

/**
 * Reads string options from a {@link TargetConfig}.
 */
public abstract class SettingReader {
    /**
     * Returns the target name option of the given config as a string.
     */
    public static String getStringSetting(TargetConfig targetConfig, String name) {
        // The option key is always OPTION_TARGET_NAME. name is passed as the second argument to
        // retrieveOption.
        return (String) targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME, name);
    }
}
