/*
 * Wraps an optional integer status in a Parcelable data class. A presence flag is written before
 * the value so that null survives a parcel round trip.
 */
package ralrevik.application.data.models.wallet

import android.os.Parcel
import android.os.Parcelable

data class EquitasPreventStatus(val equitasPreventStatus: Int? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null value; otherwise 1 followed by the value.
        if (equitasPreventStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(equitasPreventStatus)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquitasPreventStatus> = Creator()
    }

    class Creator : Parcelable.Creator<EquitasPreventStatus> {
        override fun createFromParcel(parcel: Parcel): EquitasPreventStatus {
            // Reads the flag first and reads the value only when the flag is nonzero, in the same
            // order writeToParcel uses. For example, 1 then 5 yields status 5, and a single 0
            // yields null.
            return EquitasPreventStatus(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<EquitasPreventStatus?> {
            return arrayOfNulls(size)
        }
    }
}
