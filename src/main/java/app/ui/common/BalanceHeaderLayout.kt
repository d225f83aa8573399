/*
 * Lays out a full-width column with a sheet surface of configurable height, then a centred title
 * between fixed vertical gaps, with colour and typography taken from the current theme style.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.SheetSurface
import app.banner.spacerHeight
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle

object BalanceHeaderLayout {

    /**
     * With no arguments, the header uses a 150.dp surface and a title from a string resource.
     */
    @Composable
    fun BalanceHeader(modifier: Modifier = Modifier, height: Dp = 150.dp, title: String = stringResource(
        2131951899)) {
        Column(modifier = modifier.fillMaxWidth()) {
            SheetSurface(Modifier.height(height))

            spacerHeight(40f)
            Text(
                title,
                color = style.colors.content.primary,
                textAlign = TextAlign.Center,
                style = withDefaultTextStyle(style.typography.body),
            )
            spacerHeight(26f)
        }
    }

    /**
     * The composable getter reads StyleLocal.current on each access during composition, so the
     * header follows whatever style is provided where it is called.
     */
    private val style
        @Composable get() = StyleLocal.current
}
