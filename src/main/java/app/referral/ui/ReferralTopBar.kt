package app.referral.ui

import androidx.compose.runtime.Composable
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.Icon

/** Top bar of the referral screen: its title and a back arrow that calls [onBackClick]. */
@Composable
fun ReferralTopBar(referralTitle: String, onBackClick: () -> Unit) {
    showToolbar(referralTitle, onClick = onBackClick, icon = Icon.Drawable(ColorPalette.backArrow))
}
