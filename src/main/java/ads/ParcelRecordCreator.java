/*
 * Creates ParcelRecord objects from parcels, and arrays of them.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelRecord(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Negative sizes give an empty array, e.g. -1 gives length 0.
        return new ParcelRecord[Math.max(size, 0)];
    }
}
