/*
 * Carries one order's summary between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel and the nested Creator must handle the same 25 values in
 * the same order: one Long, eleven Strings, then the numbers, with BigDecimals sent as
 * Serializable and three Doubles sent raw. Any mismatch shifts every later read.
 */
package ralrevik.application.ui.main.ui.orders.models

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * Numeric fields default to zero, so callers may omit them. Equality from the data class uses
 * BigDecimal.equals, which compares scale too, so totals of 1.0 and 1.00 make two summaries
 * unequal.
 */
data class OrderSummaryDetail(
    val orderId : Long, val orderDate : String, val fromCurrency : String, val toCurrency : String,
    val fromCurrencyName : String, val toCurrencyName : String, val orderType : String, val side : String,
    val status : String, val source : String, val triggerCondition : String, val expiry : String,
    val filledQuantity : BigDecimal = BigDecimal.ZERO, val totalQuantity : BigDecimal = BigDecimal.ZERO,
    val percentFilled : Double = 0.0, val price : BigDecimal = BigDecimal.ZERO, val amount : BigDecimal = BigDecimal.ZERO,
    val filledAmount : BigDecimal = BigDecimal.ZERO, var makerFees : Double = 0.0,
    var takerFees : Double = 0.0, var totalQty: BigDecimal = BigDecimal.ZERO,
    var tds: BigDecimal = BigDecimal.ZERO, var gst: BigDecimal = BigDecimal.ZERO,
    var fees: BigDecimal = BigDecimal.ZERO, var totalAmount: BigDecimal = BigDecimal.ZERO
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryDetail> = Creator()
    }

    class Creator : Parcelable.Creator<OrderSummaryDetail> {
        // Fields are read in the same order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel) = OrderSummaryDetail(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readDouble(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int): Array<out OrderSummaryDetail?> {
            // The array starts with every slot null and is filled by the caller.
            return arrayOfNulls(size)
        }
    }

    /**
     * Adding a property means adding a write here and a read at the matching position in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(orderId)
        writeString(orderDate)
        writeString(fromCurrency)
        writeString(toCurrency)
        writeString(fromCurrencyName)
        writeString(toCurrencyName)
        writeString(orderType)
        writeString(side)
        writeString(status)
        writeString(source)
        writeString(triggerCondition)
        writeString(expiry)
        writeSerializable(filledQuantity)
        writeSerializable(totalQuantity)
        writeDouble(percentFilled)
        writeSerializable(price)
        writeSerializable(amount)
        writeSerializable(filledAmount)
        writeDouble(makerFees)
        writeDouble(takerFees)
        writeSerializable(totalQty)
        writeSerializable(tds)
        writeSerializable(gst)
        writeSerializable(fees)
        writeSerializable(totalAmount)
        // This makes the with block's value Unit, matching the override's return type.
        Unit
    }

    /**
     * Zero reports that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0
}
