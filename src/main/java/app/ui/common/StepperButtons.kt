/*
 * Draws a pair of stepper buttons. actionButton renders a clickable text label with a shaped
 * border, a surface background and gradient-filled title text, using values from the current
 * style. stepperRow lays two such buttons side by side and gives both the same enabled flag.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GradientColorLists
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

/**
 * Each Pair is a label and its click handler. The decrement button is placed first (leftmost) even
 * though its parameter comes second.
 */
@Composable
fun stepperRow(
    incrementButton: Pair<String, () -> Unit>,
    decrementButton: Pair<String, () -> Unit>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Buttons are spaced 8dp apart and centred vertically, so labels of different heights still
    // line up.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        actionButton(text = decrementButton.first, onClick = decrementButton.second, enabled = enabled)
        actionButton(text = incrementButton.first, onClick = incrementButton.second, enabled = enabled)

    }
}

@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {


    // Shapes, colours and typography all come from the StyleLocal.localStyle composition local.
    val style = StyleLocal.localStyle.current

    // Clip comes before clickable, so the click indication stays inside the medium shape. Padding
    // comes last, so the padded area lies inside the border and background and also receives
    // clicks.
    Text(
        text,
        modifier = modifier
            .clip(style.shapes.medium)
            .clickable(enabled = enabled, onClick = onClick)
            .border(1.dp, style.colors.surface.border, style.shapes.medium)
            .background(style.colors.surface.background, style.shapes.medium)
            .padding(horizontal = 9.5.dp, vertical = 15.dp),
        style = withTitleTextStyle(style.typography.title).copy(
            brush = Brush.horizontalGradient(
                colors = GradientColorLists.primaryColors
            ),
            fontSize = 18.sp
        )
    )


}
