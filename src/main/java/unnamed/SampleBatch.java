/*
 * A protobuf-lite message holding a sample count, tracked by presence bit 1, and a repeated list
 * of long samples. addAllSamples copies the shared immutable list before appending, so the default
 * list is never changed. The getters read the count and the list directly. dynamicMethod serves
 * the runtime's numbered requests as in the other lite messages.
 */
package unnamed;

import java.util.List;

public final class SampleBatch extends GeneratedMessageLite {
    private static final SampleBatch DEFAULT_INSTANCE;
    private int bitField;
    private int sampleCount_;
    private ProtobufLongList samples = LongArrayList.EMPTY_LIST;

    static {
        SampleBatch sampleBatch = new SampleBatch();
        DEFAULT_INSTANCE = sampleBatch;
        GeneratedMessageLite.registerDefaultInstance(SampleBatch.class, sampleBatch);
    }

    public static SampleBatchBuilder newBuilder() {
        return (SampleBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SampleBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSampleCount(SampleBatch sampleBatch, int i) {
        sampleBatch.bitField |= 1;
        sampleBatch.sampleCount_ = i;
    }

    /**
     * The copy happens only while the list is still immutable; later calls append to the same
     * mutable list.
     */
    public static void addAllSamples(SampleBatch sampleBatch, Iterable iterable) {
        ProtobufLongList protobufLongList = sampleBatch.samples;
        boolean mutable = ((AbstractProtobufList) protobufLongList).isMutable;
        if (!mutable) {
            sampleBatch.samples = GeneratedMessageLite.mutableCopy(protobufLongList);
        }
        Internal.addAll(iterable, sampleBatch.samples);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Codes are shifted down by one. 1 returns byte 1, 3 the message info, 4 a new instance, 5
        // a builder and 6 the default instance. Any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SampleBatch();
            case 4:
                return new SampleBatchBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getSamplesCount() {
        return ((LongArrayList) this.samples).size();
    }

    /**
     * checkIndex runs before the array read because the backing array can hold more slots than the
     * list's size, and those extra slots would otherwise be read without error.
     */
    public final long getSample(int i) {
        LongArrayList list = (LongArrayList) this.samples;
        list.checkIndex(i);
        return list.values[i];
    }

    /**
     * This is the value given to setSampleCount, kept apart from the list; getSamplesCount gives
     * the list's length.
     */
    public final int getCount() {
        return this.sampleCount_;
    }

    public final List getSamplesList() {
        return this.samples;
    }

    public final boolean hasSampleCount() {
        return (this.bitField & 1) != 0;
    }
}
