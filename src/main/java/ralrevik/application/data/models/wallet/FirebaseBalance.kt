/*
 * Mirrors Balance with camelCase JSON keys and no locked-balance field. It is Parcelable through
 * the same marker-based Creator pattern.
 */
package ralrevik.application.data.models.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class FirebaseBalance : Parcelable {
    @SerializedName("lastUpdated")
    var lastUpdated: Long = 0

    @SerializedName("currencyCode")
    var currencyCode = "BTC"

    /**
     * These keys match the property names, so JSON produced from Kotlin-style field names maps
     * straight across; amounts default to zero.
     */
    @SerializedName("balance")
    var balance: BigDecimal = BigDecimal.ZERO

    @SerializedName("pendingTradeBalance")
    var pendingTradeBalance: BigDecimal = BigDecimal.ZERO

    @SerializedName("lendingBalance")
    var lendingBalance: BigDecimal = BigDecimal.ZERO

    /**
     * The capital S in this key differs from the property name. Gson matches keys
     * case-sensitively, so the JSON must use this exact spelling.
     */
    @SerializedName("SatoshiPackAmount")
    var satoshiPackAmount: BigDecimal? = BigDecimal.ZERO

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; the fields are not parcelled.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseBalance> = Creator()
    }

    class Creator : Parcelable.Creator<FirebaseBalance> {
        override fun createFromParcel(parcel: Parcel): FirebaseBalance {
            parcel.readInt()
            return FirebaseBalance()
        }

        override fun newArray(size: Int): Array<FirebaseBalance?> {
            return arrayOfNulls(size)
        }
    }
}
