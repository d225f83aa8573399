/*
 * Holds a wallet's balances as Gson reads them from JSON keys ending in _satoshi, plus an update
 * time and a currency code that defaults to BTC. The class is made Parcelable through a nested
 * Creator exposed as CREATOR.
 */
package ralrevik.application.data.models.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class Balance : Parcelable {
    @SerializedName("last_updated")
    var lastUpdated: Long = 0

    @SerializedName("currency")
    var currencyCode = "BTC"

    @SerializedName("balance_satoshi")
    var balance: BigDecimal = BigDecimal.ZERO

    @SerializedName("pending_trade_balance_satoshi")
    var pendingTradeBalance: BigDecimal = BigDecimal.ZERO

    @SerializedName("lending_balance_satoshi")
    var lendingBalance: BigDecimal = BigDecimal.ZERO

    @SerializedName("pack_balance_satoshi")
    var satoshiPackAmount: BigDecimal? = BigDecimal.ZERO

    @SerializedName("qt_locked_balance_satoshi")
    var qtLockedBalance: BigDecimal? = BigDecimal.ZERO

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; the fields are not parcelled.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Balance> = Creator()
    }

    class Creator : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel): Balance {
            parcel.readInt()
            return Balance()
        }

        override fun newArray(size: Int): Array<Balance?> {
            return arrayOfNulls(size)
        }
    }
}
