/*
 * Holds the order filter choices (date range and its description, trade pair, side, source, order
 * type, status) plus download and apply flags, as a mutable value passed between Android
 * components through a Parcel. Equality, hashing and the text form use only the ten constructor
 * properties, so the six selection flags and id never affect them. Parceling writes and reads
 * those same ten in one fixed order and leaves the flags and id out, so a restored copy has every
 * flag false and id 0.
 */
package ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter

import android.os.Parcel
import android.os.Parcelable

class FilterValueState(
    var startDate:String = "",
    var endDate:String = "",
    var dateDesc:String = "",
    var tradePair:String = "",
    var side:String = "",
    var source:String = "",
    var orderType:String="",
    var status:String = "",
    var isDownload:Boolean = false,
    var isFilterApply:Boolean = false
): Parcelable {
    /** Which filter groups hold a selection; the order filter chips read and clear these. */
    var isTradePairSelected: Boolean = false
    var isSideSelected: Boolean = false
    var isSourceSelected: Boolean = false
    var isStatusSelected: Boolean = false
    var isDateRangeSelected: Boolean = false
    var isOrderTypeSelected: Boolean = false

    /** Id of the chosen trade pair; 0 while none is chosen. */
    var id: Long = 0L

    /**
     * Zero because the parcel carries only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the ten constructor properties one by one; two states that differ only in selection
     * flags or id are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterValueState) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (dateDesc != other.dateDesc) return false
        if (tradePair != other.tradePair) return false
        if (side != other.side) return false
        if (source != other.source) return false
        if (orderType != other.orderType) return false
        if (status != other.status) return false
        if (isDownload != other.isDownload) return false
        if (isFilterApply != other.isFilterApply) return false

        return true
    }

    /**
     * Folds the same ten properties in the same order with multiplier 31, so equal states always
     * give equal hashes; overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + dateDesc.hashCode()
        result = 31 * result + tradePair.hashCode()
        result = 31 * result + side.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + orderType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isDownload.hashCode()
        result = 31 * result + isFilterApply.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterValueState(startDate=$startDate, endDate=$endDate, dateDesc=$dateDesc, tradePair=$tradePair, side=$side, source=$source, orderType=$orderType, status=$status, isDownload=$isDownload, isFilterApply=$isFilterApply)"
    }

    /**
     * Booleans go out as 1 or 0; the order here must match createFromParcel exactly, or values
     * land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(dateDesc)
        dest.writeString(tradePair)
        dest.writeString(side)
        dest.writeString(source)
        dest.writeString(orderType)
        dest.writeString(status)
        dest.writeInt(if (isDownload) 1 else 0)
        dest.writeInt(if (isFilterApply) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FilterValueState> {
        /**
         * Reads back in write order; the non-null assertions hold for parcels made by
         * writeToParcel, which only writes non-null strings, and any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): FilterValueState {
            return FilterValueState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterValueState?> {
            return arrayOfNulls(size)
        }
    }
}
