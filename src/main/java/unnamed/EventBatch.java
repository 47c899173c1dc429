/*
 * A protobuf-lite message holding a log source, start and end times, flags and a repeated list of
 * Item entries. The static setters change a given instance in place and set a presence bit for
 * each scalar. The item list is copy-on-write: every mutator except clearItems calls
 * ensureItemsMutable before changing it. dynamicMethod answers the runtime's numbered requests for
 * a new instance, a builder, the default instance and message info.
 */
package unnamed;

import java.util.List;

public final class EventBatch extends GeneratedMessageLite {
    private static final EventBatch DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 log source, 2 start time, 4 end time, 8 flags. For example, setStartTime
     * then setEndTime leaves the value 6.
     */
    private int bitField;
    private long endTime_;
    private int flags_;
    /**
     * Starts as the shared empty list, which is immutable and so must be copied before it is
     * changed.
     */
    private ProtobufList items = ProtobufArrayList.EMPTY_LIST;
    private String logSource_ = "";
    private long startTime_;

    static {
        EventBatch eventBatch = new EventBatch();
        DEFAULT_INSTANCE = eventBatch;
        GeneratedMessageLite.registerDefaultInstance(EventBatch.class, eventBatch);
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStartTime(EventBatch eventBatch, long j) {
        eventBatch.bitField |= 2;
        eventBatch.startTime_ = j;
    }

    public static void setEndTime(EventBatch eventBatch, long j) {
        eventBatch.bitField |= 4;
        eventBatch.endTime_ = j;
    }

    public static void setLogSource(EventBatch eventBatch, String str) {
        // getClass throws NullPointerException on null, before the presence bit or the field is
        // touched.
        str.getClass();
        eventBatch.bitField = 1 | eventBatch.bitField;
        eventBatch.logSource_ = str;
    }

    public static void setItem(EventBatch eventBatch, int i, Item item) {
        item.getClass();
        eventBatch.ensureItemsMutable();
        eventBatch.items.set(i, item);
    }

    public static void addItem(EventBatch eventBatch, Item item) {
        item.getClass();
        eventBatch.ensureItemsMutable();
        eventBatch.items.add(item);
    }

    public static void addAllItems(EventBatch eventBatch, Iterable iterable) {
        eventBatch.ensureItemsMutable();
        Internal.addAll(iterable, eventBatch.items);
    }

    /**
     * Puts back the shared empty list without copying; no presence bit is involved.
     */
    public static void clearItems(EventBatch eventBatch) {
        eventBatch.items = ProtobufArrayList.EMPTY_LIST;
    }

    public static void removeItem(EventBatch eventBatch, int i) {
        eventBatch.ensureItemsMutable();
        eventBatch.items.remove(i);
    }

    /**
     * An immutable list, such as the shared empty one, is replaced by a mutable copy, so the
     * original is never written.
     */
    public final void ensureItemsMutable() {
        boolean mutable = ((AbstractProtobufList) this.items).isMutable;
        if (!mutable) {
            this.items = GeneratedMessageLite.mutableCopy(this.items);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Codes are shifted down by one. 1 returns byte 1, 3 the message info, 4 a new instance, 5
        // a new builder and 6 the default instance. 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", Item.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EventBatch();
            case 4:
                return new EventBatchBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasFlags() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasEndTime() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasStartTime() {
        return (this.bitField & 2) != 0;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final String getName() {
        return this.logSource_;
    }

    public final List getItemsList() {
        return this.items;
    }

    /**
     * An index outside 0 to size minus one throws from the list itself.
     */
    public final Item getX(int i) {
        return (Item) this.items.get(i);
    }

    public final int getXCount() {
        return this.items.size();
    }
}
