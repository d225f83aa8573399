/*
 * Builds reusable row content that pairs a gradient-tinted copy icon with a single-line value; the
 * caller supplies the copy action and places the lambda inside any Row.
 */
package app.transactions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.spacerHeight
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.toIcon
import androidx.compose.ui.graphics.Brush
import app.theme2.StyleLocal

/**
 * Style values, including the accent gradient turned into a linear brush, are read each time the
 * returned lambda composes, not when it is built. Only the 16 dp icon is clickable, so taps on the
 * text never call onCopy; long values are clipped to one line with an ellipsis.
 */
internal fun copyRowLambda(
    onCopy: () -> Unit,
    value: String,
): @Composable RowScope.() -> Unit = {
    Icon(
        ColorPalette.copyIcon.toIcon(),
        brush = StyleLocal.localStyle.current.gradient.accent
            .let { Brush.linearGradient(it) },
        modifier = Modifier
            .clickable(onClick = { onCopy() })
            .size(16.dp)
    )
    spacerHeight(8f)
    Text(
        text = value,
        style = StyleLocal.localStyle.current.typography.body,
        color = StyleLocal.localStyle.current.colors.bodyDark.toColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
