/*
 * Rebuilds a zzac from a Parcel by reading tagged fields, ids 1 to 13, until the end position from
 * the header. Each id is read into its own local, with nested objects read through their type's
 * CREATOR and lists read as typed or plain lists. Any id outside 1 to 13 is skipped. After
 * checkEnd, all thirteen values go to the zzac constructor in id order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzbg;
import com.google.firebase.auth.internal.zzy;
import com.google.firebase.auth.zzf;

import java.util.ArrayList;

import parcel.ParcelUtils;

public final class UserRecordParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        zzafm first = null;
        zzy second = null;
        String third = null;
        String fourth = null;
        ArrayList fifth = null;
        ArrayList sixth = null;
        String seventh = null;
        // Id 8 is read as a Boolean object, so it stays null when absent, while id 10 is a
        // primitive boolean and defaults to false.
        Boolean eighth = null;
        zzae ninth = null;
        zzf eleventh = null;
        zzbg twelfth = null;
        ArrayList thirteenth = null;
        boolean tenth = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    first = ParcelUtils.readParcelable(parcel, readInt, zzafm.CREATOR);
                    break;
                case 2:
                    second = ParcelUtils.readParcelable(parcel, readInt, zzy.CREATOR);
                    break;
                case 3:
                    third = ParcelUtils.readString(readInt, parcel);
                    break;
                case 4:
                    fourth = ParcelUtils.readString(readInt, parcel);
                    break;
                case 5:
                    // Id 5 is a typed list of zzy, read with zzy's CREATOR, while id 6 is a plain
                    // list read without a creator.
                    fifth = ParcelUtils.readTypedList(parcel, readInt, zzy.CREATOR);
                    break;
                case 6:
                    sixth = ParcelUtils.readList(readInt, parcel);
                    break;
                case 7:
                    seventh = ParcelUtils.readString(readInt, parcel);
                    break;
                case 8:
                    eighth = ParcelUtils.readBooleanObject(readInt, parcel);
                    break;
                case 9:
                    ninth = ParcelUtils.readParcelable(parcel, readInt, zzae.CREATOR);
                    break;
                case 10:
                    tenth = ParcelUtils.readBoolean(readInt, parcel);
                    break;
                case 11:
                    eleventh = ParcelUtils.readParcelable(parcel, readInt, zzf.CREATOR);
                    break;
                case 12:
                    twelfth = ParcelUtils.readParcelable(parcel, readInt, zzbg.CREATOR);
                    break;
                case 13:
                    thirteenth = ParcelUtils.readTypedList(parcel, readInt, zzaft.CREATOR);
                    break;
                default:
                    ParcelUtils.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelUtils.checkEnd(end, parcel);
        // The arguments follow ids 1 to 13 in order, even though tenth is declared after
        // thirteenth. Fields that are absent pass null, or false for id 10.
        return new zzac(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzac[i];
    }
}
