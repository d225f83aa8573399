/*
 * Carries one order-history record between Android components as a Parcelable. writeToParcel
 * writes each field in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order. Any added, removed or reordered field must change in both places, or later reads
 * will misalign.
 */
package ralrevik.application.ui.main.ui.orders.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class OrderHistory (
    val orderId : Long,
    val tradeDate: String,
    val fromCurrency: String,
    val toCurrency: String,
    val orderType: String,
    val side: String,
    val status : String,
    val source: String,
    val triggerCondition: String,
    val filledQuantity: BigDecimal,
    val totalQuantity : BigDecimal,
    val percentFilled: Double,
    val price: BigDecimal,
    val avgPrice: BigDecimal,
    val amount: BigDecimal
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<OrderHistory> = object : Parcelable.Creator<OrderHistory>{
            override fun newArray(size: Int): Array<OrderHistory?> = arrayOfNulls(size)

            // Each read must match its write by position. The !! calls throw if a string was
            // written as null. The BigDecimals are restored through Java serialization and cast
            // back.
            override fun createFromParcel(source: Parcel): OrderHistory {
                return OrderHistory(
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readDouble(),
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal,
                        source.readSerializable() as BigDecimal
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The BigDecimal fields go through writeSerializable so they keep their full precision.
     * percentFilled is written as a raw double.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
        dest.writeString(tradeDate)
        dest.writeString(fromCurrency)
        dest.writeString(toCurrency)
        dest.writeString(orderType)
        dest.writeString(side)
        dest.writeString(status)
        dest.writeString(source)
        dest.writeString(triggerCondition)
        dest.writeSerializable(filledQuantity)
        dest.writeSerializable(totalQuantity)
        dest.writeDouble(percentFilled)
        dest.writeSerializable(price)
        dest.writeSerializable(avgPrice)
        dest.writeSerializable(amount)
    }
}
