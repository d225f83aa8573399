/*
 * Holds the optional content of a portfolio bottom sheet (image resource, heading, subheading, and
 * the two buttons' sizes and labels) and flattens it into an Android Parcel so it can be passed in
 * a Bundle. writeToParcel and CREATOR.createFromParcel must stay in the same order: flagged int,
 * two strings, two flagged floats, then two strings.
 */
package ralrevik.application.ui.main.ui.portfolio

import android.os.Parcel
import android.os.Parcelable

data class PortfolioBottomSheetDialogState(
    val alertImage: Int? = null,
    val heading: String? = null,
    val subHeading: String? = null,
    val btnLoginSize: Float? = null,
    val btnSignUpSize: Float? = null,
    val btnLoginText: String? = null,
    val btnSignUpText: String? = null
) : Parcelable {

    // Nullable numbers are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (alertImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(alertImage)
        }
        dest.writeString(heading)
        dest.writeString(subHeading)
        if (btnLoginSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(btnLoginSize)
        }
        if (btnSignUpSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(btnSignUpSize)
        }
        dest.writeString(btnLoginText)
        dest.writeString(btnSignUpText)
    }

    /**
     * A return of 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PortfolioBottomSheetDialogState> {
        override fun createFromParcel(parcel: Parcel): PortfolioBottomSheetDialogState {
            // Each flag is read before its value, so a 0 flag gives null without using up a value.
            // For example, if alertImage was null only a 0 was written, so the next read is
            // heading.
            return PortfolioBottomSheetDialogState(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PortfolioBottomSheetDialogState?> {
            return arrayOfNulls(size)
        }
    }
}
