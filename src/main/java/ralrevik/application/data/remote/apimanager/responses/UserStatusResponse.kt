/*
 * Carries a user's verification and account status and moves it through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in that same
 * order. Each Boolean is stored as the int 1 or 0, and any nonzero int reads back as true.
 */
package ralrevik.application.data.remote.apimanager.responses

import android.os.Parcel
import android.os.Parcelable

data class UserStatusResponse(
    val isEmailVerified: Boolean = false,
    val isKycVerified: Boolean = false,
    val isBankVerified: Boolean = false,
    val isFirstDeposit: Boolean = false,
    val isFirstTrade: Boolean = false,
    val isPreviouslyVerified: Boolean = false,
    val pendingEmail: String? = null,
    val kycStatus: Int = 0,
    val bankStatus: Int = 0,
    val verificationLevel: Int = 0,
    val currencyCode: String? = null,
    val email: String? = null,
    val accountGuid: String = "00000000-0000-0000-0000-000000000000"
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly. Swapping two writes
     * would shift every later field, such as kycStatus being read into a Boolean slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmailVerified) 1 else 0)
        parcel.writeInt(if (isKycVerified) 1 else 0)
        parcel.writeInt(if (isBankVerified) 1 else 0)
        parcel.writeInt(if (isFirstDeposit) 1 else 0)
        parcel.writeInt(if (isFirstTrade) 1 else 0)
        parcel.writeInt(if (isPreviouslyVerified) 1 else 0)
        parcel.writeString(pendingEmail)
        parcel.writeInt(kycStatus)
        parcel.writeInt(bankStatus)
        parcel.writeInt(verificationLevel)
        parcel.writeString(currencyCode)
        parcel.writeString(email)
        parcel.writeString(accountGuid)
    }

    class Creator : Parcelable.Creator<UserStatusResponse> {
        /**
         * accountGuid is always written from a non-null property. So the !! on the last read holds
         * for any parcel that writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel) = UserStatusResponse(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UserStatusResponse?>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatusResponse> = Creator()
    }
}
