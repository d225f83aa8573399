/*
 * Carries one KYC tab's title, subtitle, icon resource, position and count through a Parcel;
 * writeToParcel flattens it and TabModelCreator rebuilds it.
 */
package ralrevik.application.ui.kyc.kycGlobal

import android.os.Parcel
import android.os.Parcelable

class KycTabModel : Parcelable {
    var tabTitle: String? = null
    var tabSubtitle: String? = null
    var iconResId = 0
    var position = 0
    var count = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order;
     * changing only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabTitle)
        parcel.writeString(tabSubtitle)
        parcel.writeInt(iconResId)
        parcel.writeInt(position)
        parcel.writeInt(count)
    }

    class TabModelCreator : Parcelable.Creator<KycTabModel> {
        override fun createFromParcel(parcel: Parcel): KycTabModel {
            val result = KycTabModel()
            result.tabTitle = parcel.readString()
            result.tabSubtitle = parcel.readString()
            result.iconResId = parcel.readInt()
            result.position = parcel.readInt()
            result.count = parcel.readInt()
            return result
        }

        override fun newArray(size: Int): Array<KycTabModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR = TabModelCreator()
    }
}
