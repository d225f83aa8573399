/*
 * Parcelable holder for one screen's text fields and an optional list of DocListDM entries.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: desc, the
 * list, header, important, note, title. The list is written as a presence flag and then, when
 * present, a count followed by each entry.
 */
package ralrevik.application.ui.beldenor.models

import android.os.Parcel
import android.os.Parcelable

data class BeldenorScreenTwoDM(
	var desc: String? = null,
	var docList: List<DocListDM>? = null,
	var header: String? = null,
	var important: String? = null,
	var note: String? = null,
	var title: String? = null
) : Parcelable {

	class Creator : Parcelable.Creator<BeldenorScreenTwoDM> {
        override fun createFromParcel(parcel: Parcel): BeldenorScreenTwoDM {
            return BeldenorScreenTwoDM(
				parcel.readString(),
				if (parcel.readInt() == 0) {
					null
				} else {
					val readInt: Int = parcel.readInt()
					val list = ArrayList<DocListDM>(readInt)
					for (i in 0 until readInt) {
						list.add(
							DocListDM.CREATOR.createFromParcel(
								parcel
							)
						)
					}
					list
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
        }
        override fun newArray(size: Int): Array<BeldenorScreenTwoDM?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeldenorScreenTwoDM> = Creator()
    }

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(desc)
		if (docList == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(docList!!.size)
			for (dML in docList!!) {
				dML.writeToParcel(dest, flags)
			}
		}
		dest.writeString(header)
		dest.writeString(important)
		dest.writeString(note)
		dest.writeString(title)
	}
}
