/*
 * Static helper that places a fragment's string form between a prefix and a suffix.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentStrings {

    public static String concatFragment(String pre, Fragment fragment, String post) {
        return pre + fragment + post;
    }
}
