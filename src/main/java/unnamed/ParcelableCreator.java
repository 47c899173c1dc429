/*
 * Rebuilds one of nine parcelable types from a Parcel, chosen by the kind given at construction,
 * and newArray makes arrays of the matching type. Kinds 0 and 1 pass the parcel to the target
 * class's own constructor. The others read an object header giving the end position, loop over
 * field headers, keep the fields they know, skip the rest, and then check they stopped exactly at
 * the end. Fields absent from the parcel keep the defaults set before each loop. writeDataToParcel
 * writes the EventParcel layout that the default branch reads back.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;

public class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes fields 2 to 5 inside one object header; these ids must match those the default branch
     * of createFromParcel reads, or name, params, origin and timestamp are skipped or misread, and
     * finishObjectHeader uses headerStart to fill in the total size.
     */
    public static void writeDataToParcel(EventParcel event, Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, event.name, false);
        ParcelWriter.writeParcelable(parcel, 3, event.params, i, false);
        ParcelWriter.writeString(parcel, 4, event.origin, false);
        long timestamp = event.timestamp;
        // header of field 5 with an 8-byte payload
        parcel.writeInt(524293);
        parcel.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ParcelRecord(parcel);
            case 1:
                return new ParcelPayload(parcel);
            case 2: {
                // The end offset bounds the loop, so fields belonging to whatever follows this
                // object are never consumed.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                int secondValue = 0;
                int firstValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id, while
                    // the upper bits describe the field's size; a header whose low 16 bits are 3
                    // selects field 3 whatever its upper bits hold.
                    char field = (char) header;
                    if (field == 1) {
                        firstValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondValue = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                // Throws if the read position is not exactly end, which happens when a field's
                // stated size disagrees with what was read.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleResult(firstValue, secondValue, bundle);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String consumerPackageName = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        consumerPackageName = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        googleSignInOptions =
                            (GoogleSignInOptions) SafeParcelReader.createParcelable(
                                parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInConfiguration(consumerPackageName, googleSignInOptions);
            }
            case 4: {
                // Fields can arrive in any order since the loop dispatches on id, and field 1000
                // carries the version code passed first to Status.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionInfo connectionInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        statusMessage = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        pendingIntent =
                            (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field == 4) {
                        connectionInfo = (ConnectionInfo) SafeParcelReader.createParcelable(parcel, header, ConnectionInfo.CREATOR);
                    } else if (field != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionInfo);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long startTimeMillis = 0;
                long endTimeMillis = 0;
                // latencyMillis defaults to -1 when field 9 is absent; the other numbers default
                // to 0 and the strings to null.
                int latencyMillis = -1;
                int serviceId = 0;
                int connectionStatusCode = 0;
                int resultStatusCode = 0;
                int methodKey = 0;
                String callingModuleId = null;
                String callingEntryPoint = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    switch (field) {
                        case 1:
                            methodKey = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 2:
                            resultStatusCode = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 3:
                            connectionStatusCode = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 4:
                            startTimeMillis = SafeParcelReader.readLong(parcel, header);
                            continue;
                        case 5:
                            endTimeMillis = SafeParcelReader.readLong(parcel, header);
                            continue;
                        case 6:
                            callingModuleId = SafeParcelReader.createString(parcel, header);
                            continue;
                        case 7:
                            callingEntryPoint = SafeParcelReader.createString(parcel, header);
                            continue;
                        // The char literals '\b' and '\t' equal 8 and 9, so these cases read
                        // fields 8 and 9.
                        case '\b':
                            serviceId = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case '\t':
                            latencyMillis = SafeParcelReader.readInt(parcel, header);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MethodCallRecord(methodKey, resultStatusCode, connectionStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                NetworkStatus[] networkStatuses = null;
                long elapsedRealtimeNanos = 0;
                // Defaults used when fields 4, 2 or 1 are absent; elapsedRealtimeNanos then stays
                // 0 and the status array null.
                int locationStatus = 1000;
                int wifiStatus = 1;
                int cellStatus = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        cellStatus = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        wifiStatus = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        elapsedRealtimeNanos = SafeParcelReader.readLong(parcel, header);
                    } else if (field == 4) {
                        locationStatus = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        networkStatuses = (NetworkStatus[]) SafeParcelReader.createTypedArray(parcel, header, NetworkStatus.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments go in a different order from the field ids: field 4 first, then fields
                // 1, 2, 3 and 5.
                return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtimeNanos, networkStatuses);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                SettingsStates settingsStates = null;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        settingsStates = (SettingsStates) SafeParcelReader.createParcelable(parcel, header, SettingsStates.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SettingsResult(status, settingsStates);
            }
            default: {
                // Reads the layout written by writeDataToParcel, so both must change together.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                String name = null;
                String origin = null;
                EventParams params = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        params = (EventParams) SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    } else if (field == 4) {
                        origin = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        timestamp = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EventParcel(name, params, origin, timestamp);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        // Returns an array of i nulls whose element type matches what createFromParcel builds for
        // the same kind.
        switch (this.kind) {
            case 0:
                return new ParcelRecord[i];
            case 1:
                return new ParcelPayload[i];
            case 2:
                return new BundleResult[i];
            case 3:
                return new SignInConfiguration[i];
            case 4:
                return new Status[i];
            case 5:
                return new MethodCallRecord[i];
            case 6:
                return new LocationAvailability[i];
            case 7:
                return new SettingsResult[i];
            default:
                return new EventParcel[i];
        }
    }
}
