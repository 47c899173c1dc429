/*
 * Extends AnimatorBase with a list of child animators, so one update call runs the base update
 * first and then each child in list order. Reset empties the list before resetting the base state.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeAnimatorBase extends AnimatorBase {
    public ArrayList<AnimatorBase> children = new ArrayList<>();

    public abstract void initialize();

    @Override // unnamed.AnimatorBase
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override // unnamed.AnimatorBase
    public void update(AnimatorVisitor animatorVisitor) {
        super.update(animatorVisitor);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).update(animatorVisitor);
        }
    }
}
