/*
 * Holds fixed colour lists that GradientDefaults reads to fill the fields of a Gradient, each list
 * giving one gradient's stops in order.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object GradientColorLists {
    /**
     * Also fills the icon field of the default gradient, because GradientDefaults sets icon to the
     * same list.
     */
    val primaryColors = listOf(
        Color(0xFF5D7BFE),
        Color(0xFF0974FF)
    )

    val bannerColors = listOf(
        Color(0xFF1B264B),
        Color(0xFF4A62CA)
    )

    val bannerAccentColors = listOf(
        Color(0xFF4F7FF1),
        Color(0xFF5484F6)
    )

    val lightShimmerColors = listOf(
        Color(0xFF34345A),
        Color(0xFF19193A)
    )

    val darkShimmerColors = listOf(
        Color(0xEB3D3D66),
        Color(0xFF1E1E41)
    )

    /**
     * Fills both shimmer fields of the default gradient. Each hex literal is read as ARGB, with
     * alpha in the top byte.
     */
    val shimmerColors = listOf(
        Color(0xFFE9EFF6),
        Color(0xCFCFCF)
    )

    /**
     * Four stops, the last two equal; both Gradient instances in GradientDefaults share this list.
     */
    val positiveGraphColors = listOf(
        Color(0xFF30AD85),
        Color(0x224BC954),
        Color(0x4FCD4D),
        Color(0x4FCD4D)
    )

    val negativeGraphColors = listOf(
        Color(0xFFAD3030),
        Color(0xCD4D4D),
        Color(0xFFE9C7C7),
        Color(0xFFE9C7C7)
    )

    val tertiaryColors = listOf(
        Color(0xFF4672DB),
        Color(0xFF1C49B6)
    )

    val bottomBarColors = listOf(
        Color.Transparent,
        Color.Transparent
    )
}
