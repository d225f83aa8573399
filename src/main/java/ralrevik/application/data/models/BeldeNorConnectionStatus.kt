/*
 * Carries an optional integer connection status through Android Parcels. writeToParcel writes a 0
 * flag for null, or a 1 flag followed by the value. The Parcel constructor reads the same fields
 * in the same order, so both sides must change together.
 */
package ralrevik.application.data.models

import android.os.Parcel
import android.os.Parcelable

data class BeldeNorConnectionStatus(
    val connectionStatus:Int? = null,
) : Parcelable {
    // A leading 0/1 flag marks whether a value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (connectionStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(connectionStatus)
        }
    }

    /**
     * Android's Parcelable factory, which rebuilds instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BeldeNorConnectionStatus> {
        override fun createFromParcel(parcel: Parcel): BeldeNorConnectionStatus {
            return BeldeNorConnectionStatus(parcel)
        }

        override fun newArray(size: Int): Array<BeldeNorConnectionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
