package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The current style's header gradient, as the order cards' header background. */
val HeaderGradientColors: List<Color>
    @Composable get() = StyleLocal.localStyle.current.gradients.header
