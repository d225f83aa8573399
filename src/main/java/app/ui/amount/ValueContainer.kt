package app.ui.amount

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The value slot of a status row: a box, full width when fill is set, whose content takes color
 * as its content colour.
 */
@Composable
fun ValueContainer(
    fill: Boolean,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    Box(if (fill) modifier.fillMaxWidth() else modifier, contentAlignment) {
        CompositionLocalProvider(LocalContentColor provides color) { content() }
    }
}
