/*
 * Carries one instant-trade pair's identifiers, display precision and optional trade limits so it
 * can be passed between Android components inside a Parcel. writeToParcel flattens the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so any field
 * added or moved must change in both places.
 */
package ralrevik.application.ui.main.ui.instant.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class InstantTradePair(
    val pairId: Int,
    val tradePairName: String,
    val tradeCurrency: String,
    val quoteCurrency: String,
    val currencyName: String,
    val isCryptoToCrypto: Boolean,
    val isOTCTradeEnabled: Boolean,
    val iconSelectorNormal: String,
    val denominationCurrencyDisplayDecimalPlaces: Int,
    val tradeCurrencyDisplayDecimalPlaces: Int,
    val minimumTradeAmount: BigDecimal?,
    val maximumTradeAmount: BigDecimal?,
    val minSellQuantity: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel: pairId, four strings, two
        // flags, the icon string, two decimal-place ints, then the three limits.
        with(dest) {
            writeInt(pairId)
            writeString(tradePairName)
            writeString(tradeCurrency)
            writeString(quoteCurrency)
            writeString(currencyName)
            // Booleans go out as the ints 1 or 0, and createFromParcel treats any nonzero int as
            // true.
            writeInt(if (isCryptoToCrypto) 1 else 0)
            writeInt(if (isOTCTradeEnabled) 1 else 0)
            writeString(iconSelectorNormal)
            writeInt(denominationCurrencyDisplayDecimalPlaces)
            writeInt(tradeCurrencyDisplayDecimalPlaces)
            // The three BigDecimal limits are written as Serializable so that a null limit comes
            // back as null.
            writeSerializable(minimumTradeAmount)
            writeSerializable(maximumTradeAmount)
            writeSerializable(minSellQuantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstantTradePair> {
        override fun createFromParcel(parcel: Parcel): InstantTradePair {
            // Each read uses the next slot in order. The !! on the strings throws
            // NullPointerException if a string slot holds null.
            return InstantTradePair(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<InstantTradePair?> {
            return arrayOfNulls(size)
        }
    }
}
