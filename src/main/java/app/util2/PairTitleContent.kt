/*
 * Draws a clickable pair title: the two asset names joined by a hyphen, followed by a 24 dp
 * dropdown icon tinted with the theme's primary content colour, laid out in one vertically centred
 * row with 4 dp gaps.
 */
package app.util2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import account.data.PairData
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.IconImage
import app.theme.LocalAppTheme

@Composable
fun PairTitleContent(
    modifier: Modifier, onClick: () -> Unit, pair: PairData
) {

    // The whole row, text and icon together, is the click target.
    Row(
        modifier = modifier.clickable(onClick = { onClick() }),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // quoteAsset comes first, so a quote of "USDT" and a base of "BTC" show as "USDT-BTC".
        Text(
            text = pair.quoteAsset + "-" + pair.baseAsset,
        )
        IconImage(
            Icon.Drawable(ColorPalette.iconDropdown),
            size = 24.dp,
            tint = LocalAppTheme.current.colors.content.primary,
        )
    }
}
