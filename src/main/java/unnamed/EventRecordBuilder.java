package unnamed;

public final class EventRecordBuilder
extends com.google.android.gms.internal.measurement.j0 {
    public EventRecordBuilder() {
        super(ProtoRecord.getDefaultInstance());
    }

    /**
     * Each setter runs f() and clears J when J is set, writes to I, and returns this so calls can
     * be chained.
     */
    public final EventRecordBuilder setCount(long l) {
        if (this.J) {
            this.f();
            this.J = false;
        }
        ProtoRecord.setCount((ProtoRecord)this.I, l);
        return this;
    }

    public final EventRecordBuilder setTimeMillis(long l) {
        if (this.J) {
            this.f();
            this.J = false;
        }
        ProtoRecord.setTimeMillis((ProtoRecord)this.I, l);
        return this;
    }

    public final EventRecordBuilder setLabel(String string) {
        if (this.J) {
            this.f();
            this.J = false;
        }
        ProtoRecord.setLabel((ProtoRecord)this.I, string);
        return this;
    }
}
