/*
 * Rebuilds a zzy from a Parcel by reading tagged fields until the end position from the header.
 * Ids 1 to 6 and 8 hold strings and id 7 holds a boolean. Any other id is passed to skipField so
 * the loop can continue past it. Strings that are absent stay null and the flag stays false, and
 * checkEnd runs once the loop reaches the end.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.internal.zzy;

import parcel.ParcelUtils;

public final class EightFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        String first = null;
        String second = null;
        String fifth = null;
        String fourth = null;
        String third = null;
        String sixth = null;
        String eighth = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    first = ParcelUtils.readString(readInt, parcel);
                    break;
                case 2:
                    second = ParcelUtils.readString(readInt, parcel);
                    break;
                case 3:
                    third = ParcelUtils.readString(readInt, parcel);
                    break;
                case 4:
                    fourth = ParcelUtils.readString(readInt, parcel);
                    break;
                case 5:
                    fifth = ParcelUtils.readString(readInt, parcel);
                    break;
                case 6:
                    sixth = ParcelUtils.readString(readInt, parcel);
                    break;
                case 7:
                    flag = ParcelUtils.readBoolean(readInt, parcel);
                    break;
                case 8:
                    eighth = ParcelUtils.readString(readInt, parcel);
                    break;
                default:
                    ParcelUtils.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelUtils.checkEnd(end, parcel);
        // The constructor takes the fields in id order 1, 2, 5, 4, 3, 6, 8 and then 7, not in
        // plain id order, so a new field must keep this argument order.
        return new zzy(first, second, fifth, fourth, third, sixth, eighth, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzy[i];
    }
}
