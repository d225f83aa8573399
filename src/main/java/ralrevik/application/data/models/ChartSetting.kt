/*
 * Carries chart URLs and display options between Android components by writing its five strings to
 * a Parcel and reading them back in the same order.
 */
package ralrevik.application.data.models

import android.os.Parcel
import android.os.Parcelable

data class ChartSetting(
    var chartURL: String? = "",
    var depthChartURL: String? = "",
    var interval: String? = "",
    var type: String? = "",
    var mode: String? = ""
) : Parcelable {
    /**
     * readString can yield null, so each property is nullable even though its default is an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must mirror the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chartURL)
        parcel.writeString(depthChartURL)
        parcel.writeString(interval)
        parcel.writeString(type)
        parcel.writeString(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChartSetting> {
        override fun createFromParcel(parcel: Parcel): ChartSetting {
            return ChartSetting(parcel)
        }

        override fun newArray(size: Int): Array<ChartSetting?> {
            return arrayOfNulls(size)
        }
    }
}
