/*
 * Draws a 20 dp tinted clear icon inside an AnimatedVisibilityScope; a tap passes an empty string
 * to onIconClick and then calls onClick.
 */
package ui.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon

class AnimatedActionContent(
    val onIconClick: (String) -> Unit,
    val onClick: () -> Unit,
    val colorState: State<Color>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        TintedIcon(
            icon = Icon.Vector(ColorPalette.clear),
            contentDescription = null,
            tint = colorState.value,
            modifier = Modifier.clickable(
                onClick = {
                    onIconClick("")
                    onClick()
                }
            ),
            size = 20f.dp
        )
    }
}
