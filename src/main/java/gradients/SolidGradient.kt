package gradients

import androidx.compose.ui.graphics.Color

/** One colour as a two-stop gradient list, so a plain colour can go through a gradient brush. */
fun solidGradientColors(color: Color): List<Color> = listOf(color, color)
