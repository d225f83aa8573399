package app.banner

import androidx.compose.ui.graphics.Color
import app.theme2.GradientColorLists
import app.ui.util.colorPair
import theme.ColorConstants

/**
 * Fields typed List<Color> feed gradients. Single theme colours are wrapped with colorPair so that
 * every such field has the same form.
 */
data class TabColors(
    val primaryActiveText: Color,
    val primaryActiveFill: List<Color>,
    val primaryDefaultFill: List<Color>,
    val primaryDefaultText: Color,
    val primaryStroke: Color,
    val secondaryActiveTab: List<Color>,
    val secondaryDefaultTab: List<Color>,
    val tertiaryFill: Color,
    val tertiaryText: List<Color>,
    val tertiaryStroke: List<Color>,
    val tertiaryDefaultFill: Color,
    val tertiaryDefaultText: List<Color>,
    val tertiaryDefaultStroke: List<Color>,
) {
    companion object {
        @JvmField
        val Default = TabColors(
            primaryActiveText = ColorConstants.tabText,
            primaryActiveFill = GradientColorLists.primaryColors,
            primaryDefaultFill = GradientColorLists.bottomBarColors,
            primaryDefaultText = ColorConstants.tabDefaultText,
            primaryStroke = ColorConstants.tabStroke,
            secondaryActiveTab = GradientColorLists.primaryColors,
            secondaryDefaultTab = ColorConstants.tabMuted.colorPair(),
            tertiaryFill = ColorConstants.tabTertiary,
            tertiaryText = GradientColorLists.primaryColors,
            tertiaryStroke = GradientColorLists.primaryColors,
            tertiaryDefaultFill = ColorConstants.tabText,
            tertiaryDefaultText = ColorConstants.tabMuted.colorPair(),
            tertiaryDefaultStroke = ColorConstants.tabTertiary.colorPair()
        )

        /**
         * Primary tabs get no visible outline here because primaryStroke is transparent. Secondary
         * active and tertiary text use bottomBarColors instead of primaryColors.
         */
        @JvmField
        val Alternative = TabColors(
            primaryActiveText = ColorConstants.tabText,
            primaryActiveFill = GradientColorLists.primaryColors,
            primaryDefaultFill = ColorConstants.tabAltFill.colorPair(),
            primaryDefaultText = ColorConstants.tabAltText,
            primaryStroke = Color.Transparent,
            secondaryActiveTab = GradientColorLists.bottomBarColors,
            secondaryDefaultTab = ColorConstants.tabAltText.colorPair(),
            tertiaryFill = ColorConstants.tabAltFill,
            tertiaryText = GradientColorLists.bottomBarColors,
            tertiaryStroke = GradientColorLists.primaryColors,
            tertiaryDefaultFill = ColorConstants.tabAltFill,
            tertiaryDefaultText = ColorConstants.tabAltText.colorPair(),
            tertiaryDefaultStroke = ColorConstants.tabAltStroke.colorPair()
        )
    }
}
