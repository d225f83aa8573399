/*
 * Holds tab color sets for light and dark themes. Fields that take a List<Color> hold gradients,
 * and single colors are wrapped with colorPair to fill them. Each preset builds its colors once,
 * from ColorConstants and GradientColorLists.
 */
package app.banner

import androidx.compose.ui.graphics.Color
import app.theme2.GradientColorLists
import app.ui.util.colorPair
import theme.ColorConstants

/**
 * Colors are grouped by tab style (primary, secondary, tertiary), with separate active and default
 * entries; secondary tabs carry only fill lists.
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
        /**
         * JvmField exposes the preset as a plain static field to Java callers rather than through
         * a getter.
         */
        @JvmField
        val LightColors = TabColors(
            primaryActiveText = Color(ColorConstants.tabText),
            primaryActiveFill = GradientColorLists.primaryColors,
            primaryDefaultFill = GradientColorLists.bottomBarColors,
            primaryDefaultText = Color(ColorConstants.tabDefaultText),
            primaryStroke = Color(ColorConstants.tabStroke),
            secondaryActiveTab = GradientColorLists.primaryColors,
            secondaryDefaultTab = colorPair(Color(ColorConstants.tabMuted)),
            tertiaryFill = Color(ColorConstants.tabTertiary),
            tertiaryText = GradientColorLists.primaryColors,
            tertiaryStroke = GradientColorLists.primaryColors,
            tertiaryDefaultFill = Color(ColorConstants.tabText),
            tertiaryDefaultText = colorPair(Color(ColorConstants.tabMuted)),
            tertiaryDefaultStroke = colorPair(Color(ColorConstants.tabTertiary))
        )

        /**
         * Unlike the light set, the primary stroke is transparent and the secondary active tab
         * uses the bottom bar gradient.
         */
        @JvmField
        val DarkColors = TabColors(
            primaryActiveText = Color(ColorConstants.tabText),
            primaryActiveFill = GradientColorLists.primaryColors,
            primaryDefaultFill = colorPair(Color(ColorConstants.tabAltFill)),
            primaryDefaultText = Color(ColorConstants.tabAltText),
            primaryStroke = Color.Transparent,
            secondaryActiveTab = GradientColorLists.bottomBarColors,
            secondaryDefaultTab = colorPair(Color(ColorConstants.tabAltText)),
            tertiaryFill = Color(ColorConstants.tabAltFill),
            tertiaryText = GradientColorLists.bottomBarColors,
            tertiaryStroke = GradientColorLists.primaryColors,
            tertiaryDefaultFill = Color(ColorConstants.tabAltFill),
            tertiaryDefaultText = colorPair(Color(ColorConstants.tabAltText)),
            tertiaryDefaultStroke = colorPair(Color(ColorConstants.tabAltStroke))
        )
    }
}
