/*
 * Shows a number as percentage text, formatted by formatNumberDefaults with a percent sign
 * appended, in the theme's primary content color and body style with the title text style applied.
 */
package app.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.format.formatNumberDefaults
import app.theme2.StyleLocal.localStyle
import app.ui.util.withTitleTextStyle

@Composable
fun AnimatedVisibilityScope.PercentLabel(percent: Double) {
    val style = localStyle.current
    Row {
        Text(
            text = formatNumberDefaults(percent) + "%",
            color = style.colors.content.primary,
            style = style.typography.body.withTitleTextStyle()
        )
    }
}
