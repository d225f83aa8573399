/*
 * Holds the four colors a PnlTag uses for its border, fill, icon and text.
 */
package app.banner

import androidx.compose.ui.graphics.Color

internal data class PNLTagColor(
    val stroke: Color,
    val background: Color,
    val icon: Color,
    val text: Color,
)
