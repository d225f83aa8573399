package app.ui.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/**
 * Bar pinned under a screen's content (trade buttons, login prompt): its content on the primary
 * background, padded 16dp (or as given), across the full width.
 */
@Composable
fun BottomComponentContainer(
    modifier: Modifier = Modifier,
    elevated: Boolean = false,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    shape: Shape = RectangleShape,
    content: @Composable ColumnScope.() -> Unit
) {
    // elevated: content scrolls on under the bar, so it casts a shadow.
    Column(
        modifier.fillMaxWidth().shadow(if (elevated) 8.dp else 0.dp, shape)
            .background(ThemeAccessors.getColors().background.primary, shape)
            .padding(horizontalPadding, verticalPadding),
        content = content
    )
}
