/*
 * PortfolioCoin holds one coin's code, name, exact rate and 24-hour change figures, mapped from
 * JSON keys through the Gson annotations, and can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the five fields in the same
 * order and with the same encodings. fromObject turns an untyped ArrayList into typed coins; any
 * other input is logged and yields an empty list.
 */
package ralrevik.application.ui.main.ui.portfolio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import logging.Logger
import ralrevik.application.utils.GsonHolder

data class PortfolioCoin(
    @Expose @SerializedName("CurrencyCode")
    val currencyCode: String,
    @Expose @SerializedName("CurrencyName")
    val currencyName: String,
    @Expose @SerializedName("Rate")
    val rate: BigDecimal,
    @Expose @SerializedName("PercentDiff")
    val percentDiff: Double,
    @Expose @SerializedName("TradeRateBefore24Hours")
    val rateBefore24Hours: Double
): Parcelable {

    companion object {
        private const val TAG = "PortfolioCoin"

        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioCoin> = object : Parcelable.Creator<PortfolioCoin> {
            // Reads the fields in the exact order writeToParcel writes them; the !! and the
            // BigDecimal cast throw if a null string or another type turns up.
            override fun createFromParcel(parcel: Parcel) = PortfolioCoin(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readDouble(),
                parcel.readDouble()
            )
            override fun newArray(size: Int): Array<PortfolioCoin?> = arrayOfNulls(size)
        }

        // Round-trips each raw element through JSON to turn it into a PortfolioCoin
        fun fromObject(o: Any): List<PortfolioCoin> {
            val gson = GsonHolder.gson
            // Only an ArrayList is converted, so other list types or single objects take the
            // warning branch.
            return if (o is ArrayList<*>) {
                o.map {
                    gson.fromJson(
                        gson.toJson(it),
                        PortfolioCoin::class.java
                    )
                }
            } else {
                Logger.warn(TAG, "Can't convert $o to a list of portfolio coins!")
                listOf()
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyCode)
        dest.writeString(currencyName)
        // The rate is written with Java serialization, so the BigDecimal keeps its exact digits
        // and scale instead of being reduced to a double.
        dest.writeSerializable(rate)
        dest.writeDouble(percentDiff)
        dest.writeDouble(rateBefore24Hours)
    }
}
