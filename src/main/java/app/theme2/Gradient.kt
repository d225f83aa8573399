package app.theme2

import androidx.compose.ui.graphics.Color

data class Gradient(
    val lightShimmer: List<Color>,
    val darkShimmer: List<Color>,
    val banner: List<Color>,
    val positiveGraph: List<Color>,
    val negativeGraph: List<Color>,
    val primary: List<Color>,
    val tertiary: List<Color>,
    val icon: List<Color>,
    val header: List<Color>,
    val bottomBar: List<Color>,
) {
    /** The accent gradient, as callers read it (gradient.accent): the primary one. */
    val accent: List<Color> get() = primary

    /** The card background gradient (gradients.card): the banner one. */
    val card: List<Color> get() = banner

    /** The border gradient (gradients.border): the primary one, as the outlined buttons' border. */
    val border: List<Color> get() = primary

    /** The checked item's border gradient (gradients.selection): the primary one. */
    val selection: List<Color> get() = primary

    /** The leverage slider's filled track and thumb centre (gradients.sliderGradient): the primary one. */
    val sliderGradient: List<Color> get() = primary

    /** The round coin-icon backdrop behind an image (gradients.iconBackground): the icon one. */
    val iconBackground: List<Color> get() = icon

    /** The soft shadow strip under a dialog card (gradients.shadow): clear fading to black. */
    val shadow: List<Color> get() = listOf(Color.Transparent, Color.Black)

    /**
     * Replaces the data class toString. The printed type name is ZNewGradient, not Gradient, so
     * search logs for that name.
     */
    override fun toString(): String {
        return "ZNewGradient(lightShimmer=$lightShimmer, darkShimmer=$darkShimmer, banner=$banner, positiveGraph=$positiveGraph, negativeGraph=$negativeGraph, primary=$primary, tertiary=$tertiary, icon=$icon, header=$header, bottomBar=$bottomBar)"
    }
}
