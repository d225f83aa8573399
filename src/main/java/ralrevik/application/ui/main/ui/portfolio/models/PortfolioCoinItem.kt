/*
 * PortfolioCoinItem is a Parcelable row of portfolio figures for one coin: its balance, lending
 * and profit percentages, current, invested and return values, average price, ltp and decimal
 * places. It also carries a Balance and an optional PortfolioCoin, which can be set after
 * construction through the mutable firebaseData. writeToParcel and createFromParcel must stay in
 * lockstep, with the same field order and encodings. Balance and PortfolioCoin write and read
 * themselves at their positions in the same parcel. Any new field needs matching write and read
 * calls at the same position in both.
 */
package ralrevik.application.ui.main.ui.portfolio.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ralrevik.application.data.models.wallet.Balance

/**
 * Because firebaseData is declared in the primary constructor, it counts in equals and hashCode.
 * Two items with equal figures but different attached coins therefore compare unequal.
 */
data class PortfolioCoinItem(
    val isExpressListed: Boolean,
    val coinImageUrl: String,
    val coinName: String,
    val coinBalance: BigDecimal,
    val coinCurrencyName: String,

    val lendPercent: Double,
    val pnlPercent: Double,

    val currentValue: BigDecimal,
    val investedValue: BigDecimal,
    val returnValue: BigDecimal,

    val averagePrice: BigDecimal,
    val ltp: BigDecimal,

    val totalDecimalPlaces: Int,
    val balance: Balance,

    var firebaseData: PortfolioCoin? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioCoinItem> = object : Parcelable.Creator<PortfolioCoinItem> {
            override fun createFromParcel(parcel: Parcel): PortfolioCoinItem {
                parcel.run {
                    return PortfolioCoinItem(
                        readInt() != 0,
                        readString()!!,
                        readString()!!,
                        readSerializable() as BigDecimal,
                        readString()!!,
                        readDouble(),
                        readDouble(),
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readInt(),
                        Balance.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else PortfolioCoin.CREATOR.createFromParcel(this)
                    )
                }
            }
            override fun newArray(size: Int): Array<PortfolioCoinItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(if (isExpressListed) 1 else 0)
            writeString(coinImageUrl)
            writeString(coinName)
            writeSerializable(coinBalance)
            writeString(coinCurrencyName)
            writeDouble(lendPercent)
            writeDouble(pnlPercent)
            writeSerializable(currentValue)
            writeSerializable(investedValue)
            writeSerializable(returnValue)
            writeSerializable(averagePrice)
            writeSerializable(ltp)
            writeInt(totalDecimalPlaces)
            balance.writeToParcel(this, flags)
            // Presence flag precedes the optional PortfolioCoin
            if (firebaseData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because firebaseData is a mutable property, so the null check
                // above does not smart-cast it.
                firebaseData!!.writeToParcel(this, flags)
            }
        }
    }
}
