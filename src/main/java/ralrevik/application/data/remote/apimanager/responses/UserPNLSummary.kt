/*
 * Holds the aggregate totals of a profit-and-loss summary and makes them Parcelable: three
 * BigDecimal values are written as Serializable, then one Double, in a fixed order that the parcel
 * constructor reads back identically.
 */
package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class UserPNLSummary(
    val currentValue: BigDecimal,
    val investedValue: BigDecimal,
    val returnAmount: BigDecimal,
    val unrealisedReturn: Double
) : Parcelable {
    /**
     * The three BigDecimal reads share one type, so reading them out of order would swap values
     * without raising any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(currentValue)
        parcel.writeSerializable(investedValue)
        parcel.writeSerializable(returnAmount)
        parcel.writeDouble(unrealisedReturn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Static field needed by the framework to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPNLSummary> {
            override fun createFromParcel(parcel: Parcel): UserPNLSummary {
                return UserPNLSummary(parcel)
            }

            override fun newArray(size: Int): Array<UserPNLSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
