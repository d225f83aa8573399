/*
 * Bundles the background, icon and text colors used for a tag.
 */
package app.banner

import androidx.compose.ui.graphics.Color

internal data class TagColors(
    val bgColor: Color,
    val iconColor: Color,
    val textColor: Color,
)
