package app.theme

import I0.Y_2

/**
 * Every field defaults to Y_2.g, so ZColors() with no arguments gives thirty identical entries.
 * Callers must pass each color they need.
 */
data class ZColors(

    val white: Y_2 = Y_2.g,
    val bgBlue: Y_2 = Y_2.g,
    val darkBlue: Y_2 = Y_2.g,
    val brightBlue: Y_2 = Y_2.g,
    val lightBlue: Y_2 = Y_2.g,
    val successGreen: Y_2 = Y_2.g,
    val darkGreen: Y_2 = Y_2.g,
    val darkRed: Y_2 = Y_2.g,
    val errorRed: Y_2 = Y_2.g,
    val informationYellow: Y_2 = Y_2.g,
    val darkGrey: Y_2 = Y_2.g,
    val grey: Y_2 = Y_2.g,
    val grey1: Y_2 = Y_2.g,
    val black: Y_2 = Y_2.g,
    val lightBlue1: Y_2 = Y_2.g,
    val secondaryGrey: Y_2 = Y_2.g,
    val backgroundBlue: Y_2 = Y_2.g,
    val toastSuccess: Y_2 = Y_2.g,
    val toastError: Y_2 = Y_2.g,
    val toastInformation: Y_2 = Y_2.g,
    val transGrey: Y_2 = Y_2.g,
    val transGreen: Y_2 = Y_2.g,
    val transYellow: Y_2 = Y_2.g,
    val transRed: Y_2 = Y_2.g,
    val transBlue: Y_2 = Y_2.g,
    val transLightBlue: Y_2 = Y_2.g,
    val transBgGreen: Y_2 = Y_2.g,
    val transBgRed: Y_2 = Y_2.g,
    val transBgYellow: Y_2 = Y_2.g,
    val transLightBlue4: Y_2 = Y_2.g
)
