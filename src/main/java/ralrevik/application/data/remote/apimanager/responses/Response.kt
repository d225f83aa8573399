/*
 * A status code and description that can be sent through an Android Parcel. writeToParcel and
 * CREATOR must keep the same field order: a presence flag, the optional code, then the
 * description.
 */
package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcel
import android.os.Parcelable

data class Response(var statusCode: Int? = null, val statusDescription: String? = null) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the nullable status code follows
        val statusCode = statusCode
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        dest.writeString(statusDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            // Reads the flag first and reads the code only when the flag is nonzero. For example,
            // a null code was written as 0 followed by the description, so the next read is the
            // string.
            return Response(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }


}
