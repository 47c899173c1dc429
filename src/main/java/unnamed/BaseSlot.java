/*
 * Shared slot state, an active flag, a count and a callback, for subclasses that implement
 * process.
 */
package unnamed;

public abstract class BaseSlot {
    public boolean active;
    public int count;
    public SlotCallback callback;

    public abstract void process();
}
