package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector
import app.icon.ColorPalette
import ralrevik.application.R

/** The app's icons as these callers read them: drawable ids, or vectors where drawn as ImageVector. */
object AppIcons {
    val back: Int get() = ColorPalette.back
    val menu: Int get() = ColorPalette.menuIcon
    val dot: Int get() = R.drawable.ic_dot_filled
    /** No gear drawable in the tree; the security-settings menu icon stands in. */
    val settings: Int get() = R.drawable.ic_unlock
    /** Decorative artwork drawn behind amount cards (the same art info sheets draw behind them). */
    val cardArt: Int get() = R.drawable.birth_asset_bg
    /** Info-sheet row icons: no drawable of those names in the tree; the nearest ones stand in. */
    val volatility: Int get() = R.drawable.ic_trendingdefault
    val interestRate: Int get() = R.drawable.ic_lending_interest
    val correlation: Int get() = R.drawable.ic_chart_table
    val arrowRight: ImageVector get() = Icons.Filled.KeyboardArrowRight
    val Arrow: ImageVector get() = Icons.Filled.KeyboardArrowRight

    /** No badge drawable in the tree; a filled check circle stands for it. */
    val Badge: ImageVector get() = Icons.Filled.CheckCircle
}
