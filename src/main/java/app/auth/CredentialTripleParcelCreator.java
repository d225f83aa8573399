/*
 * Rebuilds a zzw from a Parcel by reading tagged fields until the end position taken from the
 * header. Ids 1, 2 and 3 hold a zzac, a zzu and a zzf, and each is read with that type's CREATOR.
 * Any other id is skipped, and a field that is absent stays null.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzu;
import com.google.firebase.auth.internal.zzw;
import com.google.firebase.auth.zzf;

import parcel.ParcelUtils;

public final class CredentialTripleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        zzac first = null;
        zzu second = null;
        zzf third = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header int as the field id; the whole
            // int still goes to the reader.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        ParcelUtils.skipField(readInt, parcel);
                    } else {
                        third = ParcelUtils.readParcelable(parcel, readInt, zzf.CREATOR);
                    }
                } else {
                    second = ParcelUtils.readParcelable(parcel, readInt, zzu.CREATOR);
                }
            } else {
                first = ParcelUtils.readParcelable(parcel, readInt, zzac.CREATOR);
            }
        }
        ParcelUtils.checkEnd(end, parcel);
        return new zzw(first, second, third);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}
