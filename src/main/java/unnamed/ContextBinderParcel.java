/*
 * Carries a tag, three booleans and a Context through a Parcel, the Context travelling as a
 * binder. The constructor unwraps the Context from an IBinder through BinderWrapper, and
 * writeToParcel wraps it back in a new BinderWrapper. Fields are written between beginObject and
 * endObject in the order tag, flagOne, flagTwo, context, flagThree, which matches the
 * constructor's argument order.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextBinderParcel extends ParcelableBase {

    public static final Parcelable.Creator<ContextBinderParcel> CREATOR;
    public final Context context;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final String tag;

    static {
        CREATOR = new ParcelCreator(5);
    }

    public ContextBinderParcel(final String tag, final boolean flagOne, final boolean flagTwo, final IBinder binder, final boolean flagThree) {
        this.tag = tag;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        // The binder is unwrapped at once, so the object keeps the Context itself rather than the
        // IBinder it arrived as.
        this.context = (Context)BinderWrapper.unwrap((Object)BinderWrapper.fromBinder(binder));
        this.flagThree = flagThree;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int j = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.tag, false);
        final boolean flagOne = this.flagOne;
        // Boolean fields are written inline as a header followed by the value
        parcel.writeInt(262146);
        parcel.writeInt((int)(flagOne ? 1 : 0));
        final boolean flagTwo = this.flagTwo;
        parcel.writeInt(262147);
        parcel.writeInt((int)(flagTwo ? 1 : 0));
        // The context goes in fourth, between the boolean writes, in the same slot the binder
        // argument takes in the constructor.
        ParcelWriter.writeBinder(parcel, 4, new BinderWrapper(this.context), false);
        final boolean flagThree = this.flagThree;
        parcel.writeInt(262149);
        parcel.writeInt((int)(flagThree ? 1 : 0));
        ParcelWriter.endObject(parcel, j);
    }
}
