/*
 * Parcelable result that pairs a Status with an optional ParcelableResult. The one-argument
 * constructor leaves data null, and getStatus returns the status.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements StatusHolder {

    public final Status status;
    public final ParcelableResult data;

    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreator(7);

    public StatusResult(Status status) {
        this.status = status;
        data = null;
    }

    public StatusResult(Status status, ParcelableResult data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes status and data as fields 1 and 2 inside a block. beginHeader opens the block,
        // and finishHeader closes it using the start position that beginHeader returned.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, status, flags, false);
        ParcelWriter.writeParcelable(out, 2, data, flags, false);
        ParcelWriter.finishHeader(out, start);
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
