/*
 * Fills one ZColors from ColorPalette, passing each value into the field of the same name. It also
 * defines a static composition local whose fallback is an all-Unspecified ZColors. A provider must
 * supply palette for themed colors to reach readers.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object ThemeColors {

    /**
     * Named arguments bind each value to its field, so reordering the constructor's thirty
     * same-typed parameters cannot shift colors into wrong slots.
     */
    val palette = ZColors(
        white = ColorPalette.white,
        bgBlue = ColorPalette.bgBlue,
        darkBlue = ColorPalette.darkBlue,
        brightBlue = ColorPalette.brightBlue,
        lightBlue = ColorPalette.lightBlue,
        successGreen = ColorPalette.successGreen,
        darkGreen = ColorPalette.darkGreen,
        darkRed = ColorPalette.darkRed,
        errorRed = ColorPalette.errorRed,
        informationYellow = ColorPalette.informationYellow,
        darkGrey = ColorPalette.darkGrey,
        grey = ColorPalette.grey,
        grey1 = ColorPalette.grey1,
        black = ColorPalette.black,
        lightBlue1 = ColorPalette.lightBlue1,
        secondaryGrey = ColorPalette.secondaryGrey,
        backgroundBlue = ColorPalette.backgroundBlue,
        toastSuccess = ColorPalette.toastSuccess,
        toastError = ColorPalette.toastError,
        toastInformation = ColorPalette.toastInformation,
        transGrey = ColorPalette.transGrey,
        transGreen = ColorPalette.transGreen,
        transYellow = ColorPalette.transYellow,
        transRed = ColorPalette.transRed,
        transBlue = ColorPalette.transBlue,
        transLightBlue = ColorPalette.transLightBlue,
        transBgGreen = ColorPalette.transBgGreen,
        transBgRed = ColorPalette.transBgRed,
        transBgYellow = ColorPalette.transBgYellow,
        transLightBlue4 = ColorPalette.transLightBlue4
    )

    /**
     * staticCompositionLocalOf does not track individual reads, so providing a new value
     * recomposes the whole subtree under the provider; it suits values that change rarely.
     */
    val paletteWrapper = staticCompositionLocalOf {
        // Readers get this default only when no provider is above them, and then every color is
        // Unspecified rather than taken from palette.
        ZColors()
    }
}
