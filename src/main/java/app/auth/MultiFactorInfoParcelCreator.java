/*
 * Rebuilds a zzai from a Parcel by reading tagged fields until the header's end position. Ids 1
 * and 6 are typed lists of PhoneMultiFactorInfo and TotpMultiFactorInfo, ids 2, 4 and 5 are a
 * zzaj, a zzf and a zzac read through their CREATORs, and id 3 is a string. Unknown ids are
 * skipped.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzai;
import com.google.firebase.auth.internal.zzaj;
import com.google.firebase.auth.zzf;

import java.util.ArrayList;

import parcel.ParcelUtils;

public final class MultiFactorInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        zzf fourth = null;
        String third = null;
        ArrayList phoneFactors = null;
        zzaj second = null;
        zzac fifth = null;
        ArrayList totpFactors = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    phoneFactors = ParcelUtils.readTypedList(parcel, readInt, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    second = ParcelUtils.readParcelable(parcel, readInt, zzaj.CREATOR);
                    break;
                case 3:
                    third = ParcelUtils.readString(readInt, parcel);
                    break;
                case 4:
                    fourth = ParcelUtils.readParcelable(parcel, readInt, zzf.CREATOR);
                    break;
                case 5:
                    fifth = ParcelUtils.readParcelable(parcel, readInt, zzac.CREATOR);
                    break;
                case 6:
                    totpFactors = ParcelUtils.readTypedList(parcel, readInt, TotpMultiFactorInfo.CREATOR);
                    break;
                default:
                    ParcelUtils.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelUtils.checkEnd(end, parcel);
        // The constructor arguments follow ids 1 to 6 in order. Lists or objects missing from the
        // parcel are passed as null, not as empty values.
        return new zzai(phoneFactors, second, third, fourth, fifth, totpFactors);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzai[i];
    }
}
