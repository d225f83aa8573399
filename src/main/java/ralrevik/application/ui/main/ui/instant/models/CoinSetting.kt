/*
 * Carries one currency's settings and converts it to an Android Parcel and back. writeToParcel
 * writes the eleven fields in declaration order, with each Boolean stored as an Int. Creator must
 * read them back in exactly that order, or every later value lands in the wrong field.
 */
package ralrevik.application.ui.main.ui.instant.models

import android.os.Parcel
import android.os.Parcelable

data class CoinSetting(
    val id: Int,
    val currencyCode: String,
    val currencyName: String,
    val send: Boolean,
    val receive: Boolean,
    val isExpressCoin: Boolean,
    val lendingEnabled: Boolean,
    val exchangeTradingEnabled: Boolean,
    val jalteRelEnabled: Boolean,
    val defaultExchangePair: String,
    val defaultQTPair: String
) :
    Parcelable {
    class Creator : Parcelable.Creator<CoinSetting> {
        override fun createFromParcel(parcel: Parcel): CoinSetting {
            // Reads in the same order as writeToParcel. Any nonzero Int becomes true, and each !!
            // throws if a string slot holds null.
            return CoinSetting(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoinSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinSetting> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(currencyCode)
        dest.writeString(currencyName)
        // For example, send = true and receive = false write 1 then 0.
        dest.writeInt(if (send) 1 else 0)
        dest.writeInt(if (receive) 1 else 0)
        dest.writeInt(if (isExpressCoin) 1 else 0)
        dest.writeInt(if (lendingEnabled) 1 else 0)
        dest.writeInt(if (exchangeTradingEnabled) 1 else 0)
        dest.writeInt(if (jalteRelEnabled) 1 else 0)
        dest.writeString(defaultExchangePair)
        dest.writeString(defaultQTPair)
    }
}
