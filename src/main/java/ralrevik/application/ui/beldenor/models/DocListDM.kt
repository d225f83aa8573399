/*
 * Holds an optional id and a name, and round-trips them through an Android Parcel. The nullable id
 * is written as a presence flag followed by the value: id 5 writes 1 then 5, while null writes
 * only 0.
 */
package ralrevik.application.ui.beldenor.models

import android.os.Parcel
import android.os.Parcelable

data class DocListDM(

    var id: Int? = null,

    var name: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocListDM> {
        override fun createFromParcel(parcel: Parcel): DocListDM {
            // Kotlin evaluates arguments left to right, so the flag and id are read before the
            // name, matching the write order.
            return DocListDM(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocListDM?> {
            return arrayOfNulls(size)
        }
    }

}
