/*
 * Pairs a list of PnL entries with a summary for passing through a Parcel. The list length goes
 * first, then each entry, then the summary, and Creator reads them back in that same order.
 */
package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcel
import android.os.Parcelable

data class UserWalletPnlResponse(val userPNLData: List<UserPNLData>, val userPNLSummary: UserPNLSummary) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userPNLData.size)
        userPNLData.forEach { it.writeToParcel(dest, flags) }
        userPNLSummary.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<UserWalletPnlResponse> {
        /**
         * The count prefix tells the reader where the entries stop and the summary starts. For
         * example, a count of 2 reads two entries and then the summary, and a count of 0 goes
         * straight to the summary.
         */
        override fun createFromParcel(parcel: Parcel): UserWalletPnlResponse {
            val listSize = parcel.readInt()
            val list = ArrayList<UserPNLData>(listSize)
            for (i in 0 until listSize) {
                list.add(UserPNLData.CREATOR.createFromParcel(parcel))
            }
            return UserWalletPnlResponse(list, UserPNLSummary.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<UserWalletPnlResponse?>(size)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<UserWalletPnlResponse> = Creator()
    }
}
