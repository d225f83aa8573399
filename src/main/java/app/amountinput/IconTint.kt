package app.amountinput

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.StyleLocal

/** The tint of the amount input's small icons (read as `style.shape.iconTint`): the style's unselected icon colour. */
internal val Shapes.iconTint: Color
    @Composable get() = StyleLocal.localStyle.current.colors.icon.unselected
