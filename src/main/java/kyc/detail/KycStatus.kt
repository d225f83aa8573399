/*
 * Models four KYC verification states as a sealed set of data objects and maps each one to a main
 * icon, a badge icon, a banner tint and a color taken from a supplied scheme. Every `when` lists
 * all four objects with no else branch, so a new state must be handled in each mapping before the
 * code compiles.
 */
package kyc.detail

import androidx.annotation.DrawableRes
import app.banner.StatusColor
import theme.ColorScheme

public sealed interface KycStatus {

    @get:DrawableRes
    public val icon: Int
        get() = when (this) {
            Verified -> R.drawable.ic_check_rounded_24
            Rejected -> R.drawable.ic_consent_killed_server_file
            InProgress -> R.drawable.ic_info_item
            Pending -> R.drawable.ic_lock_open_badge
        }

    @DrawableRes
    public fun getBadgeIcon(): Int = when (this) {
        Verified -> R.drawable.premium_white_success_icon
        Rejected -> R.drawable.ic_message_reactions_count
        InProgress -> R.drawable.ic_chart_table
        Pending -> R.drawable.ic_light_gray
    }

    public fun getTint(): StatusColor = when (this) {
        Verified -> StatusColor.Green
        Rejected -> StatusColor.Red
        InProgress -> StatusColor.Blue
        Pending -> StatusColor.Yellow
    }

    /**
     * Returns the Long from the scheme's functional palette, so the same status gives a different
     * color for each scheme the caller passes.
     */
    public fun getColorFor(colorScheme: ColorScheme): Long = when (this) {
        Verified -> colorScheme.functional.success
        Rejected -> colorScheme.functional.error
        InProgress -> colorScheme.functional.info
        Pending -> colorScheme.functional.warning
    }

    public data object InProgress : KycStatus

    public data object Pending : KycStatus

    public data object Rejected : KycStatus

    public data object Verified : KycStatus
}
