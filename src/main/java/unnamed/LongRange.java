/*
 * Holds a pair of long bounds, start and end, fixed at construction.
 */
package unnamed;

public final class LongRange {

    public static final int ZERO;
    public final long end;
    public final long start;

    static {
        ZERO = 0;
        new LongRangeBuilder(2).build();
    }

    public LongRange(final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
