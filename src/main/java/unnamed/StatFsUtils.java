package unnamed;

import android.os.StatFs;

/**
 * Free space of a file system in the given unit (for example 1048576 for megabytes).
 */
public class StatFsUtils {
    public static long availableSize(StatFs statFs, long blockSize, long unit) {
        return statFs.getAvailableBlocksLong() * blockSize / unit;
    }
}
