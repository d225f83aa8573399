/*
 * Holds the texts and an optional list of steps for one screen, and writes them to and reads them
 * from an Android Parcel. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read back strictly in the order it was written.
 */
package ralrevik.application.ui.beldenor.models

import android.os.Parcel
import android.os.Parcelable

data class BeldenorScreenOneDM(

    var desc: String? = null,

    var menuTitle: String? = null,

    var stepList: List<StepListDM>? = null,

    var subDesc: String? = null,

    var title: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(menuTitle)
        val stepList = this.stepList
        // A null list writes only the flag 0. A list writes 1, then its size, then each step
        // inline, so an empty list (1, 0) stays distinct from null.
        if (stepList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stepList.size)
            for (step in stepList) {
                // Each step writes its fields directly into this parcel with no per-step marker,
                // so the reader must consume exactly the same number of steps.
                step.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subDesc)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeldenorScreenOneDM> {
        override fun createFromParcel(parcel: Parcel): BeldenorScreenOneDM {
            val desc = parcel.readString()
            val menuTitle = parcel.readString()
            // Mirrors the writer: flag first, then the size, then each step read in place by
            // StepListDM.CREATOR, which consumes exactly what StepListDM.writeToParcel wrote.
            val stepList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StepListDM>(size)
                for (i in 0 until size) {
                    list.add(StepListDM.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val subDesc = parcel.readString()
            val title = parcel.readString()
            return BeldenorScreenOneDM(desc, menuTitle, stepList, subDesc, title)
        }

        override fun newArray(size: Int): Array<BeldenorScreenOneDM?> {
            return arrayOfNulls(size)
        }
    }

}
