package app.theme

import I0.b
import I0.d

object GradientColors {

    val primaryGradient = listOf(
        d(0xFF5D7BFE),
        d(0xFF0974FF)
    )

    /**
     * The second literal repeats 0473FF from the first, but with a zero top byte.
     */
    val secondaryGradient = listOf(
        d(0xFF0473FF),
        b(0x000473FF)
    )

    val darkGradient = listOf(
        d(0xFF4A62CA),
        d(0xFF1B264B)
    )

    val warningGradient = listOf(
        d(0xFFE9EFF6),
        b(0x30CFCFCF)
    )
}
