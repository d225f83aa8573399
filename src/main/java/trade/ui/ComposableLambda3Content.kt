/*
 * Builds a full-width row, padded 12 dp on every side, that packs its children toward the start
 * edge and centers them vertically. The children are a cheapest-rate text label, then
 * spacerHeight(4), then a 14 dp drawable icon.
 */
package trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon
import app.banner.spacerHeight
import app.theme2.StyleLocal

/**
 * Cheapest-rate label row. The text style and icon tint come from LocalStyle, so they
 * follow the current theme.
 */
val ComposableLambda3Content: @Composable ColumnScope.() -> Unit = {
    Row(
            Modifier.fillMaxWidth().padding(12.dp),
            Arrangement.Start,
            Alignment.CenterVertically
    ) {
        // The label text comes from string resources, so it follows the device locale, and it uses
        // the theme's body1 typography.
        Text(
                text = stringResource(R.string.wallet_menu_quote_selector_cheapest_rate),
                style = StyleLocal.localStyle.current.typography.body1
        )
        spacerHeight(4)
        // The icon's size is set explicitly to 14 dp rather than taken from the text, and its
        // drawable is ColorPalette.cheapestRateIcon.
        TintedIcon(
                Icon.Drawable(ColorPalette.cheapestRateIcon),
                size = 14.dp,
                tint = StyleLocal.localStyle.current.colors.gradient.tint()
        )
    }
}
