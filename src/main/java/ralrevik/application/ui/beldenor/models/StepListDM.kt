/*
 * Holds one step's optional id, description and title, and round-trips them through an Android
 * Parcel. BeldenorScreenOneDM writes and reads these inline within its step list, so the field
 * order here must stay in step on both sides.
 */
package ralrevik.application.ui.beldenor.models

import android.os.Parcel
import android.os.Parcelable

data class StepListDM(

    var id: Int? = null,

    var step_desc: String? = null,

    var step_title: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // A null id writes only the flag 0. A present id writes 1 and then the value, so the
        // reader knows whether a second int follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(step_desc)
        parcel.writeString(step_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepListDM> {
        override fun createFromParcel(parcel: Parcel): StepListDM {
            // Arguments are evaluated left to right: the flag (and the id if present) come first,
            // then the description and the title, in write order.
            return StepListDM(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StepListDM?> {
            return arrayOfNulls(size)
        }
    }

}
