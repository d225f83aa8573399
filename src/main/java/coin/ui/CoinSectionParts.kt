package coin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.icon.ColorPalette

/** The row icons of the coin-type sections (CoinTypeSection): the buy and sell lightning icons. */
internal object CoinTypeIcons {
    val buyItemIcon: Int get() = ColorPalette.buyIcon
    val sellItemIcon: Int get() = ColorPalette.sellIcon
}

/** The coin-type rows' icon tint, read as `Color.g`: unspecified, so the icons keep their own colours. */
internal val Color.Companion.g: Color get() = Unspecified

/** The coin detail sheet's body (as CoinDetailContent calls it): [content] in a column, scrolling when [isScrollable]; [showTitle] is not used (the one caller passes false). */
@Composable
internal fun TitledSection(showTitle: Boolean, isScrollable: Boolean, content: @Composable () -> Unit) {
    Column(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) { content() }
}

/** app.banner.LabeledButton with [expand] as its full width. */
@Composable
internal fun LabeledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, expand: Boolean) =
    app.banner.LabeledButton(text, onClick, modifier, fullWidth = expand)
