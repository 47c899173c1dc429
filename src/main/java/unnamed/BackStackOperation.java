/*
 * Holds a back-stack pop request: name, id and flags are stored at construction and used only when
 * generate runs. A pop with no name and a negative id is first offered to the primary fragment's
 * l() result. Any other pop goes straight to the record's popBackStackInternal with the two output
 * lists.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class BackStackOperation implements OpGenerator {
    public final BackStackRecord backStackRecord;
    public final String name;
    public final int fragmentId;
    public final int flags;

    public BackStackOperation(BackStackRecord backStackRecord, String name, int id, int flags) {
        this.backStackRecord = backStackRecord;
        this.name = name;
        this.fragmentId = id;
        this.flags = flags;
    }

    @Override
    public boolean generate(ArrayList arrayList, ArrayList arrayList2) {
        Fragment fragment = this.backStackRecord.primaryFragment;
        // All three conditions must hold to try the nested pop, so a named pop, a non-negative id
        // or a missing primary fragment skips it.
        if (fragment != null && this.fragmentId < 0 && this.name == null) {
            // The child manager handled the pop itself
            boolean popped = fragment.l().popBackStackImmediate();
            // A nested pop that succeeds ends here with false and leaves both lists untouched.
            if (popped) {
                return false;
            }
        }
        BackStackRecord backStackRecord = this.backStackRecord;
        return backStackRecord.popBackStackInternal(arrayList, arrayList2, this.name, this.fragmentId, this.flags);
    }
}
