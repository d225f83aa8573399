/*
 * Holds one per-currency profit-and-loss record from a remote response and makes it Parcelable so
 * Android can pass it between components. writeToParcel writes the ten fields in declaration
 * order, and the parcel constructor, reached through CREATOR, reads them back in that same order.
 * A parcel carries no field names, so the two sequences must stay in step whenever a field is
 * added or moved.
 */
package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class UserPNLData(
    val averagePrice: BigDecimal,
    val balance: BigDecimal,
    val currencyCode: String,
    val currencyName: String,
    val currentValue: BigDecimal,
    val investedValue: BigDecimal,
    val lendingInterest: Double,
    val ltp: BigDecimal,
    val returnAmount: BigDecimal,
    val unrealisedReturn: Double
) : Parcelable {
    /**
     * Each read must match writeToParcel in position and type: swapping two BigDecimal reads would
     * silently swap values, while a type mismatch fails the cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readDouble(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(averagePrice)
        parcel.writeSerializable(balance)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyName)
        parcel.writeSerializable(currentValue)
        parcel.writeSerializable(investedValue)
        parcel.writeDouble(lendingInterest)
        parcel.writeSerializable(ltp)
        parcel.writeSerializable(returnAmount)
        parcel.writeDouble(unrealisedReturn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPNLData> {
            override fun createFromParcel(parcel: Parcel): UserPNLData {
                return UserPNLData(parcel)
            }

            override fun newArray(size: Int): Array<UserPNLData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
