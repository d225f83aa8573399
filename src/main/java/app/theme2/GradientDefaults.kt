/*
 * Builds the default Gradient once, when the object is first accessed. It takes lists from
 * GradientColorLists, adds inline header and bottom-bar stops, and fills every Gradient field. A
 * second Gradient with the banner and shimmer-variant lists is also constructed, but only the run
 * block's last expression is kept as defaultGradient.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object GradientDefaults {
    /**
     * run yields its block's last expression, so defaultGradient is one shared instance for every
     * caller.
     */
    val defaultGradient = run {
        val shimmer = GradientColorLists.shimmerColors
        val banner = GradientColorLists.bannerAccentColors
        val positiveGraph = GradientColorLists.positiveGraphColors
        val negativeGraph = GradientColorLists.negativeGraphColors
        val primary = GradientColorLists.primaryColors
        val tertiary = GradientColorLists.tertiaryColors
        // icon uses the same colors as primary
        val icon = primary
        // Color(red, green, blue, alpha) takes each channel in 0..255, so these stops go from
        // alpha 50 to alpha 0.
        val header = listOf(
            Color(51, 51, 51, 50),
            Color(166, 166, 166, 30),
            Color(255, 255, 255, 0),
        )

        // The first literal has six hex digits, so its alpha byte is zero, while the next two set
        // alpha to 0x4D and 0x80.
        val bottomBar = listOf(
            Color(0xBABABA),
            Color(0x4DBABABA),
            Color(0x80BABABA),
        )

        // Both shimmer fields take the same list here.
        val gradient = Gradient(
            lightShimmer = shimmer,
            darkShimmer = shimmer,
            banner = banner,
            positiveGraph = positiveGraph,
            negativeGraph = negativeGraph,
            primary = primary,
            tertiary = tertiary,
            icon = icon,
            header = header,
            bottomBar = bottomBar,
        )

        val lightShimmer1 = GradientColorLists.lightShimmerColors
        val shimmer1 = GradientColorLists.darkShimmerColors
        val banner1 = GradientColorLists.bannerColors
        val header1 = listOf(
            Color(51, 51, 51, 50),
            Color(166, 166, 166, 30),
            Color(255, 255, 255, 0),
        )

        val bottomBar1 = listOf(
            Color(0xBABABA),
            Color(0x4DBABABA),
            Color(0x80BABABA),
        )
        // second variant, built but not used; the first one is the default
        Gradient(
            lightShimmer = lightShimmer1,
            darkShimmer = shimmer1,
            banner = banner1,
            positiveGraph = positiveGraph,
            negativeGraph = negativeGraph,
            primary = primary,
            tertiary = tertiary,
            icon = icon,
            header = header1,
            bottomBar = bottomBar1,
        )

        // Only this value becomes defaultGradient, so edits to the variant above change nothing
        // callers see.
        gradient
    }
}
