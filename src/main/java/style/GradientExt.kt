package style

import androidx.compose.ui.graphics.Color

/** One colour as a two-stop gradient, so solid and gradient borders share one Brush call. */
fun Color.asGradient(): List<Color> = listOf(this, this)
