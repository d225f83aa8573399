/*
 * Lists the four visual variants that set a PnlTag's palette, shape and padding.
 */
package app.banner

sealed interface TagStyle {
    data object Default : TagStyle
    data object HalfRound : TagStyle
    data object Gradient : TagStyle
    data object Filled : TagStyle
}
