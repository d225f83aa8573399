/*
 * Holds one alert's rate, time, pair and rate type, filled by Gson from lowercase keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in the same order, and that order must stay matched because Parcel reads are positional.
 */
package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class AlertData() : Parcelable {
    @SerializedName("rate")
    var rate: String? = ""
    @SerializedName("time")
    var time: String? = ""
    @SerializedName("pair")
    var pair: String? = ""
    @SerializedName("rateType")
    var rateType: Int? = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BigDecimal(rate).toString())
        parcel.writeString(time)
        parcel.writeString(pair)
        parcel.writeValue(rateType)
    }

    constructor(parcel: Parcel) : this() {
        rate = parcel.readString()
        time = parcel.readString()
        pair = parcel.readString()
        // readValue returns whatever writeValue tagged, including null, and the Int check leaves
        // rateType null for any other value.
        val typeValue = parcel.readValue(Int::class.java.classLoader)
        rateType = if (typeValue is Int) typeValue else null
    }

    companion object CREATOR : Parcelable.Creator<AlertData> {
        override fun createFromParcel(parcel: Parcel): AlertData {
            return AlertData(parcel)
        }

        override fun newArray(size: Int): Array<AlertData?> {
            return arrayOfNulls(size)
        }
    }
}
