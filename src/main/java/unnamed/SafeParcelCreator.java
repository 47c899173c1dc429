package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SafeParcelCreator implements Parcelable.Creator {
    public final int type;

    public SafeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (this.type) {
            case 0:
                return new ParcelableEntry(in);
            case 1: {
                int end = SafeParcelReader.o(in);
                IBinder binder = null;
                ParcelableStatus status = null;
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // The low 16 bits of the header hold the field id.
                    switch ((char) header) {
                        case '\u0001':
                            version = SafeParcelReader.k(in, header);
                            break;
                        case '\u0002':
                            binder = SafeParcelReader.j(in, header);
                            break;
                        case '\u0003':
                            status = (ParcelableStatus) SafeParcelReader.c(in, header, ParcelableStatus.CREATOR);
                            break;
                        case '\u0004':
                            firstFlag = SafeParcelReader.i(in, header);
                            break;
                        case '\u0005':
                            secondFlag = SafeParcelReader.i(in, header);
                            break;
                        default:
                            SafeParcelReader.n(in, header);
                            break;
                    }
                }
                SafeParcelReader.h(in, end);
                return new ParcelableResult(version, binder, status, firstFlag, secondFlag);
            }
            case 2: {
                int end = SafeParcelReader.o(in);
                ParcelableConfig config = null;
                int[] firstArray = null;
                int[] secondArray = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int number = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            config = (ParcelableConfig) SafeParcelReader.c(in, header, ParcelableConfig.CREATOR);
                            break;
                        case '\u0002':
                            firstFlag = SafeParcelReader.i(in, header);
                            break;
                        case '\u0003':
                            secondFlag = SafeParcelReader.i(in, header);
                            break;
                        case '\u0004':
                            firstArray = SafeParcelReader.b(in, header);
                            break;
                        case '\u0005':
                            number = SafeParcelReader.k(in, header);
                            break;
                        case '\u0006':
                            secondArray = SafeParcelReader.b(in, header);
                            break;
                        default:
                            SafeParcelReader.n(in, header);
                            break;
                    }
                }
                SafeParcelReader.h(in, end);
                return new ParcelableOptions(config, firstFlag, secondFlag, firstArray, number, secondArray);
            }
            case 3: {
                int end = SafeParcelReader.o(in);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            name = SafeParcelReader.d(in, header);
                            break;
                        case '\u0002':
                            binder = SafeParcelReader.j(in, header);
                            break;
                        case '\u0003':
                            firstFlag = SafeParcelReader.i(in, header);
                            break;
                        case '\u0004':
                            secondFlag = SafeParcelReader.i(in, header);
                            break;
                        default:
                            SafeParcelReader.n(in, header);
                            break;
                    }
                }
                SafeParcelReader.h(in, end);
                return new com.google.android.gms.common.e(name, binder, firstFlag, secondFlag);
            }
            case 4: {
                int end = SafeParcelReader.o(in);
                ParcelableTrigger trigger = null;
                IBinder firstBinder = null;
                PendingIntent pendingIntent = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                int version = 1;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            version = SafeParcelReader.k(in, header);
                            break;
                        case '\u0002':
                            trigger = (ParcelableTrigger) SafeParcelReader.c(in, header, ParcelableTrigger.CREATOR);
                            break;
                        case '\u0003':
                            firstBinder = SafeParcelReader.j(in, header);
                            break;
                        case '\u0004':
                            pendingIntent = (PendingIntent) SafeParcelReader.c(in, header, PendingIntent.CREATOR);
                            break;
                        case '\u0005':
                            secondBinder = SafeParcelReader.j(in, header);
                            break;
                        case '\u0006':
                            thirdBinder = SafeParcelReader.j(in, header);
                            break;
                        default:
                            SafeParcelReader.n(in, header);
                            break;
                    }
                }
                SafeParcelReader.h(in, end);
                return new ParcelableSession(version, trigger, firstBinder, pendingIntent, secondBinder, thirdBinder);
            }
            case 5: {
                int end = SafeParcelReader.o(in);
                String fieldFive = "";
                String fieldOne = "";
                String fieldTwo = "";
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            fieldOne = SafeParcelReader.d(in, header);
                            break;
                        case '\u0002':
                            fieldTwo = SafeParcelReader.d(in, header);
                            break;
                        case '\u0005':
                            fieldFive = SafeParcelReader.d(in, header);
                            break;
                        default:
                            SafeParcelReader.n(in, header);
                            break;
                    }
                }
                SafeParcelReader.h(in, end);
                return new ParcelableText(fieldFive, fieldOne, fieldTwo);
            }
            default: {
                int end = SafeParcelReader.o(in);
                int first = 0;
                int second = 0;
                Intent intent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            first = SafeParcelReader.k(in, header);
                            break;
                        case '\u0002':
                            second = SafeParcelReader.k(in, header);
                            break;
                        case '\u0003':
                            intent = (Intent) SafeParcelReader.c(in, header, Intent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.n(in, header);
                            break;
                    }
                }
                SafeParcelReader.h(in, end);
                return new ParcelableIntent(first, second, intent);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ParcelableEntry[size];
            case 1:
                return new ParcelableResult[size];
            case 2:
                return new ParcelableOptions[size];
            case 3:
                return new com.google.android.gms.common.e[size];
            case 4:
                return new ParcelableSession[size];
            case 5:
                return new ParcelableText[size];
            default:
                return new ParcelableIntent[size];
        }
    }
}
