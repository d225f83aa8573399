/*
 * Rebuilds a zzu from a Parcel: ids 1 and 2 are strings and id 3 is a boolean. Other ids are
 * skipped until the header's end position, and checkEnd then runs.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.internal.zzu;

import parcel.ParcelUtils;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        String second = null;
        String first = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        ParcelUtils.skipField(readInt, parcel);
                    } else {
                        flag = ParcelUtils.readBoolean(readInt, parcel);
                    }
                } else {
                    second = ParcelUtils.readString(readInt, parcel);
                }
            } else {
                first = ParcelUtils.readString(readInt, parcel);
            }
        }
        ParcelUtils.checkEnd(end, parcel);
        // The string with id 1 comes first, although its local is declared second. Absent strings
        // are null and an absent flag is false.
        return new zzu(first, second, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzu[i];
    }
}
