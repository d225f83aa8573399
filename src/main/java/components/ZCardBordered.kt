package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/**
 * The app's card (as app.banner.ZCard) with a caller-given 1dp border colour, so the border can
 * animate (e.g. to Color.Transparent when the card's field has no focus or error).
 */
@Composable
fun ZCardBordered(modifier: Modifier, borderColor: Color, content: @Composable ColumnScope.() -> Unit) {
    val shape = ThemeAccessors.getShape().medium
    Column(
        modifier = modifier
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(Color(ThemeAccessors.getColors().background.container)),
        content = content
    )
}
