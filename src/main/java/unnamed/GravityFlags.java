package unnamed;

/**
 * Holds flags that tell which results of comparing the offsets with the container values
 * are accepted.
 */
public class GravityFlags {
    /**
     * Four 3-bit groups: bits 0-2 compare offsetX to width, 4-6 offsetX to height, 8-10 offsetY to
     * width, and 12-14 offsetY to height. Within a group, 1 means greater, 2 equal and 4 less.
     */
    public int flags = 0;
  public int containerHeight;
  public int containerWidth;
  public int offsetX;
  public int offsetY;

  /**
   * Returns 1 when first is greater than second, 2 when they are equal and 4 otherwise.
   */
  public int compareValues(int first, int second) {
        if (first > second) {
            return 1;
        }
        if (first == second) {
            return 2;
        }
        return 4;
    }

  /**
   * Checks each group of flags that is set against the comparison it stands for; returns false
   * as soon as one set group does not accept the comparison result.
   */
public boolean matchesFlags() {
        final int flags = this.flags;
        if ((flags & 7) != 0x0L
                && (this.flags & this.compareValues(this.offsetX, this.containerWidth) << 0) == 0x0L) {
            return false;
        }

        final int flags2 = this.flags;
        if ((flags2 & 0x70) != 0x0L
                && (this.flags & this.compareValues(this.offsetX, this.containerHeight) << 4) == 0x0L) {
            return false;
        }

        final int flags3 = this.flags;
        if ((flags3 & 0x700) != 0x0L
                && (this.flags & this.compareValues(this.offsetY, this.containerWidth) << 8) == 0x0L) {
            return false;
        }

        final int flags4 = this.flags;
        // A group with no bits set is skipped, so flags 0 always matches.
        return (flags4 & 0x7000) == 0x0L
                || (this.flags & this.compareValues(this.offsetY, this.containerHeight) << 12) != 0x0L;
    }
}
