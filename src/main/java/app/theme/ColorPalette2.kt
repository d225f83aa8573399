/*
 * Declares an immutable holder of named Compose colors for the theme. Every slot defaults to
 * Color.Unspecified, so ZColors() with no arguments carries no real colors. ThemeColors uses that
 * empty form as the composition-local default.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class it gets equals, hashCode and copy over all thirty fields, so one color can be
 * changed through copy without repeating the rest.
 */
data class ZColors(

    val white: Color = Color.Unspecified,
    val bgBlue: Color = Color.Unspecified,
    val darkBlue: Color = Color.Unspecified,
    val brightBlue: Color = Color.Unspecified,
    val lightBlue: Color = Color.Unspecified,
    val successGreen: Color = Color.Unspecified,
    val darkGreen: Color = Color.Unspecified,
    val darkRed: Color = Color.Unspecified,
    val errorRed: Color = Color.Unspecified,
    val informationYellow: Color = Color.Unspecified,
    val darkGrey: Color = Color.Unspecified,
    val grey: Color = Color.Unspecified,
    val grey1: Color = Color.Unspecified,
    val black: Color = Color.Unspecified,
    val lightBlue1: Color = Color.Unspecified,
    val secondaryGrey: Color = Color.Unspecified,
    val backgroundBlue: Color = Color.Unspecified,
    val toastSuccess: Color = Color.Unspecified,
    val toastError: Color = Color.Unspecified,
    val toastInformation: Color = Color.Unspecified,
    val transGrey: Color = Color.Unspecified,
    val transGreen: Color = Color.Unspecified,
    val transYellow: Color = Color.Unspecified,
    val transRed: Color = Color.Unspecified,
    val transBlue: Color = Color.Unspecified,
    val transLightBlue: Color = Color.Unspecified,
    val transBgGreen: Color = Color.Unspecified,
    val transBgRed: Color = Color.Unspecified,
    val transBgYellow: Color = Color.Unspecified,
    val transLightBlue4: Color = Color.Unspecified
)
