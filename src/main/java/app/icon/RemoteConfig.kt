package app.icon

import androidx.compose.ui.graphics.vector.ImageVector
import ralrevik.application.R

/**
 * Icons of the profile and KYC detail cards (app.kyc.ui5.ProfileCards): drawable ids by row, and
 * the info vector shown next to the PEP row. Rows share the drawables of the same rows in
 * app.kyc.docinfo.DetailsCard and ColorPalette.
 */
object RemoteConfig {
    val currency = R.drawable.ic_ico_currency
    val person = R.drawable.ic_profile
    val phone = R.drawable.ic_mobile
    val email = R.drawable.verify_email_icon
    val verified = ColorPalette.verifiedIcon
    val aadhaar = R.drawable.baz_seekh11
    val document = R.drawable.jriyoken02_char_icon
    val occupation = R.drawable.jumzier01_n0mef
    val income = ColorPalette.incomeRangeIcon
    val declaration = R.drawable.bah_b_icon_1
    val info: ImageVector get() = ColorPalette.Info
}
