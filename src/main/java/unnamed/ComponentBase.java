/*
 * Abstract base that passes null to its superclass constructor and fixes a zero mode constant.
 */
package unnamed;

public abstract class ComponentBase extends androidx.appcompat.widget.g {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    protected ComponentBase() {
        super(null);
    }
}
