package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/**
 * The app's card: content on the container colour, clipped to the theme's medium (12dp) shape
 * with a 1dp stroke. With onClick the whole card is clickable.
 */
@Composable
fun ZCard(
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    shape: Shape = ThemeAccessors.getShape().medium,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = ThemeAccessors.getColors()
    Column(
        modifier = modifier
            .clip(shape)
            .border(1.dp, colors.stroke.primary, shape)
            .background(Color(colors.background.container))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        content = content
    )
}

/** ZCard without a click action, with the modifier first. */
@Composable
fun ZCard(
    modifier: Modifier,
    shape: Shape = ThemeAccessors.getShape().medium,
    content: @Composable ColumnScope.() -> Unit
) = ZCard(null, modifier, shape, content)
