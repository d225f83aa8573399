/*
 * Holds fixed two-stop color lists for gradient brushes, ordered from start color to end color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object GradientColors {

    val primaryGradient = listOf(
        Color(0xFF5D7BFE),
        Color(0xFF0974FF)
    )

    /**
     * The second stop keeps the same RGB with alpha 00, so this gradient fades to fully
     * transparent.
     */
    val secondaryGradient = listOf(
        Color(0xFF0473FF),
        Color(0x000473FF)
    )

    val darkGradient = listOf(
        Color(0xFF4A62CA),
        Color(0xFF1B264B)
    )

    val warningGradient = listOf(
        Color(0xFFE9EFF6),
        Color(0x30CFCFCF)
    )
}
