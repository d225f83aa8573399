/*
 * Parcelable action item with an id, a name, an image reference and a new-flag, written to and
 * read from a Parcel in one fixed field order.
 */
package ralrevik.application.ui.exchange.models

import android.os.Parcel
import android.os.Parcelable

data class CoinActions(var actionId: Int, val actionName: String, var actionImage: Int, val showNew: Boolean = false) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<CoinActions> {
        override fun createFromParcel(parcel: Parcel): CoinActions {
            return CoinActions(parcel)
        }

        override fun newArray(size: Int): Array<CoinActions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; a null name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionId)
        parcel.writeString(actionName)
        parcel.writeInt(actionImage)
        // The flag is written as 1 or 0, and the reading constructor turns it back into a boolean
        // by comparing it with 1.
        parcel.writeInt(if (showNew) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
