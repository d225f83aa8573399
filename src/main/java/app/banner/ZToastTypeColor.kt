package app.banner

import androidx.compose.ui.graphics.Color

/**
 * Colors for one toast style, kept together; data class gives value equality and copy().
 */
data class ZToastTypeColor(
    val bgColor: Color,
    val strokeColor: Color,
    val titleColor: Color,
    val subTitleColor: Color
)
