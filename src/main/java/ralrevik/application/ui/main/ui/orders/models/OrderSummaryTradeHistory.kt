/*
 * Holds the figures of one executed trade in an order summary and lets it cross Android Parcels.
 * writeToParcel writes the fields in a fixed sequence and Creator reads them back in that same
 * sequence, so the two lists must always change together. BigDecimal amounts travel as
 * Serializable objects; strings and the id use Parcel's own writers.
 */
package ralrevik.application.ui.main.ui.orders.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class OrderSummaryTradeHistory(
    val tradeId: Long,
    val tradeDate: String,
    val fromCurrency: String,
    val toCurrency: String,
    val executedPrice: BigDecimal,
    val filledQuantity: BigDecimal,
    val filledAmount: BigDecimal,
    val tds: BigDecimal,
    val gst: BigDecimal,
    val makerFees: BigDecimal,
    val takerFees: BigDecimal,
    val intradayFees: BigDecimal,
    val totalFees: BigDecimal,
    val totalAmount: BigDecimal,
    val source: String
) : Parcelable {

    /**
     * Write order is the wire format: adding, removing or reordering a field here without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(tradeId)
            writeString(tradeDate)
            writeString(fromCurrency)
            writeString(toCurrency)
            // Passing BigDecimal through writeSerializable keeps its exact scale and value instead
            // of rounding through a double.
            writeSerializable(executedPrice)
            writeSerializable(filledQuantity)
            writeSerializable(filledAmount)
            writeSerializable(tds)
            writeSerializable(gst)
            writeSerializable(makerFees)
            writeSerializable(takerFees)
            writeSerializable(intradayFees)
            writeSerializable(totalFees)
            writeSerializable(totalAmount)
            writeString(source)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderSummaryTradeHistory> {
        /**
         * The !! operators throw if a string was written as null, and each cast throws if the next
         * serialized object is not a BigDecimal.
         */
        override fun createFromParcel(parcel: Parcel): OrderSummaryTradeHistory {
            return OrderSummaryTradeHistory(
                tradeId = parcel.readLong(),
                tradeDate = parcel.readString()!!,
                fromCurrency = parcel.readString()!!,
                toCurrency = parcel.readString()!!,
                executedPrice = parcel.readSerializable() as BigDecimal,
                filledQuantity = parcel.readSerializable() as BigDecimal,
                filledAmount = parcel.readSerializable() as BigDecimal,
                tds = parcel.readSerializable() as BigDecimal,
                gst = parcel.readSerializable() as BigDecimal,
                makerFees = parcel.readSerializable() as BigDecimal,
                takerFees = parcel.readSerializable() as BigDecimal,
                intradayFees = parcel.readSerializable() as BigDecimal,
                totalFees = parcel.readSerializable() as BigDecimal,
                totalAmount = parcel.readSerializable() as BigDecimal,
                source = parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array that the framework fills when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<OrderSummaryTradeHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryTradeHistory> = Creator()
    }
}
