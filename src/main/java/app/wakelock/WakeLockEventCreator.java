/*
 * Rebuilds a WakeLockEvent from a parcel in the SafeParcelable tagged-field format. It reads the
 * object header to find where the object ends. It then reads one tagged field at a time up to that
 * offset, stores each recognised id in a local and skips the rest. Finally it passes the collected
 * values to the WakeLockEvent constructor.
 */
package app.wakelock;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default of 0, 0.0f, 0L, null or false when the parcel omits that
        // field id.
        int intField1 = 0;
        String stringField4 = null;
        ArrayList<String> listField6 = null;
        String stringField12 = null;
        String stringField13 = null;
        String stringField10 = null;
        String stringField17 = null;
        float floatField15 = 0.0f;
        long longField2 = 0;
        long longField16 = 0;
        long longField8 = 0;
        int intField5 = 0;
        int intField11 = 0;
        int intField14 = 0;
        boolean booleanField18 = false;
        // Stops at the end offset taken from the header, so bytes after this object are left for
        // the caller.
        while (parcel.dataPosition() < end) {
            // Each header carries a field id and that field's size, which the typed readers use to
            // consume exactly one field.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    listField6 = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 8:
                    longField8 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    intField11 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 14:
                    intField14 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 15:
                    floatField15 = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                case 16:
                    longField16 = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Ids with no case, such as 3, 7 and 9, are skipped by their stated size, so a
                    // parcel carrying extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from id order. For example, field 11's int goes third, right
        // after field 2's long, and field 4's string comes fourth.
        return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}
