/*
 * Rebuilds a zzae from two tagged long fields in a Parcel, ids 1 and 2, and skips any other id
 * until the end position from the header is reached.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.internal.zzae;

import parcel.ParcelUtils;

public final class LongPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        // If a field is absent, its value stays 0.
        long second = 0;
        long first = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    ParcelUtils.skipField(readInt, parcel);
                } else {
                    second = ParcelUtils.readLong(readInt, parcel);
                }
            } else {
                first = ParcelUtils.readLong(readInt, parcel);
            }
        }
        ParcelUtils.checkEnd(end, parcel);
        return new zzae(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzae[i];
    }
}
